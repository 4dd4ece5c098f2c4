package com.telnorel.component_home.data.challenge

/**
 * One level of a recitation challenge (hurdle/hurdle/fswinterdetailstudent.json). index,
 * currentIndex and isLastLevel are filled in by the view model after loading.
 */
class ChallengeLevel {
    var hurdleId: Int = 0
    var courseId: String? = null
    var courseName: String? = null
    var pic: String? = null
    var star: Int = 0
    var score: Int = 0
    var classesTopScore: Int = 0
    /** 0 = locked, 1 = open */
    var isOpen: Int = 0
    var index: Int = 0
    var currentIndex: Int = 0
    var isLastLevel: Boolean = false
}
