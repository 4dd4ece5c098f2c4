package com.example.baselibrary.binding.command;

/**
 * Action without parameters run by a BindingCommand.
 */
public interface BindingAction {
    void call();
}
