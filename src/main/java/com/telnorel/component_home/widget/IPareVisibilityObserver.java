package com.telnorel.component_home.widget;

/**
 * Marks a fragment that follows the visibility of the page that holds it.
 */
public interface IPareVisibilityObserver {

    /** Called when the holding page is shown (true) or hidden (false). */
    void onFragmentVisibilityChanged(boolean visible);
}
