// Stand-in for com.billy.cc.core.component.IMainThread of the CC component library (not served here).
package com.billy.cc.core.component;

public interface IMainThread {

    /**
     * true: onCall runs on the main thread; false or null: it runs on the calling thread for a
     * sync call and on a worker thread for an async call.
     */
    Boolean shouldActionRunOnMainThread(String actionName, CC cc);
}
