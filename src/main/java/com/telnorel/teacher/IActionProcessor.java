package com.telnorel.teacher;

import com.billy.cc.core.component.CC;

/**
 * Handles one action; getActionName supplies the name it answers to.
 */
public interface IActionProcessor {
    /**
     * Action 执行实现
     */
    boolean onActionCall(CC cc);

    /**
     * 设置自定义 Action Name
     */
    String getActionName();
}
