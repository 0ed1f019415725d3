package torroZo.game.lite.BlewTD.main;

import android.provider.Settings;
import android.util.Log;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.billing.BlewPurchase;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.service.AuthenticationResponse;
import torroZo.game.lite.BlewTD.service.ServiceException;
import torroZo.game.lite.BlewTD.service.SoapAuthenticationService;
import torroZo.game.lite.BlewTD.service.SoapPlayService;
import torroZo.game.lite.BlewTD.townBusiness.bases.TowerIdAndTileNumber;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;
import torroZo.game.lite.BlewTD.townBusiness.town.ItemEvent;

import java.util.ArrayList;

/**
 * This class handles all communication with the game servers. It runs as a separate thread
 * so that requests don't block the main game thread.
 */
public class DataTransferer extends Thread {
	
	//Class variables
	private OpenGLSurface _panel;
	private BlewSession _session;
	private BlewTDThread _parentThread;

	/**
	 * _isWorking
	 * Tells whether the thread is performing any activity. 
	 */
	private boolean _isWorking;

	/**
	 * _action
	 * This is the action to be performed by the thread.
	 */
	private int _action;

	/**
	 * _option
	 * Optional parameter that can be sent for performing certain actions.
	 */
	private Object _option;

	/**
	 * _status
	 * This is the current status of the thread, for visual feedback purposes.
	 */
	private String _status;

	/**
	 * _protocol
	 * Whether the request should use a secured channel (https) or not.
	 */
	private String _protocol;

	/**
	 * _serverCallerThread
	 * The server caller thread holds the response of the service (if any)
	 */
	private ServerCallerThread _serverCallerThread;

	public void set_isWorking(boolean _isWorking) {
		this._isWorking = _isWorking;
	}

	public boolean get_isWorking() {
		return _isWorking;
	}

	public void set_action(int _action) {
		this._action = _action;
	}

	public int get_action() {
		return _action;
	}

	public Object get_option() {
		return _option;
	}

	public void set_option(Object _option) {
		this._option = _option;
	}

	public String get_status() {
		return _status;
	}

	public void set_status(String _status) {
		this._status = _status;
	}
	
	public DataTransferer(OpenGLSurface panel, ServerCallerThread serverCallerThread, BlewTDThread parentThread) {
		_panel = panel;
		_serverCallerThread = serverCallerThread;
		_parentThread = parentThread;
		_session = parentThread.get_blewSession();		
		_protocol = "https://";		
		set_isWorking(false);		
	}
	
	@Override
	public void run() {
		// Marked busy before any request so callers polling get_isWorking see the thread as active
		// for the whole retry loop, including all retries.
		set_isWorking(true);		
		// count is shared by both catch branches, so deadlock retries and unknown-error retries
		// add up toward the same limit of three attempts.
		int count = 0, maxTries = 3;		
		while (true) {//retry up to three times on deadlocks or unknown errors
			try {				
				handleAction();
			} catch (ServiceException sEx) {
				sEx.printStackTrace();
				// Only a ServiceException whose message contains "DEADLOCK" is retried; any other
				// ServiceException reports the error at once and ends the loop after one attempt.
				if (sEx.getMessage().contains("DEADLOCK")) {//if deadlock error happens while saving some action
					//repeat the attempt up until 3 times
					Log.e("DataTransferer - run", "Deadlock while handling server action, retrying...");
					count++;
					// On the third failed attempt the error is handed to the parent thread and
					// control falls through to the cleanup below instead of looping again.
					if (count == maxTries) {
						sEx.printStackTrace();
						_parentThread.set_dataTransferError(sEx);
					} else {
						// Skips the cleanup so the busy flag and transfer flag stay set while the
						// same action is tried again.
						continue;
					}
				} else {
					Log.e("DataTransferer - run", "SoapFault while handling server action, retrying...");
					sEx.printStackTrace();
					_parentThread.set_dataTransferError(sEx);
				}					
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("DataTransferer - run", "Unknown error while handling server action, switching to secure port and retrying...");
				// Both constructor and retry set https, so every retry runs with https.
				_protocol = "https://";
				count++;
				if (count == maxTries) {
					_parentThread.set_dataTransferError(new ServiceException(e));
				} else {
					continue;
				}
			}
			// Cleanup runs once, after success or after the final failure; a caller can only know
			// the outcome by reading the response and the parent thread's error.
			set_isWorking(false);		
			set_status("");				
			//set that the game isn't transfering data anymore
			_session.set_isTransferingData(false);
			break;
		}
	}
	
