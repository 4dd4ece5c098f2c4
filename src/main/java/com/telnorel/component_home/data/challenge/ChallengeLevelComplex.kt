/*
 * Wraps a mutable ArrayList of ChallengeLevel, which starts out empty.
 */
package com.telnorel.component_home.data.challenge

class ChallengeLevelComplex{

    var list= arrayListOf<ChallengeLevel>()

}
