package com.cyvevex.dp4mobile.common.managers.handlers;

import com.cyvevex.dp4mobile.common.managers.AppState;
import com.cyvevex.dp4mobile.common.managers.ContextDataManager;
import com.cyvevex.dp4mobile.common.managers.FlowController;
import com.cyvevex.dp4mobile.common.managers.OfflineManager;
import com.cyvevex.dp4mobile.common.managers.ProfileManager;
import com.cyvevex.dp4mobile.common.managers.ScreenFactory;
import com.cyvevex.dp4mobile.common.managers.SessionState;
import com.cyvevex.dp4mobile.common.managers.TransactionParser;
import com.cyvevex.dp4mobile.common.managers.Verifier;
import com.cyvevex.dp4mobile.common.managers.tasks.ShowScreenTask;
import com.cyvevex.dp4mobile.common.managers.tasks.Task;

import sdk.app.model.data.types.Response;
import app.settings.DisplayConfig;
import app.settings.PageSlot;
import sdk.app.runtime.core.content.config.screen.ScreenMarkup;
import sdk.app.runtime.core.content.helpers.ErrorScreens;
import sdk.app.runtime.core.content.helpers.Items;
import sdk.app.runtime.core.content.helpers.ScreenBuilder;
import sdk.app.runtime.core.errors.FlowAbortedException;
import sdk.app.runtime.core.errors.FlowException;
import sdk.app.runtime.core.fields.FieldLimits;
import sdk.app.runtime.core.fields.FieldProvider;
import sdk.app.runtime.core.fields.TextFormatter;
import sdk.app.runtime.core.flow.Callback;

import java.util.Hashtable;
import java.util.Map;

import strings.Strings;

/**
 * Handles one display entry, picked by index from the provider's display list. Callback responses
 * are routed by callback state. pending is set once a secure result task starts, and makes
 * validate close the flow. failed is set when the local flow is aborted, and makes validate show a
 * failed completion.
 */
public class ChallengeHandler extends ActionHandler {
	private DisplayConfig transaction;
	private int index;
	private boolean pending = false;
	private boolean failed = false;
			
	public ChallengeHandler(Callback callback, int index)
	{
		super(callback);
		
		// configure manager for requested display index
		bindTransaction(callback, index);
	}

	/**
	 * The index is not range-checked here; it is used as given to pick the display.
	 */
	private void bindTransaction(Callback callback, int index) 
	{
		this.index = index;
		
		// look up the display configuration for this index
		this.transaction = (DisplayConfig) AppState.getInstance().getProvider().getItems().get(index);
	}

	/**
	 * Event 0 finishes the callback directly only when not embedded, not silent and standalone;
	 * otherwise it resets and closes. Event 9 goes home. Any other event runs the local flow. With
	 * a PIN required, the activation value is a fixed string rather than input 2.
	 */
	private void handleFirstStep(int event) 
		throws FlowException
	{
		if(event == 0)
		{
			// let callback finish from here
			if(!Items.isEmbedded() && !Items.isSilent(transaction) && Items.isStandalone())
				callback.finish();
			else
			{
				// set callback to this flow's root
				reset();
				FlowController.getInstance().closeFlow();
			}
		}
		else if(event == 9)
		{			
			// return home from here
			reset();
			FlowController.getInstance().returnHome();
		}
		else
		{
			if(Items.isPinRequired())
			{
				// execute flow with the internal value
				executeFlow(Strings.get(719));
			}
			else
			{
				// execute flow with the value from the callback
				executeFlow(callback.getInput(2));
			}
		}
	}

