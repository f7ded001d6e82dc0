package com.cyvevex.dp4mobile.common.managers.handlers;

import com.cyvevex.dp4mobile.common.managers.AppState;
import com.cyvevex.dp4mobile.common.managers.ContextDataManager;
import com.cyvevex.dp4mobile.common.managers.FlowController;
import com.cyvevex.dp4mobile.common.managers.LoginState;
import com.cyvevex.dp4mobile.common.managers.tasks.StartTask;
import com.cyvevex.dp4mobile.common.managers.tasks.Task;

import sdk.app.runtime.core.content.helpers.ErrorScreens;
import sdk.app.runtime.core.content.helpers.Items;
import sdk.app.runtime.core.errors.FlowException;
import sdk.app.runtime.core.flow.Callback;

import strings.Strings;

/**
 * Base for flow handlers. Screens and errors go through callback, which setCallback may replace at
 * any time.
 */
public abstract class BaseHandler {
	// set callback for request relaying
	public Callback callback;

    public BaseHandler(Callback callback)
    {
    	this.callback = callback;
    }
    
    /**
     * Starts the flow.
     */
    public void start(){
    	proceed();
    }
    
    /**
     * Proceeds to the screen of this flow.
     */
    public abstract void proceed();
    
    public abstract void onAction(int action);
    
    /**
     * Events are ignored unless a subclass overrides this.
     */
    public void handleEvent(int event){ }
    
    /**
     * Clears the flow context data and makes this handler's callback the current one.
     */
    public void reset(){
    	// clear context data
		ContextDataManager.clear();
   
		// set this handler's callback on the flow controller
		FlowController.getInstance().setCallback(callback);
    }
    
    /**
     * Resets the flow and shows the authentication screen unless already authenticated.
     */
    public void validate(){
		try
		{
			// the called methods may raise FlowException without declaring it
			if(false)
				throw (FlowException) null;

			// Already authenticated: nothing happens and the context data is kept.
			if(!Items.isAuthenticated())
			{
				reset();
				FlowController.getInstance().showAuth();
			}
		}
		catch (FlowException e)
		{
			callback.send(ErrorScreens.fromException(e));
		}
    }

    /**
     * Retrieves the callback used by this handler.
     * 
     * @return  the flow callback currently in use
     */
    public Callback getCallback(){
    	return callback;
    }
    
	/**
	 * Proceeds to the screen of this flow.
	 */
	public void resume() {
		// Resuming is the same as proceeding, so an override of proceed also changes resume.
		proceed();
	}

	/**
	 * Starts a session task if none is running, otherwise resumes the flow.
	 */
	public void startSession()
	{
		// State 0 starts the session task; one string key serves as both the prompt key and the
		// task argument. Any other state resumes the flow.
		if (LoginState.getInstance().getState() == 0) 
		{
			Task task = new StartTask(callback);
			String prompt = AppState.getInstance().getRootScreen().getRow(Strings.get(611)).getText();
			task.execute(StartTask.class.getName(), prompt, Strings.get(611));
		} 
		else
		{
			resume();
		}
	}

    /**
     * Sets the callback for this flow handler.
     * 
     * @param callback  sets the flow callback for this flow
     */
    public void setCallback(Callback callback){
    	this.callback = callback;
    }
}
