package com.telnorel.component_home.data.challenge

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of ReciteLevelAdapter: a left and a right level (either may be null) in one of three row
 * styles (1, 2 or 3).
 */
class DoubleChallengeLevel(override var itemType: Int) : MultiItemEntity {
    var dataLeft: ChallengeLevel? = null
    var dataRight: ChallengeLevel? = null
}
