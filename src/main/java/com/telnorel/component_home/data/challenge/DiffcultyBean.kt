/*
 * Data class wrapping one integer degree, with value-based equality and copy.
 */
package com.telnorel.component_home.data.challenge

data class DiffcultyBean(
    var degree: Int
)
