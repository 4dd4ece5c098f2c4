/*
 * Plain class holding one mutable word string; it is not a data class, so equality is by identity.
 */
package com.telnorel.component_home.data.challenge

class PoetryBean(var word: String) {
}
