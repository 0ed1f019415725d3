/*
 * Runs the game's server traffic on its own thread. About ten times a second it picks the next
 * request, starts a new DataTransferer thread to send it, and once a response object has been
 * stored through set_response it passes that response to a handler that updates the session, the
 * town or the main thread. The request in progress sits in _dataToSave, later ones wait in
 * _dataToSaveQueue, and two flags decide whether a cycle handles a response, waits for a pop-up,
 * or sends. Nothing is sent until set_session has been called, and errors become alerts on the
 * main thread, with the failed request kept for a retry.
 */
package torroZo.game.lite.BlewTD.main;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.Constants;
import torroZo.game.lite.BlewTD.OpenGLSurface;
import torroZo.game.lite.BlewTD.TownConstants;
import torroZo.game.lite.BlewTD.business.Image.CachedImageWithText;
import torroZo.game.lite.BlewTD.business.basicElements.BaseText;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.business.messages.MessageContentType;
import torroZo.game.lite.BlewTD.business.messages.MessageFormatMaker;
import torroZo.game.lite.BlewTD.data.TownDataProcessingThread;
import torroZo.game.lite.BlewTD.graphics.Textures;
import torroZo.game.lite.BlewTD.main.resources.ResourceHolderType;
import torroZo.game.lite.BlewTD.main.resources.ResourceId;
import torroZo.game.lite.BlewTD.service.AuthenticationResponse;
import torroZo.game.lite.BlewTD.service.DataService;
import torroZo.game.lite.BlewTD.service.DataToSave;
import torroZo.game.lite.BlewTD.service.ServiceException;
import torroZo.game.lite.BlewTD.townBusiness.bases.Base;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;
import torroZo.game.lite.BlewTD.townBusiness.quests.Quest;

import java.util.ArrayList;

/**
 * A single instance loops until stopThread is called. Public setters let other threads queue
 * requests, answer pop-ups, ask for a retry or store a response, while every decision is taken
 * inside the loop.
 */
public class ServerCallerThread extends Thread {

	/**
	 * Supplies the sand clock, the pending transfer error, unsaved game data and the town, and
	 * receives the error alerts and step changes.
	 */
	private BlewTDThread _mainThread;
	/**
	 * Stays null until set_session is called. Until then each cycle only hides the sand clock and
	 * sends nothing.
	 */
	private BlewSession _session;
	private OpenGLSurface _panel;
	private Textures _textures;
	/**
	 * The request being sent or awaited. Its action picks both the sender in handleServerQuerying
	 * and the handler in handleServerResponses, and the action WILL_SAVE_NOTHING marks the slot as
	 * free for the next queued request.
	 */
	private DataToSave _dataToSave;
	/**
	 * Set by displayErrorMessage to whatever request was in the slot when the error occurred, and
	 * sent again as is when the user asks for a retry.
	 */
	private DataToSave _lastDataToSave;
	/**
	 * Pending requests, taken from index 0, so they run in the order they were added.
	 * queueDataToSave is public, and adding or removing locks on whichever list object is current.
	 */
	private ArrayList<DataToSave> _dataToSaveQueue = new ArrayList<DataToSave>();
	/**
	 * One transferer thread runs per request. A Java thread can be started only once, so each
	 * sender builds a new one once the previous one is neither working nor alive.
	 */
	private DataTransferer _dataTransferThread;
	/**
	 * The answer to the current request, typed as Object and cast by each handler to the type its
	 * request returns. handleServerResponses does nothing while it is null.
	 */
	private Object _response;
	private boolean _isWorking;
	/**
	 * Becomes true after an error alert. While it stays true, no response is handled and no
	 * request is sent, until it is set back to false from outside.
	 */
	private boolean _awaitingUserResponse;
	/**
	 * When true, and a failed request was recorded, the next idle cycle sends _lastDataToSave
	 * again instead of consulting the queue.
	 */
	private boolean _userRequestsRetry;
	/**
	 * True from the moment a request is chosen for sending until its response has been handled. It
	 * sends each cycle to handleServerResponses rather than to the sending logic.
	 */
	private boolean _awaitingServerResponse;
	/**
	 * Asked to recheck quest progress each time player settings arrive.
	 */
	private TownDataProcessingThread _townDataProcessingThread;
	
	public ServerCallerThread(BlewTDThread mainThread, Textures textures, OpenGLSurface panel, TownDataProcessingThread townDataProcessingThread) {
		
		// Set before start so the loop in run enters on its first check.
		set_isWorking(true);
		_mainThread = mainThread;
		_textures = textures;
		_panel = panel;
		_townDataProcessingThread = townDataProcessingThread;
		// This first transferer is never started here. An unstarted thread is not alive, so it
		// lets the idle checks in handleServerCalls pass before the first real request.
		_dataTransferThread = new DataTransferer(panel, this, _mainThread);
	} //end ServerCallerThread()
	
	/**
	 * @param _session the _session to set
	 */
	public void set_session(BlewSession _session) {
		// Must be called before any request can go out, because every branch that sends tests this
		// session first.
		this._session = _session;
	}

	/**
	 * @param _dataTransferThread the _dataTransferThread to set
	 */
	public void set_dataTransferThread(DataTransferer _dataTransferThread) {
		this._dataTransferThread = _dataTransferThread;
	}

	/**
	 * @return the _dataTransferThread
	 */
	public DataTransferer get_dataTransferThread() {
		return _dataTransferThread;
	}

	/**
	 * @return the _isWorking
	 */
	public boolean is_isWorking() {
		return _isWorking;
	}

	/**
	 * @param _isWorking the _isWorking to set
	 */
	public void set_isWorking(boolean _isWorking) {
		// Only ends the loop. A transfer thread that is already running is left alone.
		this._isWorking = _isWorking;
	}

	/**
	 * @param _dataToSaveQueue the _dataToSaveQueue to set
	 */
	public void set_dataToSaveQueue(ArrayList<DataToSave> _dataToSaveQueue) {
		// Replaces the list itself. Later queue and unqueue calls lock on the new list object.
		this._dataToSaveQueue = _dataToSaveQueue;
	}

	/**
	 * @return the _dataToSaveQueue
	 */
	public ArrayList<DataToSave> get_dataToSaveQueue() {
		return _dataToSaveQueue;
	}

	/**
	 * @param _dataToSave the _dataToSave to set
	 */
	public void set_dataToSave(DataToSave _dataToSave) {
		this._dataToSave = _dataToSave;
	}

	/**
	 * @return the _dataToSave
	 */
	public DataToSave get_dataToSave() {
		return _dataToSave;
	}

