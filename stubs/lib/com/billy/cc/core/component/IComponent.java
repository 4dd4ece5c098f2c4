// Stand-in for com.billy.cc.core.component.IComponent of the CC component library (com.billy.android:cc),
// which is not served here. Components are found through java.util.ServiceLoader
// (META-INF/services/com.billy.cc.core.component.IComponent) and matched by getName().
package com.billy.cc.core.component;

public interface IComponent {

    String getName();

    /**
     * Handles one call. Returns true when the result will be sent later with CC.sendCCResult,
     * false when it was sent already (or none is sent).
     */
    boolean onCall(CC cc);
}
