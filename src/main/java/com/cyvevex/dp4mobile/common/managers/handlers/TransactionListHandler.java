/*
 * Handles events from the account list screen, with every flow change running through the shared
 * FlowController and ProfileManager account store. Event 17 removes the current account and saves
 * the store. It then shows the next screen, selects the first remaining account and returns home,
 * or shows the end screen when no accounts are left. Any other event only resets the flow. A
 * FlowException from these calls is sent back through the callback as an error screen.
 */
package com.cyvevex.dp4mobile.common.managers.handlers;

import com.cyvevex.dp4mobile.common.managers.AppState;
import com.cyvevex.dp4mobile.common.managers.FlowController;
import com.cyvevex.dp4mobile.common.managers.ProfileManager;

import app.model.tree.ProfileItem;
import sdk.app.runtime.core.content.helpers.ErrorScreens;
import sdk.app.runtime.core.content.helpers.Items;
import sdk.app.runtime.core.errors.FlowException;
import sdk.app.runtime.core.flow.Callback;

public class TransactionListHandler extends ActionHandler {
	
	public TransactionListHandler(Callback callback) 
	{
		super(callback);
	}

	private void closeAndReturn() 
	{
		reset();
		FlowController.getInstance().returnHome();		
	}

	@Override
	public void handleEvent(int event) 
	{
		try
		{
			// the called methods may raise FlowException without declaring it
			if(false)
				throw (FlowException) null;

			if(event == 17)
			{
				// remove selected account from the store
				ProfileItem item = FlowController.getInstance().getCurrentItem();
				ProfileManager.getAccountStore().getAccounts().remove(item);
				// The current item is cleared before saving, so it no longer refers to the removed
				// account.
				FlowController.getInstance().setCurrentItem(null);
				ProfileManager.getAccountStore().save();

				if(ProfileManager.getAccountStore().getAccounts().getItems().size() > 0)
				{
					// With accounts remaining, the next screen is shown only when settings are
					// enabled outside single-account mode.
					if(AppState.getInstance().getSettings().isEnabled() && !Items.isSingleAccountMode())
					{
						// show the next screen
						reset();
						FlowController.getInstance().showNext();
					}
					else
					{
						// select the first remaining account
						FlowController.getInstance().setCurrentItem(ProfileManager.getAccountStore().getAccounts().getItems().get(0));

						// return to initiator
						closeAndReturn();
					}
				}
				else
				{
		        	// no accounts left
		    		reset();
					FlowController.getInstance().showEnd(false);				
				}
			}
			else
			{
				// close flow
				reset();
				
				// Home is shown again only in multi-account mode with an account list holding more
				// than one account.
				if(Items.hasAccountList() && Items.isMultiAccount() && Items.getAccountCount() > 1)
					FlowController.getInstance().returnHome();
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
		callback.send(ErrorScreens.empty());
	}

	/**
	 * Responses are ignored; this handler acts only through handleEvent.
	 */
	@Override
	public void onResponse(int event) 
	{
	}	
}