	/**
	 * Handles thread work
	 */
	private void handleAction() throws ServiceException, Exception { 
		// The action code selects the request; the _option value must already match the type each
		// handler expects before the thread starts.
		switch (_action) {
		//sign in
		case Constants.ACTION_LOGIN:login();break;
		//load player settings
		case Constants.ACTION_GET_PLAYER_SETTINGS:getPlayerSettings();break;
		//save in-game settings
		case Constants.ACTION_SAVE_GAME_SETTINGS:saveGameSettings();break;
		//save normal game result
		case Constants.ACTION_SAVE_GAME_RESULT:saveGameResult();break;
		//save the new building selection on the structure toolbar
		case Constants.ACTION_SAVE_STRUCTURE_TOOLBAR:saveStructureToolbar();break;
		//save the new skills selection on the skill toolbar
		case Constants.ACTION_SAVE_SKILL_TOOLBAR:saveSkillToolbar();break;
		//save a purchase of a new building for some base 
		case Constants.ACTION_SAVE_BUILDING_PURCHASE:saveBuildingPurchase();break;
		//save the upgrade purchase of some building for some base
		case Constants.ACTION_SAVE_BUILDING_UPGRADE:saveBuildingUpgrade();break;
		//save the upgrade purchase of some new research level
		case Constants.ACTION_SAVE_RESEARCH_PURCHASE:saveResearchPurchase();break;
		//save the new defense line composition of the current base
		case Constants.ACTION_UPDATE_DEFENSE_LINE:updateDefenseLine();break;
		//check a quest
		case Constants.ACTION_CHECK_QUEST:checkQuest();break;
		//get the opponent for a PVP duel
		case Constants.ACTION_FIND_PVPDUEL_OPPONENT:findPvpDuelOpponent();break;
		// Action 13 does nothing, so the thread finishes without setting any response.
		case Constants.ACTION_FIND_PVPARENA_OPPONENT:break;
		//save pvp duel game result
		case Constants.ACTION_SAVE_DUEL_GAME_RESULT:saveDuelGameResult();break;
		//purchase quick finish (building upgrades / research)
		case Constants.ACTION_SAVE_BUILDING_UPGRADE_QUICKFINISH:saveBuildingUpgradeQuickFinish();break;
		case Constants.ACTION_SAVE_RESEARCH_PURCHASE_QUICKFINISH:saveResearchPurchaseQuickFinish();break;
		//save a game coin purchase
		case Constants.ACTION_SAVE_BILLING_PURCHASE_REQUEST:saveBillingPurchaseRequest();break;
		//consumme a game coin purchase
		case Constants.ACTION_SAVE_BILLING_CONSUMPTION_REQUEST:saveBillingConsumptionRequest();break;
		//check payload for billing consumption request
		case Constants.ACTION_CHECK_BILLING_PAYLOAD:checkBillingPayload();break;
		// An unknown code is a ServiceException without "DEADLOCK", so run reports it without
		// retrying.
		default: throw new ServiceException("Unknown action", Constants.ERROR_UNKNOWN);
		}		
		
	}