	/**
	 * @param _lastDataToSave the _lastDataToSave to set
	 */
	public void set_lastDataToSave(DataToSave _lastDataToSave) {
		this._lastDataToSave = _lastDataToSave;
	}

	/**
	 * @return the _lastDataToSave
	 */
	public DataToSave get_lastDataToSave() {
		return _lastDataToSave;
	}

	/**
	 * @param _awaitingUserResponse the _awaitingUserResponse to set
	 */
	public void set_awaitingUserResponse(boolean _awaitingUserResponse) {
		// Setting this back to false after the pop-up is answered lets the loop carry on. A retry
		// also needs set_userRequestsRetry(true).
		this._awaitingUserResponse = _awaitingUserResponse;
	}

	/**
	 * @return the _awaitingUserResponse
	 */
	public boolean get_awaitingUserResponse() {
		return _awaitingUserResponse;
	}

	/**
	 * @param _userRequestsRetry the _userRequestsRetry to set
	 */
	public void set_userRequestsRetry(boolean _userRequestsRetry) {
		// Read only while no pop-up is pending and no response is awaited. It is cleared right
		// after the retry is sent.
		this._userRequestsRetry = _userRequestsRetry;
	}

	/**
	 * @return the _userRequestsRetry
	 */
	public boolean get_userRequestsRetry() {
		return _userRequestsRetry;
	}

	/**
	 * @return the _awaitingServerResponse
	 */
	public boolean get_awaitingServerResponse() {
		return _awaitingServerResponse;
	}

	/**
	 * @param _awaitingServerResponse the _awaitingServerResponse to set
	 */
	public void set_awaitingServerResponse(boolean _awaitingServerResponse) {
		this._awaitingServerResponse = _awaitingServerResponse;
	}

	/**
	 * @return the _response
	 */
	public Object get_response() {
		return _response;
	}

	/**
	 * @param _response the _response to set
	 */
	public void set_response(Object _response) {
		// handleServerResponses acts on the next cycle after a non-null value is stored here,
		// while _awaitingServerResponse is true.
		this._response = _response;
	}

  @Override
  public void run() {
    
    // _isWorking is checked once per pass, so stopThread takes effect only after the current
    // handleServerCalls has finished.
    while(_isWorking) { //Server call loop
      
    	try {
    		// The 100 ms pause gives roughly ten passes a second. An interrupt is only printed and
    		// the loop goes on.
    		Thread.sleep(100);
    	} catch (InterruptedException ex) {
    		ex.printStackTrace();
    	} //end try
    	
    	handleServerCalls();
    	
    } //end loop
    
  } //end run()
  
 /**
  * Stops the thread
  */
  public void stopThread() {
	  
    // Does not interrupt the sleep or any transfer thread, so at most one more pass can run.
    set_isWorking(false);
    
  } //end stopThread()
  
  //------------------------\\
  //---------Handlers-------\\
  //------------------------\\

