// Stand-in for com.kunminx.player.PlayingInfoManager of KunMinX's player library (not served here):
// only the RepeatMode enum that OnlyTingFragment and PlayerManager use.
package com.kunminx.player;

public class PlayingInfoManager {

    public enum RepeatMode {
        LIST_CYCLE, SINGLE, SINGLE_CYCLE
    }
}