	/**
	 * Input 15 must be a decimal integer. Integer.parseInt throws NumberFormatException otherwise,
	 * which is not a FlowException and is not caught in onResponse.
	 */
	private void handleDataInput(int event)
		throws FlowException
	{
		if(event == 0)
		{
			// close the flow
			reset();
			FlowController.getInstance().closeFlow();
		}
		else
		{
			// get information from callback
			String txData = callback.getInput(12);
			int length = Integer.parseInt(callback.getInput(15));

			// create a key - value list from transaction data
			int count = ProfileManager.getFieldProvider().getDefinition(transaction.getName()).getCount();
			// Parsing and validation both happen before the scanned values are stored, so a
			// rejected field set stores nothing.
			Hashtable<String, String> fields = TransactionParser.parseFields(txData, length, transaction, count > 1);

			// validate count and uniqueness of fields
			validateFields(fields);

			// initialize result with known values
			String[] data = new String[count];

			// a single key holds the first value
			String newKey = Strings.get(720);
			// If the single key is present, only data[0] is filled and the other slots stay null,
			// even when count is above 1. Numbered keys start at 1: a count of 3 reads suffixes 1,
			// 2 and 3 into slots 0, 1 and 2.
			if(fields.containsKey(newKey))
				data[0] = fields.get(newKey); 
			else
			{
				// process numbered keys
				for(int i = 0; i < count; i++)
					data[i] = fields.get(Strings.get(721) + (i + 1));								
			}
			
			// store values collected from scanner
			ContextDataManager.put(data, ContextDataManager.Type.DATA_FIELDS, ContextDataManager.Origin.SCANNER);
			
			// These modes skip the local flow and send the scanned values straight into the input
			// screen.
			if(Items.isServerMode() || transaction.isMuted() || Items.isServerSigned(transaction))
			{
				// skip local flow and send the input screen
				FlowController.getInstance().showLoading();
				callback.send(ScreenBuilder.create(transaction, data, false));
			}
			else
			{
				// continue with internal flow
				executeFlow(null);
			}
		}
	}
	
	/**
	 * A locked display needs a session first when unlocking is required. startSession either runs
	 * the start task or resumes, and resuming calls proceed.
	 */
	@Override
	public void start()
	{	
		if(Items.isUnlockRequired() && transaction.isLocked())
			startSession();
		else
			proceed();
	}
	
	@Override
	public void validate()
	{
		// ignore validation while the flow controller is pending
		if(!FlowController.getInstance().pending)
		{
			// State 17, or a pending secure task, closes the flow. State 1 only resets. State 0
			// shows completion, passing false once executeFlow has caught an abort.
			if(callback.getState() == 17 || pending)
			{
				// reset and close the flow
				reset();
				try
				{
					// the called method may raise FlowException without declaring it
					if(false)
						throw (FlowException) null;
					FlowController.getInstance().closeFlow();
				}
				catch(FlowException e)
				{
					callback.send(ErrorScreens.fromException(e));
				}
			}
			else if(callback.getState() == 1)
			{
				// reset only
				reset();
			}
			else if(callback.getState() == 0)
			{
				// reset and show completion, unless the flow was aborted
				reset();
				try
				{
					// the called method may raise FlowException without declaring it
					if(false)
						throw (FlowException) null;
					FlowController.getInstance().showCompletion(failed ? false : true);
				}
				catch(FlowException e)
				{
					callback.send(ErrorScreens.fromException(e));
				}
			}
			else
			{
				// process other cases as default
				super.validate();
			}
		}
	}
	
	/**
	 * Authorized displays, and displays whose first screen holds the marker, reuse data fields
	 * saved at the signature backup step. Without them they fall back to the base proceed.
	 */
	@Override
	public void proceed()
	{
		try
		{
			if(transaction.isVisible() || containsMarker(ScreenFactory.build(transaction)))
			{
				// reuse stored data fields if available
				String[] data = (String[]) ContextDataManager.get(
					ContextDataManager.Type.DATA_FIELDS, 
					ContextDataManager.Origin.UNDEFINED, 
					ContextDataManager.FlowStep.SIGNATURE_BACKUP);
				
				if(data != null)
					callback.send(ScreenBuilder.create(transaction, data, false));
				else
					super.proceed();
			}
			else
			{
				// show first screen for this transaction
				reset();
				FlowController.getInstance().pushScreen(ScreenFactory.build(transaction));
			}
		}
		catch(FlowException e)
		{
			// show the error and reset
			callback.send(ErrorScreens.fromException(e));
			// The error screen is sent before reset clears the context data.
			reset();
		}
	}
	
