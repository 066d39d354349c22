/*
 * Wraps a BindingAction so layouts can call execute on it.
 */
package com.norrenia.liveshop.core.binding.command;

/**
 * A view-model action that a layout binds to a view's click.
 */
public class BindingCommand {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        // A command built with null does nothing when executed.
        if (execute != null) {
            execute.call();
        }
    }
}
