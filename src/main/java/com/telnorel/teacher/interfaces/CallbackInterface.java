/*
 * Single no-argument callback that implementers run when some work completes.
 */
package com.telnorel.teacher.interfaces;

public interface CallbackInterface {
    void onComplete();
}