	/**
	 * Logs user in to the server
	 */
	private void login() throws ServiceException, Exception {
		set_status("Signing in...");
		try {
			// The device's ANDROID_ID is sent with the user name and app version as the login
			// identity.
			String phoneId = Settings.Secure.getString(_panel.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			AuthenticationResponse authenticationResponse = SoapAuthenticationService.loginUser(_protocol, _session.get_userName(), phoneId, _parentThread.get_appVersion());
			// These tests compare the returned strings with these literals by value.
			if (!"".equals(authenticationResponse.get_errorMessage()) && !"UNKNOWN".equals(authenticationResponse.get_result())) {
				throw new ServiceException(authenticationResponse.get_errorMessage());
			} else if ("UNKNOWN".equals(authenticationResponse.get_result())) {
				throw new ServiceException("Error connecting to server, retry?", Constants.ERROR_NO_CONNECTION);
			} else {
				//if the result is valid
				_parentThread.get_serverCallerThread().set_response(authenticationResponse);
			}
		} catch (ServiceException sEx) {
			// The response is cleared before rethrowing so a caller never reads a response left
			// from an earlier action.
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		} catch (Exception ex) {
			_parentThread.get_serverCallerThread().set_response(null);
			//if there was an error connecting using the normal port
			if (_protocol == "http://") {
				throw ex;
			} else {
				// Wrapping turns connection errors into ServiceExceptions, which run reports
				// without retrying unless the message contains "DEADLOCK".
				throw new ServiceException(ex);
			}
		}
	}
	
	/**
	 * Loads in-game player settings data (server-stored settings)
	 */
	private void getPlayerSettings() throws ServiceException, Exception {
		set_status("Loading user data...");
		try {
			PlayerSettings playerSettings = SoapPlayService.getPlayerSettings(_protocol, _session.get_sessionKey(), _parentThread.get_panel().getContext());
			_parentThread.get_serverCallerThread().set_response(playerSettings);
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves in-game settings on the server
	 */
	private void saveGameSettings() throws ServiceException, Exception {
		set_status("Saving game settings...");
		try {
			boolean isSaved = SoapPlayService.saveGameSettings(_protocol, _session.get_playerSettings().get_gameBasicSettings(), _session.get_sessionKey());	
			_parentThread.get_serverCallerThread().set_response(isSaved);
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the result of a normal mode game session
	 */
	private void saveGameResult() throws ServiceException, Exception {
		//saves previous result, if any. If not, then the current game result is saved
		if (_parentThread.get_unsavedNormalGameData() != null) {
			set_status("Saving previous game result...");
		} else {
			set_status("Saving game result...");
		}		
		try {
			boolean isSaved;
			// This check is made again, so the saved data can differ from what the status text
			// announced if it changes in between.
			if (_parentThread.get_unsavedNormalGameData() != null) {
				isSaved = SoapPlayService.saveGameResult(_protocol, _parentThread.get_unsavedNormalGameData(), _session.get_sessionKey());
			} else {
				isSaved = SoapPlayService.saveGameResult(_protocol, _session.get_gameResult(), _session.get_sessionKey());
			}
			
			_parentThread.get_serverCallerThread().set_response(isSaved);
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the result of a duel game session
	 */
	private void saveDuelGameResult() throws ServiceException, Exception {
		//saves previous result, if any. If not, then the current game result is saved
		if (_parentThread.get_unsavedDuelGameData() != null) {
			set_status("Saving previous duel game result...");
		} else {
			set_status("Saving duel game result...");
		}		
		try {
			boolean isSaved;
			if (_parentThread.get_unsavedDuelGameData() != null) {
				isSaved = SoapPlayService.saveDuelGameResult(_protocol, _parentThread.get_unsavedDuelGameData(), _session.get_sessionKey());
			} else {
				isSaved = SoapPlayService.saveDuelGameResult(_protocol, _session.get_duelGameResult(), _session.get_sessionKey());
			}			
			_parentThread.get_serverCallerThread().set_response(isSaved);
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves any changes to the structure toolbar
	 */
	private void saveStructureToolbar() throws ServiceException, Exception {
		set_status("Saving new toolbar...");
		try {
			boolean isSaved = SoapPlayService.saveStructureToolbar(_protocol, _session.get_playerSettings().get_hero().get_toolbarComponents().get_structures(), _session.get_sessionKey());	
			_parentThread.get_serverCallerThread().set_response(isSaved);
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}		
	}
	
	/**
	 * Saves any changes to the skills toolbar
	 */	
	private void saveSkillToolbar() throws ServiceException, Exception {
		set_status("Saving new toolbar...");
		try {
			boolean isSaved = SoapPlayService.saveSkillToolbar(_protocol, 
					_session.get_playerSettings().get_hero().get_toolbarComponents().get_skillIds(),
					_session.get_playerSettings().get_hero().get_toolbarComponents().get_offensiveSkillIds(),
					_session.get_sessionKey());	
			_parentThread.get_serverCallerThread().set_response(isSaved);
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the purchase of a building for some base in session
	 */	
	private void saveBuildingPurchase() throws ServiceException, Exception {
		set_status("Sending build order...");
		ItemEvent purchaseEvent;
		try {
			// _option must hold an ItemEvent; null or another type becomes a ServiceException so
			// the caller gets a null response.
			if (_option != null) {
				try {
					// With a non-generic type this cast fails at once when the object has the
					// wrong type, so the ClassCastException branch can run.
					purchaseEvent = (ItemEvent)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error saving building purchase, couldn't convert object");
				}

				boolean isSaved = SoapPlayService.saveBuildingPurchase(_protocol, purchaseEvent, _session.get_sessionKey());			
				_parentThread.get_serverCallerThread().set_response(isSaved);
			} else {
				throw new ServiceException("Error saving building purchase, missing option");
			}
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the upgrade purchase of some building for some base in session
	 */	
	private void saveBuildingUpgrade() throws ServiceException, Exception {
		set_status("Sending upgrade order...");
		ItemEvent purchaseEvent;
		try {
			if (_option != null) {
				try {
					purchaseEvent = (ItemEvent)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error saving building upgrade, couldn't convert object");
				}

				boolean isSaved = SoapPlayService.saveBuildingUpgrade(_protocol, purchaseEvent, _session.get_sessionKey());	
				_parentThread.get_serverCallerThread().set_response(isSaved);
			} else {
				throw new ServiceException("Error saving building upgrade, missing option");
			}
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the instant building upgrade purchase for some base in session
	 */	
	private void saveBuildingUpgradeQuickFinish() throws ServiceException, Exception {
		set_status("Sending quick finish order...");
		ItemEvent purchaseEvent;
		try {
			if (_option != null) {
				try {
					purchaseEvent = (ItemEvent)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error saving building upgrade quick finish, couldn't convert object");
				}

				boolean isSaved = SoapPlayService.saveBuildingUpgradeQuickFinish(_protocol, purchaseEvent, _session.get_sessionKey());	
				_parentThread.get_serverCallerThread().set_response(isSaved);
			} else {
				throw new ServiceException("Error saving building upgrade quick finish, missing option");
			}
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the upgrade purchase of some level of some research
	 */	
	private void saveResearchPurchase() throws ServiceException, Exception {
		set_status("Sending research order...");
		ItemEvent purchaseEvent;
		try {
			if (_option != null) {				
				try {
					purchaseEvent = (ItemEvent)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error saving research upgrade, couldn't convert object");
				}

				boolean isSaved = SoapPlayService.saveResearchPurchase(_protocol, purchaseEvent, _session.get_sessionKey());
				_parentThread.get_serverCallerThread().set_response(isSaved);
			} else {
				throw new ServiceException("Error saving research upgrade, missing option");
			}
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the instant research upgrade purchase
	 */	
	private void saveResearchPurchaseQuickFinish() throws ServiceException, Exception {
		set_status("Sending quick finish order...");
		ItemEvent purchaseEvent;
		try {
			if (_option != null) {
				try {
					purchaseEvent = (ItemEvent)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error saving research upgrade quick finish, couldn't convert object");
				}

				boolean isSaved = SoapPlayService.saveResearchPurchaseQuickFinish(_protocol, purchaseEvent, _session.get_sessionKey());
				_parentThread.get_serverCallerThread().set_response(isSaved);
			} else {
				throw new ServiceException("Error saving research upgrade quick finish, missing option");
			}
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves the new defense line composition ("tile:tower|" pairs) of the current base
	 */
	private void updateDefenseLine() throws ServiceException, Exception {
		set_status("Updating defense line...");
		try {
			// Built as "tile:tower|" pairs, each ending in "|". For example tile 3 with tower 7
			// and tile 5 with tower 2 give "3:7|5:2|"; an empty list sends "".
			String result = "";
			ArrayList<TowerIdAndTileNumber> defenseLineComposition;
			if (_option != null) {				
				try {
					// The cast is unchecked for the element type, so a list of other objects only
					// fails inside the loop with a ClassCastException that is not turned into a
					// ServiceException here.
					defenseLineComposition = (ArrayList<TowerIdAndTileNumber>)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error saving new defense line composition, couldn't convert object");
				}

				for (TowerIdAndTileNumber towerIdAndTileNumber : defenseLineComposition) {
					result += Integer.toString(towerIdAndTileNumber.get_tileNumber()) + ":" + Integer.toString(towerIdAndTileNumber.get_towerId()) + "|";					
				}
				// The base is looked up by the parent thread's current base id as an index into
				// the session's base list.
				boolean isSaved = SoapPlayService.updateDefenseLine(_protocol, result, _session.get_playerSettings().get_bases().get(_parentThread.get_curBaseId()).get_id(), _session.get_sessionKey());
				// This uses the caller thread given to the constructor, while the error path
				// clears the one held by the parent thread.
				_serverCallerThread.set_response(isSaved);
			} else {
				throw new ServiceException("Error saving new defense line composition, missing option");
			}		
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Checks the given quest on the server
	 */
	private void checkQuest() throws ServiceException, Exception {
		set_status("Checking quest...");
		try {
			int questId;
			if (_option != null) {				
				try {
					// Unboxing the Integer means a value of another type fails the cast and is
					// reported as a ServiceException.
					questId = (Integer)_option;
				} catch (ClassCastException cce) {
					cce.printStackTrace();
					throw new ServiceException("Error checking quest, couldn't convert object");
				}

				Quest questResult = SoapPlayService.checkQuest(_protocol, questId, _session.get_sessionKey(), _parentThread.get_panel().getContext());	
				_serverCallerThread.set_response(questResult);
			} else {
				throw new ServiceException("Error checking quest, missing option");
			}		
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Looks for an opponent to start a PVP duel
	 */
	private void findPvpDuelOpponent() throws ServiceException, Exception {
		set_status("Looking for opponent...");
		try {
			// The opponent search sends the hero's attack points, so matching depends on the
			// player settings loaded earlier.
			DuelOpponent duelOpponent = SoapPlayService.findPvpDuelOpponent(_protocol, _session.get_playerSettings().get_hero().get_attackPoints(), _session.get_sessionKey(), _parentThread.get_panel().getContext());	
			_serverCallerThread.set_response(duelOpponent);	
		} catch (ServiceException sEx) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw sEx;
		}
	}
	
	/**
	 * Saves a request to purchase some Blew item
	 */
	private void saveBillingPurchaseRequest() throws ServiceException, Exception {
		set_status("Saving purchase request...");
		// The billing handlers clear the response before each throw, because this check and the
		// cast sit outside the try that clears it.
		if (_option == null) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw new ServiceException("Error purchasing, missing option");			
		} else {
			BlewPurchase blewPurchase;
			try {
				blewPurchase = (BlewPurchase)_option;
			} catch (ClassCastException cce) {
				cce.printStackTrace();
				_parentThread.get_serverCallerThread().set_response(null);
				throw new ServiceException("Error purchasing, couldn't convert to Blew purchase");
			}
			try {
				// After the null check above this cannot be null, so this branch is never taken.
				if (blewPurchase == null) {
					_parentThread.get_serverCallerThread().set_response(null);
					throw new ServiceException("Error purchasing, missing blew purchase");
				} else {
					boolean isSaved = SoapPlayService.saveBillingPurchaseRequest(_protocol, _session.get_sessionKey(), blewPurchase);	
					_parentThread.get_serverCallerThread().set_response(isSaved);	
				}
			} catch (ServiceException sEx) {
				_parentThread.get_serverCallerThread().set_response(null);
				throw sEx;
			}
		}	
	}
	
	/**
	 * Saves a request to consume some purchased Blew item
	 */
	private void saveBillingConsumptionRequest() throws ServiceException, Exception {
		set_status("Saving consumption request...");
		if (_option == null) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw new ServiceException("Error consumming, missing option");			
		} else {
			BlewPurchase blewPurchase;
			try {
				blewPurchase = (BlewPurchase)_option;
			} catch (ClassCastException e) {
				_parentThread.get_serverCallerThread().set_response(null);
				throw new ServiceException("Error consumming, couldn't convert to Blew purchase");
			}
			try {
				if (blewPurchase == null) {
					_parentThread.get_serverCallerThread().set_response(null);
					throw new ServiceException("Error consumming, missing blew purchase");
				} else {
					boolean isSaved = SoapPlayService.saveBillingConsumptionRequest(_protocol, _session.get_sessionKey(), blewPurchase);	
					_parentThread.get_serverCallerThread().set_response(isSaved);	
				}
			} catch (ServiceException sEx) {
				_parentThread.get_serverCallerThread().set_response(null);
				throw sEx;
			}
		}	
	}
	
	/**
	 * Checks the payload for a consumption request
	 */
	private void checkBillingPayload() throws ServiceException, Exception {
		set_status("Checking payload...");
		if (_option == null) {
			_parentThread.get_serverCallerThread().set_response(null);
			throw new ServiceException("Error checking payload, missing option");			
		} else {
			BlewPurchase blewPurchase;
			try {
				blewPurchase = (BlewPurchase)_option;
			} catch (ClassCastException cce) {
				cce.printStackTrace();
				_parentThread.get_serverCallerThread().set_response(null);
				throw new ServiceException("Error checking payload, couldn't convert to Blew purchase");
			}
			try {
				if (blewPurchase == null) {
					_parentThread.get_serverCallerThread().set_response(null);
					// This message says "consumming" even though the action is a payload check.
					throw new ServiceException("Error consumming, missing blew purchase");
				} else {
					boolean isSaved = SoapPlayService.checkBillingPayload(_protocol, _session.get_sessionKey(), blewPurchase);	
					_parentThread.get_serverCallerThread().set_response(isSaved);	
				}
			} catch (ServiceException sEx) {
				_parentThread.get_serverCallerThread().set_response(null);
				throw sEx;
			}
		}	
	}
}
