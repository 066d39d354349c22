/*
 * A no-argument callback that BindingCommand runs when its execute is called.
 */
package com.norrenia.liveshop.core.binding.command;

/**
 * What a BindingCommand does.
 */
public interface BindingAction {
    void call();
}
