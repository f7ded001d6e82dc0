package com.cyvevex.dp4mobile.common.managers.tasks;

import com.cyvevex.dp4mobile.common.managers.FlowController;

import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.flow.Callback;

/**
 * Work a flow runs behind a progress screen.
 */
public abstract class Task {
    protected final Callback callback;

    public Task(Callback callback) {
        this.callback = callback;
    }

    /**
     * args are the task's name, its prompt text and the prompt's key. The flow controller is
     * pending while the task runs.
     */
    public void execute(String... args) {
        FlowController.getInstance().pending = true;
        try {
            callback.send(new ScreenMarkup("task", "task", args[0], "prompt", args[1], "key", args[2]));
            run();
        } finally {
            FlowController.getInstance().pending = false;
        }
    }

    protected abstract void run();
}