	@Override
	public void abort()
	{
		// close the flow
		reset();
		FlowController.getInstance().closeFlow();
	}

	@Override	
	public void display() 
		throws FlowException
	{		
		// Unauthorized displays push their first screen. Silent displays send the screen directly.
		// In server mode or when server-signed, autolaunch data is sent, and the last flag is true
		// only when such data exists.
		if(transaction.isVisible())
		{			
			if(Items.isSilent(transaction))
			{
				callback.send(ScreenBuilder.create(transaction));		
			}
			else if(Items.isServerMode() || Items.isServerSigned(transaction))
			{
				// skip local flow and send the input screen
				FlowController.getInstance().showLoading();

				String[] data = (String[]) ContextDataManager.get(ContextDataManager.Type.DATA_FIELDS, ContextDataManager.Origin.AUTOLAUNCH);

				callback.send(ScreenBuilder.create(transaction, data, (data != null)));
			}
			else
			{
				// continue with internal flow
				executeFlow(null);
			}
		}
		else
		{		
			// show first screen for this transaction
			reset();
			FlowController.getInstance().pushScreen(ScreenFactory.build(transaction));
		}		
	}
	
	public int getIndex()
	{
		return index;
	}
	
	/**
	 * One name per defined field, read from input 100 onward. A count of 3 reads inputs 100, 101
	 * and 102, the same offsets executeFlow reads user-entered values from.
	 */
	public String[] getFieldNames()
	{
		// prepare a list to collect field names
		String[] names = new String[ProfileManager.getFieldProvider().getDefinition(transaction.getName()).getCount()];
		
		// load field names
		for(int i = 0; i < names.length; i++)
			names[i] = callback.getInput(i + 100);

		return names;
	}

	public boolean requiresInput()
	{
		// Input is needed only when at least one field is defined and the display is neither
		// silent nor prefilled.
		return ProfileManager.getFieldProvider().getDefinition(transaction.getName()).getCount() > 0 &&
				!Items.isSilent(transaction) &&
				!Items.isPrefilled(transaction);
	}

	/**
	 * Plain substring test on the screen content; screen must not be null.
	 */
	public static boolean containsMarker(ScreenMarkup screen)
	{
		// markers that identify the screen content
		final String markers[] = { Strings.get(718) };

		// check if screen contains marker and return true if this is the case
		for(int i = 0; i < markers.length; i++)
			if(screen.getContent().indexOf(markers[i]) != -1) return true;

		// if all else fails return false
		return false;
	}

