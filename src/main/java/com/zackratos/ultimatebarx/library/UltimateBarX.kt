/*
 * Chooses a BarConfig builder by bar type. 0 gives the default status bar builder and 1 the
 * default navigation bar builder. Any other value gets a plain Builder made from that type.
 */
package com.zackratos.ultimatebarx.library

import com.zackratos.ultimatebarx.library.bean.BarConfig

class UltimateBarX {
    companion object {
        const val STATUS_BAR = 0
        const val NAVIGATION_BAR = 1
        @JvmStatic
        fun create(type: Int) = when (type) {
            STATUS_BAR -> BarConfig.Builder.defaultStatusBarBuilder()
            NAVIGATION_BAR -> BarConfig.Builder.defaultNavigationBarBuilder()
            else -> BarConfig.Builder(type)
        }
    }
}
