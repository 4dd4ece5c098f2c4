// Stand-in for com.billy.cc.core.component.IComponentCallback of the CC component library (not served here).
package com.billy.cc.core.component;

public interface IComponentCallback {

    void onResult(CC cc, CCResult result);
}