	/**
	 * activationValue is used as the activation token unless the PIN check replaces it. Abort is handled here;
	 * any other FlowException goes to the caller.
	 */
	private void executeFlow(String activationValue) 
		throws FlowException
	{
		// initialize activation token as the provided value
		String activationToken = activationValue;
		
		// key of the label passed to the offline checks
		String labelKey = Strings.get(688);

		try
		{
			FieldProvider provider = ProfileManager.getFieldProvider();
			byte count = provider.getDefinition(transaction.getName()).getCount();
			// Stored autolaunch values take precedence; the loop below runs only when none exist.
			String[] fields = (String[]) ContextDataManager.get(ContextDataManager.Type.DATA_FIELDS, ContextDataManager.Origin.AUTOLAUNCH);

			if(count > 0)
			{
				// build an array to hold field values for this flow
				String[] collected = new String[count];
				String fillerText = Strings.get(689);

				// collect field values when none were stored
				if(fields == null)
				{
					String[] data = (String[]) ContextDataManager.get(ContextDataManager.Type.DATA_FIELDS, ContextDataManager.Origin.SCANNER);
					PageSlot[] items = transaction.getPages();
					// The loop variable hides the index field, which stays unchanged. Source 1
					// copies scanner data, which must have been stored earlier. Source 0 reads
					// input index + 100. Other sources are filled by item type. Type 2 drops the
					// serial's first three characters, so "ABC12345" gives "12345", and a serial
					// shorter than three characters throws. Unmatched types stay null.
					for(int index = 0; index < count; index++)
					{					
						// check source and type and process this item
						if(items[index].getSource() == 1) 
							collected[index] = data[index];
						else if(items[index].getSource() == 0)
						{
							// value entered by the user
							collected[index] = callback.getInput(index + 100);						
						}
						else if(items[index].getType() == 0) 
						{
							// value formatted from the flow context
							collected[index] = TextFormatter.format(FlowController.getInstance().getContext(), Strings.get(690), fillerText);
						}
						else if(items[index].getType() == 2)
						{
							// provider serial without its first three characters
							collected[index] = provider.getSerial().substring(3);
						}
						else if(items[index].getType() == 3) 
						{
							// provider counter
							collected[index] = (int) provider.getCounter() + fillerText;
						}
						else if(items[index].getType() == 1)
						{
							// value depending on the flow mode
							collected[index] = (FlowController.getInstance().getMode() == 2) ? Strings.get(691) : Strings.get(692);
						}
					}
					fields = collected;
				}

				// Both autolaunch and collected values are checked. A null value counts as length
				// 0, so it fails whenever min is above 0. The too-short code carries the 1-based
				// field position: index 1 gives 2, and the message carries min.
				for(int index = 0; index < count; index++)
				{
					// get correct length constraints
					int min = FieldLimits.getMinLength(transaction, provider, index);
					int max = FieldLimits.getMaxLength(transaction, provider, index);

					// check for user input errors
					int size = (fields[index] == null) ? 0 : fields[index].length();
					if(size < min)
					{
						// raise FlowException for a value that is too short
						String code = Strings.get(694).replace(Strings.get(695), fillerText + (index + 1));
						String message = transaction.getMark(code).getText().replace(Strings.get(696), fillerText + min);
						throw new FlowException(code, message);
					}
					else if(size > max)
					{
						// raise FlowException for a value that is too long
						String code = Strings.get(693);
						String message = transaction.getMark(code).getText();
						throw new FlowException(code, message);
					}
				}
			}
			else
			{
				// With no defined fields, stored values are dropped and null is passed on.
				fields = null;
			}

			// Runs only when a PIN is required and no session is active; otherwise activationValue stays the
			// token.
			if(Items.isPinRequired() && !SessionState.isActive())
			{
				// 1 - texts depend on the pin type
				String checkPrompt = null;
				String verifyPrompt = null;
				String errorMessage = null;	
				if(Items.getPinType() == 0)
				{
					checkPrompt = transaction.getRow(Strings.get(697)).getText();
					verifyPrompt = transaction.getRow(Strings.get(698)).getText();
					errorMessage = transaction.getMark(Strings.get(699)).getText();
				}
				else
				{
					checkPrompt = transaction.getRow(Strings.get(700)).getText();
					verifyPrompt = transaction.getRow(Strings.get(701)).getText();
					errorMessage = transaction.getMark(Strings.get(702)).getText();
				}

				// 2 - offline check
				String extraLabel = transaction.getBadge(Strings.get(703)).getText();
				// Strict mode needs the root screen enabled and a non-empty stored offline token
				// for this serial.
				boolean strictModeIsEnabled = AppState.getInstance().getRootScreen().isEnabled() && OfflineManager.getInstance().getToken(provider.getSerial()) != null && !OfflineManager.getInstance().getToken(provider.getSerial()).isEmpty();
				// Key 1 raises an entry error and key 2 aborts. Key 3 runs verification, and its
				// value becomes the token. Any other key takes the stored offline token and
				// records it in the session state.
				Map.Entry<Integer, String> error = OfflineManager.getInstance().check(checkPrompt, Items.getPinType(), transaction.getBadge(labelKey).getText(), errorMessage, extraLabel, strictModeIsEnabled);
				if(error.getKey() == 1)
				{
					// always throws
					raiseEntryError(errorMessage, error);					
					return;
				}
				else if(error.getKey() == 2)
				{
					throw new FlowAbortedException();
				}
				else if(error.getKey() == 3)
				{
					// 3 - verify and take the token from the result
					String label = transaction.getBadge(labelKey).getText();
					String verifyLabel = transaction.getBadge(Strings.get(704)).getText();
					error = Verifier.getInstance().verify(verifyPrompt, label, verifyLabel);								
					if(error.getKey() == 1)
					{
						// always throws
						raiseEntryError(errorMessage, error);
						return;
					}
					else if(error.getKey() == 2)
					{
						throw new FlowAbortedException();
					}
					else
					{
						// proceed with verified token
						activationToken = error.getValue();
					}
				}
				else
				{
					// proceed with the stored token and keep it for the session
					activationToken = OfflineManager.getInstance().getToken(provider.getSerial());
					SessionState.setToken(activationToken);
				}
			}
			
			// execute local flow after processing parameters
			Response response = ScreenFactory.buildResult(
					transaction,
					transaction.getName(), 
					activationToken, 
					fields,
					transaction.isLocked());

			// When persistent, the response and any non-empty fields are stored so completion
			// event 10 can send them on later. Without enabled settings, the next flow starts
			// directly.
			if(transaction.getCursor().isEnabled())
			{
				// store response to context data
				if(transaction.getCursor().isPersistent())
				{
					// Save the response
					ContextDataManager.put(response, ContextDataManager.Type.RESPONSE);
					if((fields != null) && (fields.length > 0))
						ContextDataManager.put(fields, ContextDataManager.Type.DATA_FIELDS);
				}
				
				// callback may be null
				if(callback != null)
				{
					callback.send(ScreenBuilder.create(transaction, response));
				}
			}
			else
			{
				// continue with the next flow
				sendResult(response.getNext(), fields);
			}
		}
		catch(FlowAbortedException e)
		{
			// mark the flow as aborted and validate
			failed = true;
			// failed is set first so validate's state 0 branch shows a failed completion.
			validate();
		}
	}
	
