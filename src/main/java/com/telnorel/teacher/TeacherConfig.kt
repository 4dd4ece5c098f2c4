/*
 * Declares a class whose only member is an empty companion object.
 */
package com.telnorel.teacher

class TeacherConfig {
    companion object
}
