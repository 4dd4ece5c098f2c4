/*
 * Data class of five integer word counts, all set through the constructor.
 */
package com.telnorel.component_home.data.challenge

data class WordCountInfo(
    var yWordNum: Int,
    var lWordNum: Int,
    var zWordNum: Int,
    var cWordNum: Int,
    var wordNum: Int
)