  private void handleServerCalls() {
	  
	  // One pass does three things in order: it updates the sand clock, skips everything while a
	  // transfer is in flight, and then settles any pending transfer error. Only after that does
	  // it deal with a pop-up, an awaited response or a new request. Any exception from these
	  // steps ends in displayErrorMessage, which parks the loop until the user answers.
	  try {
		  
		  //Check if server calling circle is to be displayed
		  if (_session != null && _session.get_isSyncSave()) {
			  // The sand clock is shown while the session flags a sync save, and hidden otherwise,
			  // including while no session is set.
			  if (_dataTransferThread.get_status() != "") {
				  _mainThread.get_sandClock().set_isVisible(true);
			  } else {
				  _mainThread.get_sandClock().set_isVisible(true);
			  } //end check status

		  } else
			  _mainThread.get_sandClock().set_isVisible(false);
		  
		 //Checks if data is transfering. If so, does nothing
		 if (_session != null && !_session.get_isTransferingData()) { 

			 //Checks if there is an error to deal with
			 if (_mainThread.get_dataTransferError() != null) {
				 
				 // A session error is repaired silently by logging in again. The three listed
				 // errors are rethrown unchanged, so their own message and solve flag reach the
				 // alert. Any other error is wrapped with ", retry?" added to its message.
				 switch (_mainThread.get_dataTransferError().get_code()) {
				 
				 	//Connection errors: log in again
				 	case Constants.ERROR_NO_SESSION:
				 	// The error is cleared first, so the next pass does not handle it again.
				 	case Constants.ERROR_SESSION_TIMEOUT:
				 		
				 		_mainThread.set_dataTransferError(null);
				 		// ArrayList.contains relies on DataToSave.equals, so this skips the add
				 		// when an equal login request is already waiting. For example, two
				 		// timeouts in a row leave a single login in the queue.
				 		if (!_dataToSaveQueue.contains(new DataToSave(Constants.WILL_LOGIN_PLAYER, null)))
				 			queueDataToSave(new DataToSave(Constants.WILL_LOGIN_PLAYER, null));
				 		// The failed request is sent again after the login, and nothing awaits its answer.
				 		if (_dataToSave.get_actionToTake() != Constants.WILL_LOGIN_PLAYER)
				 			queueDataToSave(_dataToSave);
				 		// Frees the slot so a later pass loads the next request from the queue.
				 		// queueDataToSave appends, so the login runs after any requests that were
				 		// already waiting.
				 		_dataToSave = new DataToSave(Constants.WILL_SAVE_NOTHING, null);
				 		set_awaitingServerResponse(false);
				 		break;
				 		
				 	//User error messages
				 	case Constants.ERROR_NO_CONNECTION:
				 	case Constants.ERROR_NO_PVP_OPPONENT_FOUND:
				 	case Constants.ERROR_INVALID_PAYLOAD:
				         		
				 		// Caught below as a ServiceException, so its own shouldBeSolved flag is
				 		// passed to the alert.
				 		throw _mainThread.get_dataTransferError();
				 		
				 	//Any other error message
				 	default:
				 		// This constructor takes only a message, so the alert gets whatever solve
				 		// flag that constructor sets.
				 		throw new ServiceException(_mainThread.get_dataTransferError().getMessage() + ", retry?");

				 }
				 				 
			 } else if (!_awaitingUserResponse) { //Checks if user is answering a pop-up question
				 
				 // The sending branch below runs only when no response is awaited and the last
				 // transferer has finished, so one request at a time is in flight.
				 if (_awaitingServerResponse ) { //Checks if awaiting response from server
				 
					 // Returns without effect until _response is filled, so each pass simply
					 // checks again.
					 handleServerResponses();
					 
				 } else if (get_dataTransferThread() != null && !get_dataTransferThread().get_isWorking() && !get_dataTransferThread().isAlive()) {
						 	//Checks if the thread is running
						 	//If no, send a request to server
					 
					 if (_userRequestsRetry && _lastDataToSave != null) { //Did user ask for retry?
						 
						// A retry goes straight to the sender and bypasses the queue. Setting the
						// sync-save flag keeps the sand clock showing while it runs.
						_dataToSave = _lastDataToSave;
						// Set before sending so the next pass treats the answer as a response and
						// not as an idle slot.
						set_awaitingServerResponse(true);
						handleServerQuerying();
						_session.set_isSyncSave(true);
							
						set_userRequestsRetry(false);
						 
					 }else if ((_session.get_sessionKey() != null && !"".equals(_session.get_sessionKey()))
							 	|| (_dataToSave != null && _dataToSave.get_actionToTake() == Constants.WILL_LOGIN_PLAYER)
							 	|| (_dataToSaveQueue != null && _dataToSaveQueue.contains(new DataToSave(Constants.WILL_LOGIN_PLAYER, null)) ) ) { //If logged in to server
						 
						 // This branch is reached when a session key exists, or when a login is
						 // current or queued, so a login can be sent before any key exists. The
						 // checks run in priority order: missing player settings, then an unsaved
						 // normal game result, then an unsaved duel result, then the queue. Each
						 // check also looks at the slot and the queue, so no request of that kind
						 // is added twice.
						 if (_session.get_playerSettings() == null
						 	&& (_dataToSave == null || _dataToSave.get_actionToTake() != Constants.WILL_LOAD_PLAYER_SETTINGS)
						 	&& (_dataToSaveQueue == null || !_dataToSaveQueue.contains(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null)) ) ) { //Load player settings
							  
							 //Queue the player settings load
							 queueDataToSave(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null));

							 // Setting the sync-save flag shows the sand clock.
							 // handleServerCallQueue clears it again once the queue is empty.
							 _session.set_isSyncSave(true);
							 
						 } else if (_mainThread.get_unsavedNormalGameData() != null
							 		&& (_dataToSave == null || _dataToSave.get_actionToTake() != Constants.WILL_SAVE_GAME_RESULT)
							 		&& (_dataToSaveQueue == null || !_dataToSaveQueue.contains(new DataToSave(Constants.WILL_SAVE_GAME_RESULT, null)) ) ) { //Sync save exist?
							  
							  //Queue the game result save
							  queueDataToSave(new DataToSave(Constants.WILL_SAVE_GAME_RESULT, null));
							  // Queued only while unsaved normal game data exists on the main
							  // thread. handleSaveGameResult clears that data when the save
							  // succeeds.
							  _session.set_isSyncSave(true);
							 
						 } else if (_mainThread.get_unsavedDuelGameData() != null
						 		&& (_dataToSave == null || _dataToSave.get_actionToTake() != Constants.WILL_SAVE_DUEL_GAME_RESULT)
						 		&& (_dataToSaveQueue == null || !_dataToSaveQueue.contains(new DataToSave(Constants.WILL_SAVE_DUEL_GAME_RESULT, null)) ) ) { //Sync save exist?
							  
							  //Queue the duel game result save
							  queueDataToSave(new DataToSave(Constants.WILL_SAVE_DUEL_GAME_RESULT, null));
							  // Queued only while unsaved duel data exists.
							  // handleSaveDuelGameResult clears that data when the save succeeds.
							  _session.set_isSyncSave(true);
						  
						 } else { //Nothing to synk, query whole thread's Q
							  
							  // Loads the slot from the queue, then starts the matching sender.
							  // For example, with the queue holding LOAD_PLAYER_SETTINGS and
							  // SAVE_STRUCTURE_TOOLBAR and a free slot, the settings load is sent
							  // and only the toolbar save stays queued.
							  handleServerCallQueue();
							  handleServerQuerying();
							  
						 } //end if/else loggedIn
						  
					 //Try to log in again
					 } else if(_session.get_userName() !=null && !"".equals(_session.get_userName())) {

						 // Reached with no session key and no login pending. If the user name is
						 // null or empty as well, nothing is sent.
						 queueDataToSave( new DataToSave(Constants.WILL_LOGIN_PLAYER, null) );
						 _session.set_isSyncSave(true);
						 
					 } //end if/else
					 
				 }  //end if/else awaitingServerResponse

			 } //end if/else Response to pop-up
			 
		 } //end if/else Server call in progress
		  
	  } catch (ServiceException sEx) {
		  
		  // Also reached for errors rethrown from the transfer-error switch and for handler
		  // failures passed on by handleServerResponses.
		  sEx.printStackTrace();
		  displayErrorMessage(sEx.get_message(), sEx.get_shouldBeSolved());
		  
	  } catch (Exception ex) { //catch all
		   		  
		  // Any other failure, such as a cast of _response to the wrong type, is shown with its
		  // plain message only.
		  ex.printStackTrace();
		  displayErrorMessage(ex.getMessage());
		  
	  } //end try
	  
  } //end handleServerCalls()
  
  /**
   * Decides what the next send will be. A free slot takes the head of the queue. A slot that still
   * holds an action, such as a game result kept by displayErrorMessage, stays ahead of the queue.
   * Either way a real action is marked as awaiting a response before handleServerQuerying starts
   * it.
   */
  private void handleServerCallQueue() {
	  
	  if (_dataToSaveQueue != null && _dataToSaveQueue.size() > 0) {
		  
		  if (_dataToSave == null || _dataToSave.get_actionToTake() == Constants.WILL_SAVE_NOTHING) {
	  
			  //Load queued out
			  set_dataToSave(_dataToSaveQueue.get(0));
			  // The head is read first and removed afterwards, and the removal takes the queue
			  // lock.
			  unqueueDataToSave(0);
			  
		  } //end if
		  
		  // Set even when the slot already held an action, because that action is what
		  // handleServerQuerying is about to send.
		  set_awaitingServerResponse(true);
		  
	  } else if(_dataToSaveQueue == null || _dataToSaveQueue.size() == 0) {
		  
		  // An empty queue means nothing is left to sync, so the sand clock goes away on the next
		  // pass.
		  _session.set_isSyncSave(false);
		  
		  // A kept action is still sent, so its response is awaited.
		  if (_dataToSave != null && _dataToSave.get_actionToTake() != Constants.WILL_SAVE_NOTHING)
			  set_awaitingServerResponse(true);
		  
	  } //end if/else
	  
  } //end handleServerCallQueue()
  
  /**
   * Public entry for other threads. It does not check for duplicates, so callers in this class
   * test contains first where a repeat must be avoided.
   */
  public void queueDataToSave(DataToSave dataToSave) {
	  
	  synchronized(_dataToSaveQueue) {
		  _dataToSaveQueue.add(dataToSave);
	  }
	  
  } //end queueDataToSave()
  
  private void unqueueDataToSave(int position) {
	  
	  synchronized(_dataToSaveQueue) {
		  _dataToSaveQueue.remove(position);
	  }
	  
  } //end unqueueDataToSave()
  
  /**
   * Starts the transfer that matches the slot's action. A null slot does nothing. Each sender
   * returns without sending if the previous transferer is still working or alive.
   */
  private void handleServerQuerying() {
	  
	  //Check if data is to save
	  if (get_dataToSave() != null) {
	  
		  switch (get_dataToSave().get_actionToTake()) {
		  
		  	case Constants.WILL_LOGIN_PLAYER:
		  		
		  		loginPlayer();
		  		break;
		  		
		  	case Constants.WILL_LOAD_PLAYER_SETTINGS:
		  		
		  		loadPlayerSettings();
		  		break;
		  		
		  	case Constants.WILL_SAVE_GAME_RESULT:
		  		
		  		saveGameResult();
		  		break;
		  		
		  	case Constants.WILL_SAVE_DUEL_GAME_RESULT:
		  		
		  		saveDuelGameResult();
		  		break;
		  		
		  	case Constants.WILL_SAVE_GAME_SETTINGS:
		  		
		  		saveGameSettings();
		  		break;
		  		
		  	case Constants.WILL_SAVE_STRUCTURE_TOOLBAR:
		  		
		  		saveStructureToolbar();
		  		break;
		  		
		  	case Constants.WILL_SAVE_SKILL_TOOLBAR:
		  		
		  		saveSkillToolbar();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BUILDING_PURCHASE:
		  		
		  		saveBuildingPurchase();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BUILDING_UPGRADE:
		  		
		  		saveBuildingUpgrade();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BUILDING_UPGRADE_QUICKFINISH:
		  		
		  		upgradeBuildingQuickFinish();
		  		break;
		  		
		  	case Constants.WILL_SAVE_RESEARCH_PURCHASE:
		  		
		  		purchaseResearch();
		  		break;
		  		
		  	case Constants.WILL_SAVE_RESEARCH_PURCHASE_QUICKFINISH:
			  		
			  		purchaseResearchQuickFinish();
		  		break;
		  		
		  	case Constants.WILL_SAVE_DEFENSE_LINE:
		  		
		  		updateDefenseLine();
		  		break;
		  		
		  	case Constants.WILL_FIND_PVP_DUEL_OPPONENT:
		  		
		  		findPvpDuelOpponent();
		  		break;
		  		
		  	case Constants.WILL_FIND_PVP_ARENA_OPPONENT:
		  		
		  		findPvpArenaToJoin();
		  		break;
		  		
		  	case Constants.WILL_CHECK_QUEST:
		  		
		  		checkQuest();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BILLING_PURCHASE_REQUEST:
		  		
		  		saveBillingPurchaseRequest();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BILLING_CONSUMPTION_REQUEST:
		  		
		  		saveBillingConsumptionRequest();
		  		break;
		  		
		  	case Constants.WILL_CHECK_BILLING_PAYLOAD:
		  		
		  		checkBillingPayload();
		  		break;
		  		
		  	// Catches WILL_SAVE_NOTHING and any action without a sender. The slot object is
		  	// changed in place, so any other reference to the same DataToSave, such as
		  	// _lastDataToSave, sees the reset too.
		  	default:
		  		
		  		//Reset to "do nothing"
		  		if (_dataToSave.get_actionToTake() != Constants.WILL_SAVE_NOTHING)
		  			_dataToSave.set_actionToTake(Constants.WILL_SAVE_NOTHING);
		  		if (_dataToSave.get_option() != null)
		  			_dataToSave.set_option(null);
		  		break;
		  } //end switch
		  
	  } //end if
	  
  } //end handleServerQuerying()
  
  /**
   * Works only once a response exists, and picks its handler by the same slot action that chose
   * the sender. The slot must therefore stay unchanged between sending and handling. After a
   * handler returns normally, the wait ends and the slot is freed.
   */
  private void handleServerResponses() throws ServiceException {
	  
	  try {
		  
		  //Check if there is a server response
		  if (_response != null) {
	  
			  switch (get_dataToSave().get_actionToTake()) {
		  
			  case Constants.WILL_LOGIN_PLAYER:
		  		
				  handleLoginPlayer();
				  break;
		  		
		  	case Constants.WILL_LOAD_PLAYER_SETTINGS:
		  		
		  		handleLoadPlayerSettings();
		  		break;
		  		
		  	case Constants.WILL_SAVE_GAME_RESULT: 
		  		
		  		handleSaveGameResult();
		  		break;
		  		
		  	case Constants.WILL_SAVE_DUEL_GAME_RESULT:
		  		
		  		handleSaveDuelGameResult();
		  		break;
		  		
		  	case Constants.WILL_SAVE_GAME_SETTINGS:
		  		
		  		handleSaveGameSettings();
		  		break;
		  		
		  	case Constants.WILL_SAVE_STRUCTURE_TOOLBAR:
		  		
		  		handleSaveStructureToolbar();
		  		break;
		  		
		  	case Constants.WILL_SAVE_SKILL_TOOLBAR:
		  		
		  		handleSaveSkillToolbar();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BUILDING_PURCHASE:
		  		
		  		handleSaveBuildingPurchase();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BUILDING_UPGRADE:
		  		
		  		handleSaveBuildingUpgrade();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BUILDING_UPGRADE_QUICKFINISH:
		  		
		  		handleSaveBuildingUpgradeQuickFinish();
		  		break;
		  		
		  	case Constants.WILL_SAVE_RESEARCH_PURCHASE:
		  		
		  		handlePurchaseResearch();
		  		break;
		  		
		  	case Constants.WILL_SAVE_RESEARCH_PURCHASE_QUICKFINISH:
		  		
		  		handlePurchaseResearchQuickFinish();
		  		break;
		  		
		  	case Constants.WILL_SAVE_DEFENSE_LINE:
		  		
		  		handleSaveDefenseLine();
		  		break;
		  		
		  	case Constants.WILL_FIND_PVP_DUEL_OPPONENT:
		  		
		  		handleFindPvpDuelOpponent();
		  		break;
		  		
		  	case Constants.WILL_FIND_PVP_ARENA_OPPONENT:
		  		
		  		handleFindPvpArenaToJoin();
		  		break;
		  		
		  	case Constants.WILL_CHECK_QUEST:
		  		
		  		handleCheckQuest();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BILLING_PURCHASE_REQUEST:
		  		
		  		handleSaveBillingPurchaseRequest();
		  		break;
		  		
		  	case Constants.WILL_SAVE_BILLING_CONSUMPTION_REQUEST:
		  		
		  		handleSaveBillingConsumptionRequest();
		  		break;
		  	
		  	case Constants.WILL_CHECK_BILLING_PAYLOAD:
		  		
		  		handleCheckBillingPayload();
		  		break;
		  		
		  	default:
		  		
		  		break;
			  } //end switch
		  
			  // Skipped when a handler throws. In that case displayErrorMessage clears the waiting
			  // flag and decides what happens to the slot.
			  _awaitingServerResponse = false;
			  _dataToSave = new DataToSave(Constants.WILL_SAVE_NOTHING, null);
			 
		  } //end if
	  
	  } catch(ServiceException sEx) {
		  
		  // Clearing the response held by the main thread's server caller keeps the same failed
		  // answer from being handled again on a later pass.
		  _mainThread.get_serverCallerThread().set_response(null);
		  throw sEx;
		  
	  } //end try
	  
  } //end handleServerResponses()
  
  //-------------------------------------\\
  //---------Server calls Handlers-------\\
  //-------------------------------------\\
  
  private void loginPlayer() {
	  
	  // This guard, a new transferer, the transferring flag and then start make up the pattern
	  // every sender follows. The flag is set before start, so handleServerCalls skips its passes
	  // until the flag is cleared again.
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  // The flag goes up before start, so no pass can slip in between and pick a second
		  // request.
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_LOGIN);
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end loginPlayer()
  
  private void loadPlayerSettings() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) )
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
	  
	  _session.set_isTransferingData(true);
	  _dataTransferThread.set_action(Constants.ACTION_GET_PLAYER_SETTINGS);
	  _dataTransferThread.start();
	  
  } //end loadPlayerSettings()
  
  private void saveGameSettings() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_GAME_SETTINGS);
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end saveGameSettings()
  
  /**
   * Once the result save has started, a settings reload is queued so the player data that follows
   * reflects the saved game.
   */
  private void saveGameResult() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_GAME_RESULT);
		  _dataTransferThread.start();
		  
		  //Queue up get player settings
		  queueDataToSave(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null));
		  
	  } //end if
	  
  } //end saveGameResult()
  
  private void saveDuelGameResult() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_DUEL_GAME_RESULT);
		  // A duel save is also followed by a settings reload. handleSaveDuelGameResult still
		  // adjusts the hero's resources locally before that reload arrives.
		  _dataTransferThread.start();
		  
		  //Queue up get player settings
		  queueDataToSave(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null));
		  
	  } //end if
	  
  } //end saveDuelGameResult()
  
  private void saveStructureToolbar() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_STRUCTURE_TOOLBAR);
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end saveStructureToolbar()
  
  private void saveSkillToolbar() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_SKILL_TOOLBAR);
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end saveSkillToolbar()
  
  private void saveBuildingPurchase() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_BUILDING_PURCHASE);
		  // The request's option value travels with the transfer. The sender never looks inside
		  // it.
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
		//Queue up get player settings
		queueDataToSave(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null));
		  
	  } //end if
	  
  } //end saveBuildingPurchase()
  
  private void saveBuildingUpgrade() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_BUILDING_UPGRADE);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end saveBuildingUpgrade()
  
  private void upgradeBuildingQuickFinish() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_BUILDING_UPGRADE_QUICKFINISH);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
		//Queue up get player settings
		queueDataToSave(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null));
		  
	  } //end if
	  
  } //end upgradeBuildingQuickFinish()
  
  private void purchaseResearch() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_RESEARCH_PURCHASE);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end purchaseResearch()
  
  private void purchaseResearchQuickFinish() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_RESEARCH_PURCHASE_QUICKFINISH);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
		//Queue up get player settings
		queueDataToSave(new DataToSave(Constants.WILL_LOAD_PLAYER_SETTINGS, null));
		  
	  } //end if
	  
  } //end purchaseResearchQuickFinish()
  
  private void updateDefenseLine() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_UPDATE_DEFENSE_LINE);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end updateDefenseLine()
  
  private void checkQuest() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_CHECK_QUEST);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  // The option must be the quest's ref id as an Integer, because handleCheckQuest casts it
		  // back that way.
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end checkQuest()
  
  private void findPvpDuelOpponent() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) )
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
	  
	  _session.set_isTransferingData(true);
	  _dataTransferThread.set_action(Constants.ACTION_FIND_PVPDUEL_OPPONENT);
	  // A duel search carries no option. The found opponent comes back as the response.
	  _dataTransferThread.start();
	  
  } //end findPvpDuelOpponent()
  
  private void findPvpArenaToJoin() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) )
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
	  
	  _session.set_isTransferingData(true);
	  _dataTransferThread.set_action(Constants.ACTION_FIND_PVPARENA_OPPONENT);
	  _dataTransferThread.start();
	  
  } //end findPvpArenaToJoin()
  
  private void saveBillingPurchaseRequest() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_BILLING_PURCHASE_REQUEST);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end saveBillingPurchaseRequest()
  
  private void saveBillingConsumptionRequest() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_SAVE_BILLING_CONSUMPTION_REQUEST);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end saveBillingConsumptionRequest()
  
  private void checkBillingPayload() {
	  
	  if ( _dataTransferThread != null && !(_dataTransferThread.get_isWorking()) && !(_dataTransferThread.isAlive()) ) {
		  
		  _dataTransferThread = new DataTransferer(_panel, this, _mainThread);
		  
		  _session.set_isTransferingData(true);
		  _dataTransferThread.set_action(Constants.ACTION_CHECK_BILLING_PAYLOAD);
		  _dataTransferThread.set_option(get_dataToSave().get_option());
		  _dataTransferThread.start();
		  
	  } //end if
	  
  } //end checkBillingPayload()
  
  //---------------------------------------\\
  //---------Server responses Handlers-------\\
  //---------------------------------------\\
  
  private void handleLoginPlayer() throws ServiceException  {
	  
	  // A login fails if the error message is anything other than exactly empty, so a null message
	  // counts as a failure too, or if the result is "UNKNOWN". The failure is thrown with the
	  // no-connection code. Otherwise the result is stored as the session key, which opens the
	  // logged-in branch of handleServerCalls.
	  AuthenticationResponse loginResult = (AuthenticationResponse) _response;
	  
	  if (!"".equals(loginResult.get_errorMessage()) || "UNKNOWN".equals(loginResult.get_result()))
		  throw new ServiceException("Error connecting to server, retry?", Constants.ERROR_NO_CONNECTION);
	  
	  _session.set_sessionKey(loginResult.get_result());
	   
  } //end handleLoginPlayer() 
  
  private void handleLoadPlayerSettings() throws ServiceException {
	  
	  
	  // A null response means no settings arrived. Otherwise the settings replace the session's
	  // copy, town data is reloaded, and hero, inventory and base are pushed into the town when
	  // one exists.
	  PlayerSettings playerSettings = (PlayerSettings) _response;
	  
	  if (playerSettings == null)
		  throw new ServiceException("Error retrieving user data");
	  
	  //Set player settings
	  _session.set_playerSettings(playerSettings);
	  
	  //Load town data
	  _mainThread.get_townDataProcessingThread().get_townDataHolder().loadData();
	  
	  //Set hero and inventory
	  if (_mainThread.get_town() != null) {
		  
		  _mainThread.get_town().set_hero(_session.get_playerSettings().get_hero());
		  _mainThread.get_town().set_inventory(_session.get_playerSettings().get_inventory());
		  
	  } //end if
	  
	  //Set base
	  if (_mainThread.get_town() != null) {
		  
		  Base sessionBase = null;
		  // The last matching base wins. A base matches if its id equals the town's current base
		  // id, or, when that id is 0 or less, if it is the home town. For example, a current id
		  // of 0 selects the home base, and a current id of 7 selects base 7. If nothing matches,
		  // the town keeps its base.
		  for (int i = 0; i < _session.get_playerSettings().get_bases().size(); i++)
			  if (_session.get_playerSettings().get_bases().get(i).get_id() == _mainThread.get_town().get_curBaseId()
			  		|| (_mainThread.get_town().get_curBaseId() <= 0
			  				&& _session.get_playerSettings().get_bases().get(i).get_isHomeTown()) )
				  sessionBase = _session.get_playerSettings().get_bases().get(i);
		  
		  if (sessionBase != null) {
			  
			  _mainThread.get_town().set_base(sessionBase);
			  // These run only when a base was found. The images are loaded from the new base, and
			  // building locations are then recomputed.
			  _mainThread.get_town().get_resourceHolder().loadBaseImages(_panel, sessionBase);
			  _mainThread.get_town().defineBuildingLocationValues();
			  
		  } //end if
		  
		  
	  } //end if
	  
	  //Check quests
	  _townDataProcessingThread.checkQuestProgress();
	  
  } //end handleLoadPlayerSettings()
  
  private void handleSaveGameSettings() throws ServiceException {
	  
	  // _response is known to be non-null here, so the unboxing always has a value. It fails only
	  // if the response is not a Boolean.
	  boolean saveResult = (Boolean) _response;
	  
	  if (!saveResult)
		  throw new ServiceException("Error saving game settings");
	  
  } //end handleSaveGameSettings()
  
  private void handleSaveGameResult() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;
	  // The unsaved data is dropped, and null is stored as the last game results, only when the
	  // save succeeded. A failed save keeps them, so a later pass can sync them again.
	  if (_mainThread.get_unsavedNormalGameData() != null  && saveResult) { //Was it a synchronization save?
		  _mainThread.set_unsavedNormalGameData(null);
		  DataService.saveLastGameResults(null, _panel.getContext());
		  
	  } //end if
	  if (!saveResult)
		  throw new ServiceException("Error saving game results");
	  
  } //end handleSaveGameResult()
  
  private void handleSaveDuelGameResult() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  // Unsaved duel data marks a sync save, and the resource gains then come from that data.
	  // Otherwise they come from the session's current duel result. For example, alpha 100 plus a
	  // duel gain of 30 becomes 130.
	  if (_mainThread.get_unsavedDuelGameData() != null) { //Was it a synchronization save?
	  	
		  if (saveResult) {
			  	
			//Adjust resources
			_session.get_playerSettings().get_hero().set_resourceAlpha(_session.get_playerSettings().get_hero().get_resourceAlpha() + _mainThread.get_unsavedDuelGameData().get_alphaResources());
			_session.get_playerSettings().get_hero().set_resourceBravo(_session.get_playerSettings().get_hero().get_resourceBravo() + _mainThread.get_unsavedDuelGameData().get_bravoResources());
			_session.get_playerSettings().get_hero().set_resourceCharly(_session.get_playerSettings().get_hero().get_resourceCharly() + _mainThread.get_unsavedDuelGameData().get_charlyResources());
			_session.get_playerSettings().get_hero().set_resourceDelta(_session.get_playerSettings().get_hero().get_resourceDelta() + _mainThread.get_unsavedDuelGameData().get_deltaResources());
			
			_mainThread.set_unsavedDuelGameData(null);
			DataService.saveLastDuelGameResults(null, _panel.getContext());
			
		  } //end if
		
	  } else if (saveResult) {
	  	
		//Adjust resources
		_session.get_playerSettings().get_hero().set_resourceAlpha(_session.get_playerSettings().get_hero().get_resourceAlpha() + _session.get_duelGameResult().get_alphaResources());
		_session.get_playerSettings().get_hero().set_resourceBravo(_session.get_playerSettings().get_hero().get_resourceBravo() + _session.get_duelGameResult().get_bravoResources());
		_session.get_playerSettings().get_hero().set_resourceCharly(_session.get_playerSettings().get_hero().get_resourceCharly() + _session.get_duelGameResult().get_charlyResources());
		_session.get_playerSettings().get_hero().set_resourceDelta(_session.get_playerSettings().get_hero().get_resourceDelta() + _session.get_duelGameResult().get_deltaResources());
		  
	  } //end if

	  // Checked last, so a failure changes no resources and leaves any unsaved duel data in place.
	  if (!saveResult)
		  throw new ServiceException("Error saving duel game results");
  	
  } //end handleSaveDuelGameResult()
  
  private void handleSaveStructureToolbar() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;
	  
	  if (!saveResult)
		  throw new ServiceException("Error saving structure toolbar");
	  
  } //end handleSaveStructureToolbar()
  
  private void handleSaveSkillToolbar() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;
	  
	  if (!saveResult)
		  throw new ServiceException("Error saving skill toolbar");
	  
  } //end handleSaveSkillToolbar()
  
  private void handleSaveBuildingPurchase() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;
	  
	  if (!saveResult)
		  throw new ServiceException("Error saving building purchase");
	  	
  } //end handleSaveBuildingPurchase()
  
  private void handleSaveBuildingUpgrade() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error sending upgrade order");
  	
  } //end handleSaveBuildingUpgrade()
  
  private void handleSaveBuildingUpgradeQuickFinish() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error sending quick finish order");
  	
  } //end handleSaveBuildingUpgradeQuickFinish()

  private void handlePurchaseResearch() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error sending research order");
  	
  } //end handlePurchaseResearch()
  
  private void handlePurchaseResearchQuickFinish() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error sending quick finish order");
  	
  } //end handlePurchaseResearchQuickFinish()
  
  /**
   * The server's quest tells the outcome. A parent ref id of 0 means not complete. Any other value
   * means the quest the request named is rewarded. A value of -1 means there is no follow-up, and
   * any other value means the returned quest is added as the next quest. Nothing happens without a
   * town.
   */
  private void handleCheckQuest() {
	  
	  Quest resultQuest = (Quest) _response;
	  
	  // The option was set to the quest's ref id when checkQuest was queued. It must be an
	  // Integer, or this unboxing cast fails.
	  int questRefId = (Integer) get_dataToSave().get_option();
	  
	  if (resultQuest.get_parentRefId() == 0) {
		  
		  if (_mainThread != null && _mainThread.get_town() != null)
			_mainThread.displayMessageBox(MessageFormatMaker.errorMessage(), MessageContentType.QUEST_ERROR, "Quest not complete");
		  
	  } else if (_mainThread != null && _mainThread.get_town() != null) {
		  
		  // Looked up in the session hero's quest list. If no entry has this ref id, no reward is
		  // given and only the quest window is refreshed.
		  Quest questCompleted = null;
		  //Get quest completed
		  for (int i = 0; i < _mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().size(); i++)
			  if (_mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_refId() == questRefId)
				  questCompleted = _mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i);
		  
		  //Handle reward
		  if (questCompleted != null) {
			  
			  // Each reward above zero adds an icon with its amount and raises the matching hero
			  // value. For example, alpha 50 and bravo 0 give one icon and 50 more alpha. After
			  // the message is shown, entries with this ref id are removed, and the next quest is
			  // added unless the parent ref id is -1.
			  String rewardIntroText = "You've been rewarded with";
			  
			  ArrayList<CachedImageWithText> rewardMessage = new ArrayList<CachedImageWithText>();
			  
			  //Check for reward
			  if (questCompleted.get_rewardResourceAlpha() > 0) {
				  
				  // The amount is shown as text on the global resource icon, using the message-box
				  // bottom text paint.
				  CachedImageWithText resourceText = new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_ALPHARESOURCE,
						  new BaseText(String.valueOf(questCompleted.get_rewardResourceAlpha()),
								  Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT) );
				  
				  rewardMessage.add(resourceText);
				  
				  //Set resources to hero
				  _mainThread.get_blewSession().get_playerSettings().get_hero().set_resourceAlpha(_mainThread.get_blewSession().get_playerSettings().get_hero().get_resourceAlpha()
						  + questCompleted.get_rewardResourceAlpha());
			  } //end if
			  
			//Check for reward
			  if (questCompleted.get_rewardResourceBravo() > 0) {
				  
				  CachedImageWithText resourceText = new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BRAVORESOURCE,
						  new BaseText(String.valueOf(questCompleted.get_rewardResourceBravo()),
								  Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT) );
				  
				  rewardMessage.add(resourceText);
				  
				  //Set resources to hero
				  _mainThread.get_blewSession().get_playerSettings().get_hero().set_resourceBravo(_mainThread.get_blewSession().get_playerSettings().get_hero().get_resourceBravo()
						  + questCompleted.get_rewardResourceBravo());
			  } //end if
			  
			//Check for reward
			  if (questCompleted.get_rewardResourceCharly() > 0) {
				  
				  CachedImageWithText resourceText = new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_CHARLYRESOURCE,
						  new BaseText(String.valueOf(questCompleted.get_rewardResourceCharly()),
								  Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT) );
				  
				  rewardMessage.add(resourceText);
				  
				  //Set resources to hero
				  _mainThread.get_blewSession().get_playerSettings().get_hero().set_resourceCharly(_mainThread.get_blewSession().get_playerSettings().get_hero().get_resourceCharly()
						  + questCompleted.get_rewardResourceCharly());
			  } //end if
			  
			//Check for reward
			  if (questCompleted.get_rewardResourceDelta() > 0) {
				  
				  CachedImageWithText resourceText = new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_DELTARESOURCE,
						  new BaseText(String.valueOf(questCompleted.get_rewardResourceDelta()),
								  Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT) );
				  
				  rewardMessage.add(resourceText);
				  
				  //Set resources to hero
				  _mainThread.get_blewSession().get_playerSettings().get_hero().set_resourceDelta(_mainThread.get_blewSession().get_playerSettings().get_hero().get_resourceDelta()
						  + questCompleted.get_rewardResourceDelta());
			  } //end if
			  
			//Check for reward
			  if (questCompleted.get_rewardBlewPoints() > 0) {
				  
				  // Blew points are handled like the four resources but go into the hero's points
				  // total.
				  CachedImageWithText resourceText = new CachedImageWithText(ResourceHolderType.GLOBAL, ResourceId.ICON_BLEWPOINTS,
						  new BaseText(String.valueOf(questCompleted.get_rewardBlewPoints()),
								  Constants.MESSAGEBOX_BOTTOMIMAGES_TEXT_PAINT) );
				  
				  rewardMessage.add(resourceText);
				  
				  //Set resources to hero
				  _mainThread.get_blewSession().get_playerSettings().get_hero().set_blewPoints(_mainThread.get_blewSession().get_playerSettings().get_hero().get_blewPoints()
						  + questCompleted.get_rewardBlewPoints());
			  } //end if
			  
			  //Display reward message
			  _mainThread.displayMessageBox(MessageFormatMaker.questReward(), MessageContentType.QUEST_REWARD, rewardIntroText, rewardMessage);
			  
			  //Remove completed quest from session
			  for (int i = 0; i < _mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().size(); i++)
				  if (_mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().get(i).get_refId() == questRefId)
					  _mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().remove(i);
			  
			  //Is there next quest?
			  if (resultQuest.get_parentRefId() != -1)
				  _mainThread.get_blewSession().get_playerSettings().get_hero().get_quests().add( new Quest(resultQuest) );
			  
		  } //end if
		  
		  //Refresh Quest selection window
		  if (_mainThread.get_town().get_questSelect() != null
				  && _mainThread.get_town().get_questSelect().get_dataBlockContainer() != null) {
			  
			  //Update quests
			  _mainThread.get_town().get_questSelect().get_dataBlockContainer().loadTab( _mainThread.get_blewSession().get_playerSettings().get_hero().get_quests() );
			  
		  } //end if
		  
	  } //end if
  	
  } //end handleCheckQuest()
  
  /**
   * As with the other Boolean handlers, a false result raises an error, and the shared failure
   * path then sends it to an alert.
   */
  private void handleSaveDefenseLine() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error updating defense line");
  	
  } //end handleSaveDefenseLine()
  
  private void handleFindPvpDuelOpponent() throws ServiceException {
	  
	  // A null response means no opponent was found. If one was found, while the main thread, the
	  // session and the town exist, the opponent is stored, the duel cost is taken from the hero,
	  // attack points are set to the town's power cell count, and the game moves to the offense
	  // line step.
	  DuelOpponent duelOpponent = (DuelOpponent) _response;

	  if (duelOpponent == null) {
		  
		  throw new ServiceException("Error finding an opponent"); 
		  
	  } else if (_mainThread != null && _session != null && _mainThread.get_town() != null) { //if opponent found
		  
		  //Set opponent details
		  _session.set_duelOpponent(duelOpponent);
		  
		  //Take resources
		  _session.get_playerSettings().get_hero().set_resourceAlpha(_session.get_playerSettings().get_hero().get_resourceAlpha()
				  - (TownConstants.REQUIRED_RESOURCES_TO_DUEL_BASE + ((_session.get_playerSettings().get_hero().get_level() - 12) * TownConstants.REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER)));
		  // Alpha and bravo each drop by the base cost plus the multiplier times (level - 12). For
		  // example, at level 14 that is the base plus twice the multiplier. Below level 12 the
		  // second term is negative, so the cost is lower than the base.
		  _session.get_playerSettings().get_hero().set_resourceBravo(_session.get_playerSettings().get_hero().get_resourceBravo()
				  - (TownConstants.REQUIRED_RESOURCES_TO_DUEL_BASE + ((_session.get_playerSettings().get_hero().get_level() - 12) * TownConstants.REQUIRED_RESOURCES_TO_DUEL_MULTIPLIER)));
		  // Charly drops by level × cells × the attack base, plus cells × (level - 10) × the
		  // attack multiplier. For example, at level 14 with 3 cells that is 42 × the attack base
		  // plus 12 × the attack multiplier.
		  _session.get_playerSettings().get_hero().set_resourceCharly(_session.get_playerSettings().get_hero().get_resourceCharly()
				  - ( _session.get_playerSettings().get_hero().get_level() * (_mainThread.get_town().get_powerCellsAmount() * TownConstants.ATTACK_POINTS_TO_CHARLY_TO_DUEL_BASE)
						  + _mainThread.get_town().get_powerCellsAmount() * ((_session.get_playerSettings().get_hero().get_level() - 10) * TownConstants.ATTACK_POINTS_TO_CHARLY_TO_DUEL_MULTIPLIER)) );
		  
		  //Set attack points
		  _session.get_playerSettings().get_hero().set_attackPoints( _mainThread.get_town().get_powerCellsAmount() );
				  
		  //Proceed to duel loading
		  _mainThread.set_step(Constants.STEP_WORLD_OFFENSELINE);
		  // Both the current step and the step to load are set to the offense line, so loading for
		  // the duel follows.
		  _mainThread.set_stepToLoad(Constants.STEP_WORLD_OFFENSELINE);
		  
	  } //end if else
  	
  } //end handleFindPvpDuelOpponent()
  
  private void handleFindPvpArenaToJoin() throws ServiceException {
  	
	  
	  
  } //end handleFindPvpArenaToJoin()
  
  private void handleSaveBillingPurchaseRequest() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error making purchase request");
  	
  } //end handleSaveBillingPurchaseRequest()
  
  private void handleSaveBillingConsumptionRequest() throws ServiceException {
	  
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error consuming purchase request");
  	
  } //end handleSaveBillingConsumptionRequest()
  
  private void handleCheckBillingPayload() throws ServiceException {
	  
	  // A false result means the purchase payload failed verification, and the error tells the
	  // user so.
	  boolean saveResult = (Boolean) _response;

	  if (!saveResult)
		  throw new ServiceException("Error purchasing. Authenticity verification failed.");
  	
  } //end handleCheckBillingPayload()
  
  /**
   * The slot is saved for a retry before it may be reset. The error is then cleared and the alert
   * raised. The loop is parked until the pop-up is answered. A game-result slot is kept, so the
   * next idle pass after the pop-up sends it again without a retry: the sync checks skip it
   * because it is already in the slot, and handleServerCallQueue leaves a non-empty slot in place.
   */
  private void displayErrorMessage(String message, boolean shouldBeSolved) {
		
	  _lastDataToSave = _dataToSave;
	  _mainThread.set_dataTransferError(null);
	  _mainThread.transferAlert(message, shouldBeSolved);
	  
	  //Game results are kept so they can be saved again
	  if ( (_dataToSave.get_actionToTake() != Constants.WILL_SAVE_GAME_RESULT)
			  && (_dataToSave.get_actionToTake() != Constants.WILL_SAVE_DUEL_GAME_RESULT) )
		  _dataToSave = new DataToSave(Constants.WILL_SAVE_NOTHING, null);

	  // These two settings together keep handleServerCalls from sending or handling anything until
	  // the user answers.
	  set_awaitingUserResponse(true);
	  set_awaitingServerResponse(false);

	  	  
  } //end displayErrorMessage()
  
  /**
   * Used for errors that are not ServiceExceptions. It raises the alert without a solve flag and
   * otherwise follows the same steps as the overload above.
   */
  private void displayErrorMessage(String message) {
		
	  _lastDataToSave = _dataToSave;
	  _mainThread.set_dataTransferError(null);
	  _mainThread.transferAlert(message);
	  
	  //Game results are kept so they can be saved again
	  if ( (_dataToSave.get_actionToTake() != Constants.WILL_SAVE_GAME_RESULT)
			  && (_dataToSave.get_actionToTake() != Constants.WILL_SAVE_DUEL_GAME_RESULT) )
		  _dataToSave = new DataToSave(Constants.WILL_SAVE_NOTHING, null);

	  set_awaitingUserResponse(true);
	  set_awaitingServerResponse(false);

	  	  
  } //end displayErrorMessage()

} //end class ServerCallerThread
