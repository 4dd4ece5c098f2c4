/*
 * Formats a duration in whole seconds for display by splitting it into hours, minutes and seconds
 * with integer division and remainder. The hour part appears only when it is nonzero and is not
 * capped at 24. Both methods use the same arithmetic and differ only in pattern: Chinese unit
 * characters or colons.
 */
package com.telnorel.commonlibrary.utils

import java.util.Locale

class StringFormatUtil {

    companion object {
        /**
         * 转换时间更为标准的样式：
         *
         * 不足一小时：xx分xx秒
         * 超过一小时：x时xx分xx秒
         *
         *@param totalSeconds
         */
        fun stringForTime(totalSeconds: Int): String {
            var timeStr: String
            // For 3725 seconds: seconds 5, minutes 2, hours 1, which gives 1时02分05秒. For 125
            // seconds the hours are 0, which gives 02分05秒.
            val i = totalSeconds % 60//秒
            val i1 = totalSeconds / 60 % 60//分
            val i2 = totalSeconds / 3600//时
            timeStr = if (i2 > 0) {
                String.format(Locale.getDefault(), "%d时%02d分%02d秒", i2, i1, i)
            } else {
                String.format(Locale.getDefault(), "%02d分%02d秒", i1, i)
            }

            return timeStr
        }

        fun stringForTime2(totalSeconds: Int): String {
            var timeStr: String
            val i = totalSeconds % 60//秒
            val i1 = totalSeconds / 60 % 60//分
            val i2 = totalSeconds / 3600//时
            timeStr = if (i2 > 0) {
                // Same split as stringForTime: 3725 gives 1:02:05 and 125 gives 02:05.
                String.format(Locale.getDefault(), "%d:%02d:%02d", i2, i1, i)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", i1, i)
            }

            return timeStr
        }
    }
}