	/**
	 * Event 10 needs a response stored by a persistent executeFlow; otherwise response is null and
	 * getNext fails. Event 29 shows a failed completion.
	 */
	private void handleCompletion(int event) 
			throws FlowException
	{		
		if(event == 10)
		{
			Response response = (Response) ContextDataManager.get(
					ContextDataManager.Type.RESPONSE);
			
			String[] data = (String[]) ContextDataManager.get(
					ContextDataManager.Type.DATA_FIELDS);
			
			// send result to next flow
			sendResult(response.getNext(), data);
		}
		else if(event == 9)
		{
			// return home
			reset();
			FlowController.getInstance().returnHome();
		}
		else if(event == 29)
		{
			// show completion
			reset();
			FlowController.getInstance().showCompletion(false);
		}
		else
		{
			// Only an online, standalone, single-account, non-widget setup finishes the callback;
			// everything else closes the flow.
			if(Items.isOnline() && Items.isStandalone() 
					&& !Items.isMultiAccount() && !Items.isWidget())
			{
				callback.finish();
			}
			else
			{
				// close the flow as default
				reset();
				FlowController.getInstance().closeFlow();					
			}						
		}	
	}

	@Override
	public void onResponse(int event) 
	{
		try
		{			
			// Only states 17, 6 and 18 are handled; others are ignored.
			switch (callback.getState()) 
			{
				case 17:
					handleDataInput(event);
					break;
				case 6:
					handleFirstStep(event);
					break;
				case 18:
					handleCompletion(event);
					break;
				default:
					break;
			}
		}
		catch(FlowException e)
		{
			// This one error code gets the error screen built with the extra true flag.
			if(Strings.get(722).equals(e.getCode()))
			{
				callback.send(ErrorScreens.fromException(e, true));
			}
			else
			{
				// show the error
				callback.send(ErrorScreens.fromException(e));	
			}
		}
	}

