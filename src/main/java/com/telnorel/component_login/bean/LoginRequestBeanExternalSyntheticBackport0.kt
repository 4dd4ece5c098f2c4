/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.telnorel.component_login.bean

class LoginRequestBeanExternalSyntheticBackport0
