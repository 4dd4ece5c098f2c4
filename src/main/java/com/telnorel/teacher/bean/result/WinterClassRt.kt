package com.telnorel.teacher.bean.result

/**
 * 冬令营
 */
class WinterClassRt