	/**
	 * Never returns normally; every path throws a FlowException.
	 */
	private void raiseEntryError(String message, Map.Entry<Integer, String> error)
		throws FlowException
	{
		if(app.config.StringUtils.isEmpty(error.getValue()))
		{
			// throw FlowException with the default message							
			throw new FlowException(Strings.get(705), message);
		}
		else
		{
			// throw FlowException with the returned message
			throw new FlowException(error.getValue());
		}
	}

	/**
	 * A secure result is shown through a task and sets pending, so the next validate closes the
	 * flow. Otherwise the screen is pushed and reset runs after the push.
	 */
	private void sendResult(String flow, String[] fields) throws FlowException 
	{
		// build screen with selected next flow
		ScreenMarkup markup = ScreenFactory.build(transaction, flow, fields);
		
		// check if process is secure
		if (transaction.getCursor().isSecure()) 
		{
			pending = true;
			
			// show the screen through a task
			Task task = new ShowScreenTask(callback, transaction, markup);
			String prompt = transaction.getRow(Strings.get(706)).getText();
			task.execute(ShowScreenTask.class.getName(), prompt, Strings.get(706));
		}
		else 
		{
			// just report page for display
			FlowController.getInstance().pushScreen(markup);
			
			// set callback to this flow's root
			reset();
		}
	}

	/**
	 * Known keys map to positions 0 to 7. The first key excludes all others. count is one past the
	 * highest position found, not the number of keys: only the third position's key gives count 3.
	 */
	private void validateFields(Hashtable<String, String> fields)
		throws FlowException
	{
		// compute a new list to normalize keys
		Hashtable<Integer, String> normalizedFields = new Hashtable<Integer, String>();

		// count and store valid keys
		int count = 0;
		String newKey = Strings.get(707);
		if(fields.containsKey(newKey)) 
		{
			normalizedFields.put(new Integer(0), fields.get(newKey));
			count = 1;			
		}
		else
		{
			newKey = Strings.get(708);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(0), fields.get(newKey));
				count = 1;			
			}

			newKey = Strings.get(709);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(1), fields.get(newKey));
				count = 2;			
			}

			newKey = Strings.get(710);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(2), fields.get(newKey));
				count = 3;			
			}

			newKey = Strings.get(711);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(3), fields.get(newKey));
				count = 4;			
			}

			newKey = Strings.get(712);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(4), fields.get(newKey));
				count = 5;			
			}

			newKey = Strings.get(713);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(5), fields.get(newKey));
				count = 6;			
			}

			newKey = Strings.get(714);
			if(fields.containsKey(newKey)) 
			{
				normalizedFields.put(new Integer(6), fields.get(newKey));
				count = 7;			
			}

			if(fields.containsKey(Strings.get(715))) 
			{
				normalizedFields.put(new Integer(7), fields.get(Strings.get(715)));
				count = 8;			
			}	
		}

		// get maximum count
		FieldProvider provider = ProfileManager.getFieldProvider();
		int amount = provider.getDefinition(transaction.getName()).getCount();
		
		// check size to ensure there are not too many fields
        if(count > amount)
        {
        	String code = Strings.get(717);
        	String message = transaction.getMark(code).getText();
        	throw new FlowException(code, message);
        }
        else
        {
        	PageSlot[] items =  transaction.getPages();
			for(int i = 0; i < amount; i++)
        	{
        		// scanned items need a value, other items must not have one
        		if(items[i].getSource() != 1 && normalizedFields.containsKey(new Integer(i)) ||
        				items[i].getSource() == 1 && !normalizedFields.containsKey(new Integer(i)))
            	{
            		String code = Strings.get(717);
            		String message = transaction.getMark(code).getText();
            		throw new FlowException(code, message);
            	}

        		// check the value from the normalized list
        		if(normalizedFields.containsKey(new Integer(i)))
        		{
        			String value = normalizedFields.get(new Integer(i));
        			if(FieldLimits.isInvalid(transaction, provider, i, value))
        			{
                		String code = Strings.get(717);
                		String message = transaction.getMark(code).getText();
                		throw new FlowException(code, message);        				
        			}
        		}
        	}
        }
	}
}
