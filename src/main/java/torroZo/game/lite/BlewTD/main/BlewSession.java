package torroZo.game.lite.BlewTD.main;

import torroZo.game.lite.BlewTD.BlewTDThread;
import torroZo.game.lite.BlewTD.business.gameSettings.GameResult;
import torroZo.game.lite.BlewTD.business.gameSettings.PlayerSettings;
import torroZo.game.lite.BlewTD.service.DataToSave;
import torroZo.game.lite.BlewTD.townBusiness.offenseLine.OffenseGameResult;
import torroZo.game.lite.BlewTD.townBusiness.pvp.DuelOpponent;

/**
 * Per-user session that routes server requests through the shared ServerCallerThread, either
 * blocking until a reply or queueing and returning at once.
 */
public class BlewSession {
	private String _userName;
	private String _sessionKey;
	private PlayerSettings _playerSettings;
	private DuelOpponent _duelOpponent;
	private GameResult _gameResult;
	private OffenseGameResult _duelGameResult;
	private OffenseGameResult _offenseGameResult;
	private ServerCallerThread _serverCallerThread;
	private BlewTDThread _mainThread;
	private boolean _isSyncSave;
	private boolean _isTransferingData = false;
	

	public boolean get_isSyncSave() {
		return _isSyncSave;
	}

	public void set_isSyncSave(boolean mIsSyncSave) {
		this._isSyncSave = mIsSyncSave;
	}

	public void set_isTransferingData(boolean mIsTransferingData) {
		this._isTransferingData = mIsTransferingData;
	}
	
	public boolean get_isTransferingData() {
		return _isTransferingData;
	}
	
	public ServerCallerThread get_serverCallerThread() {
		return _serverCallerThread;
	}

	public void set_serverCallerThread(ServerCallerThread mServerCallerThread) {
		this._serverCallerThread = mServerCallerThread;
	}

	public void set_userName(String userName)
	{
		_userName = userName;		
	}
	
	public String get_userName()
	{
		return _userName;
	}

	public void set_sessionKey(String sessionKey)
	{
		_sessionKey = sessionKey;		
	}
	
	public String get_sessionKey()
	{
		return _sessionKey;
	}
	
	public void set_playerSettings(PlayerSettings playerSettings)
	{
		_playerSettings = playerSettings;		
	}
	
	public PlayerSettings get_playerSettings()
	{
		return _playerSettings;
	}
	
	public void set_duelOpponent(DuelOpponent duelOpponent)
	{
		_duelOpponent = duelOpponent;		
	}
	
	public DuelOpponent get_duelOpponent()
	{
		return _duelOpponent;
	}

	public void set_gameResult(GameResult _gameResult) {
		this._gameResult = _gameResult;
	}

	public GameResult get_gameResult() {
		return _gameResult;
	}
	
	public void set_duelGameResult(OffenseGameResult _gameResult) {
		this._duelGameResult = _gameResult;
	}

	public OffenseGameResult get_duelGameResult() {
		return _duelGameResult;
	}
	
	public void set_offenseGameResult(OffenseGameResult _gameResult) {
		this._offenseGameResult = _gameResult;
	}

	public OffenseGameResult get_offenseGameResult() {
		return _offenseGameResult;
	}
	
	
	
	//Constructor takes the handle to the main thread as a param.
	public BlewSession(ServerCallerThread _mServerCallerThread, BlewTDThread mMainThread)
	{
		_mainThread = mMainThread;
		_serverCallerThread = _mServerCallerThread;		
	}
	
	//A good deal of the time we are going to want to just script the call, wait for the response and continue.
	//By putting the calls that are going to be "thread safe" in here we make it easier to handle exceptions.
	public Object syncServerCall(DataToSave dataToSave){
		// Data is queued before the flag is raised: the caller thread clears the flag on each cycle
		// that finds the queue empty, so raised first it could be cleared before the data is queued.
		_serverCallerThread.queueDataToSave(dataToSave);
		//Set our semaphore
		set_isSyncSave(true);
		
		//Handle altering the message box
		if (_mainThread.get_messageBox().get_isVisible())
			_mainThread.get_messageBox().quickHideMessageBox();
		
		//Wait for our semaphore to be released
		while (_isSyncSave && !_serverCallerThread.get_awaitingUserResponse()) {
			try {
				Thread.sleep(250);
				// Rendering is requested every 250 ms so the screen keeps drawing while this
				// thread blocks.
				_mainThread.get_panel().requestRender();
			} catch (InterruptedException e) {
				//Interrupted while waiting; keep waiting for the response.
				e.printStackTrace();
			}			
		}
		// Returns whatever response the caller thread currently holds; this may be null.
		return _serverCallerThread.get_response();		
	}

	//Utility overloads which convert to a DataToSave object
	public void syncServerCall(int actionToTake){
		syncServerCall(new DataToSave(actionToTake, null));
	}
	public void syncServerCall(int actionToTake, Object option){
		syncServerCall(new DataToSave(actionToTake, option));
	}
	
	
	//For some routines this is better to use if you know you will be getting a boolean result.
	public boolean syncServerCallForBoolean(int actionToTake){
		boolean value = false;
		
		Object response = syncServerCall(new DataToSave(actionToTake, null));	
		try{
			// A response that is not a Boolean throws ClassCastException here, which is caught, so
			// the result falls back to false.
			Boolean result = (Boolean)response;
			if (result != null)
				value = result;
			}catch(Exception ex){
				System.out.println("Exception in syncServerCallForBoolean: " + ex.getMessage());
			}
		return value;		
	}

	public boolean syncServerCallForBoolean(int actionToTake, Object option){
		Object response = syncServerCall(new DataToSave(actionToTake, option));	
		// Unlike the overload above, a non-Boolean response throws ClassCastException to the
		// caller; a null response gives false.
		Boolean result =(Boolean)response;
		return result != null && result;		
	}
	
	public void asyncServerCall(DataToSave dataToSave){
		// Returns without waiting and without setting the sync flag; the response is never read
		// here.
		_serverCallerThread.queueDataToSave(dataToSave);
	}

	//Utility overloads which convert to a DataToSave object
	public void asyncServerCall(int actionToTake){
		asyncServerCall(new DataToSave(actionToTake, null));
	}
	public void asyncServerCall(int actionToTake, Object option){
		asyncServerCall(new DataToSave(actionToTake, option));
	}
	
	
}
