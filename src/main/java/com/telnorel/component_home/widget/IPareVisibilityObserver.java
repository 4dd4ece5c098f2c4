package com.telnorel.component_home.widget;

/**
 * Marks a fragment that follows the visibility of the page that holds it.
 */
public interface IPareVisibilityObserver {
}
