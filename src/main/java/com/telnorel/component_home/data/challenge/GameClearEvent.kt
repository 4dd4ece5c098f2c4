/*
 * Declares a memberless class, so an instance conveys meaning only by its type.
 */
package com.telnorel.component_home.data.challenge

class GameClearEvent
