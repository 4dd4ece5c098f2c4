/*
 * Record-button states that the free-reading view model publishes.
 */
package com.telnorel.component_home.viewModel

enum class RecordState{
    START,
    PAUSE,
    RESUME,
    FINISH
}
