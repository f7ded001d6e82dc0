package com.cyvevex.dp4mobile.common.managers.handlers;

import com.cyvevex.dp4mobile.common.managers.AppState;
import com.cyvevex.dp4mobile.common.managers.FlowController;
import com.cyvevex.dp4mobile.common.managers.ProfileManager;

import app.model.tree.ProfileItem;
import sdk.app.runtime.core.content.helpers.ErrorScreens;
import sdk.app.runtime.core.content.helpers.ScreenBuilder;
import sdk.app.runtime.core.errors.FlowException;
import sdk.app.runtime.core.flow.Callback;

import java.util.List;

import strings.Strings;

/**
 * Renames the current account when the callback is in state 26.
 */
public class NameEditHandler extends ActionHandler {

	public NameEditHandler(Callback callback) 
	{
		super(callback);
	}

	private void validateUniqueName(String name)
			throws FlowException 
	{
		// check if the name already exists within the list
		List<ProfileItem> items = ProfileManager.getAccountStore().getAccounts().getItems();
		// The current account is skipped by position, so keeping its own name passes. If it is not
		// in the list, indexOf gives -1 and every account is compared. The comparison is exact and
		// case-sensitive.
		int selected = items.indexOf(FlowController.getInstance().getCurrentItem());
		for(int i = 0; i < items.size(); i++)
		{
			if(i != selected && items.get(i).getName().compareTo(name) == 0)
			{
				// throw FlowException for duplicate name
				String code = Strings.get(606);
				throw new FlowException(code, AppState.getInstance().getSession().getMark(code).getText());
			}
		}

		// this name is refused unless the current account is locked
		if(!FlowController.getInstance().getCurrentItem().isLocked() && Strings.get(607).compareTo(name) == 0)
		{
			// The refused name gets the same code and message as a duplicate.
			String code = Strings.get(606);
			throw new FlowException(code, AppState.getInstance().getSession().getMark(code).getText());
		}
	}

	/**
	 * Event 0 saves nothing and only returns home. An error throws before closeAndReturn, so the
	 * rename screen stays.
	 */
	private void handleRename(int event)
			throws FlowException 
	{
		// get name from user input unless the event is 0
	    if(event != 0)
	    {
			// The name is trimmed before the empty check and stored trimmed: "  Main " becomes
			// "Main".
			String name = callback.getInput(13).trim();
			if(app.config.StringUtils.isEmpty(name))
			{
				// throw FlowException for empty name
				String code = Strings.get(608);
				throw new FlowException(code, AppState.getInstance().getSession().getMark(code).getText());
			}

			// check if new name is unique
			validateUniqueName(name);

			// update account name
			FlowController.getInstance().getCurrentItem().setName(name);
			// Saved only after every check passes; a rejected name leaves the account unchanged.
			ProfileManager.getAccountStore().save();
	    }

	    // return home
		closeAndReturn();
	}

	private void closeAndReturn() 
	{
		reset();
		FlowController.getInstance().returnHome();		
	}

	@Override
	public void onResponse(int event) 
	{
		try
		{									
			// Only state 26 is handled; other states do nothing.
			switch (callback.getState()) 
			{
				case 26:
					handleRename(event);
					break;
			}  
		}
		catch(FlowException e)
		{
			// show the error
			callback.send(ErrorScreens.fromException(e));
		}
	}

	@Override
	public void abort()
	{
		// return home
		closeAndReturn();		
	}

	@Override
	public void display() 
	{
		callback.send(ScreenBuilder.cancel());
	}		
}
