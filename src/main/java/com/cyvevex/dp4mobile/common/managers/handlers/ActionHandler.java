package com.cyvevex.dp4mobile.common.managers.handlers;

import sdk.app.runtime.core.content.helpers.ErrorScreens;
import sdk.app.runtime.core.errors.FlowException;
import sdk.app.runtime.core.flow.Callback;

/**
 * A handler that shows its own screen and takes the user's actions as responses.
 */
public abstract class ActionHandler extends BaseHandler {
    public ActionHandler(Callback callback) {
        super(callback);
    }

    /**
     * Shows display(); a failure is sent as an error screen.
     */
    @Override
    public void proceed() {
        try {
            display();
        } catch (FlowException e) {
            callback.send(ErrorScreens.fromException(e));
        }
    }

    @Override
    public void onAction(int action) {
        onResponse(action);
    }

    public abstract void onResponse(int event);

    public abstract void abort();

    public abstract void display() throws FlowException;
}
