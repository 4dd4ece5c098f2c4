/*
 * Pairs an action name with the handler that receives a CC call for it.
 */
package com.telnorel.component_login;

import com.billy.cc.core.component.CC;

public interface IActionProcessor {

    boolean onActionCall(CC cc);

    String getActionName();

}
