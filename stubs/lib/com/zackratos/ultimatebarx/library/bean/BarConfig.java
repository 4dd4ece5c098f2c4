// Stand-in for com.zackratos.ultimatebarx.library.bean.BarConfig of UltimateBarX (not served here):
// the Builder entry points that the tree's UltimateBarX.create(type) calls.
package com.zackratos.ultimatebarx.library.bean;

public class BarConfig {

    public static class Builder {

        private static final int STATUS_BAR = 0;
        private static final int NAVIGATION_BAR = 1;

        private final int type;

        public Builder(int type) {
            this.type = type;
        }

        public static Builder defaultStatusBarBuilder() {
            return new Builder(STATUS_BAR);
        }

        public static Builder defaultNavigationBarBuilder() {
            return new Builder(NAVIGATION_BAR);
        }
    }
}
