/*
 * Exception for service failures that carries a numeric code, a user-facing message and a
 * shouldBeSolved flag. The single-String constructor maps known server messages to Constants codes
 * and retry texts, while the other constructors set the fields directly.
 */
package torroZo.game.lite.BlewTD.service;

import torroZo.game.lite.BlewTD.Constants;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;
	private String _message;
	private int _code;
	/**
	 * Defaults to true, so every constructor that does not set it reports true.
	 */
	private boolean _shouldBeSolved = true; 
	
	public ServiceException() {
	}

	/**
	 * _message stays null and _code 0; getMessage returns the cause's toString.
	 */
	public ServiceException(Exception ex) {
		super(ex);
	}

	/**
	 * ERROR_NO_CONNECTION and both payload-verification texts get retry messages with
	 * shouldBeSolved true, and the no-opponent text sets it false. ERROR_SESSION_TIMEOUT sets only
	 * the code and leaves get_message null. Any other text gets ERROR_UNKNOWN with the raw
	 * message. A null message throws NullPointerException at the first equals.
	 */
	public ServiceException(String message){
		super(message);
		if (message.equals("ERROR_NO_CONNECTION")){
			//translate errors..
			//meaning could be asked to retry..
			_code = Constants.ERROR_NO_CONNECTION;
			_message = "Unable to connect, retry?";
			set_shouldBeSolved(true);
		}
		else if (message.equals("ERROR_SESSION_TIMEOUT")) 
		{
			_code = Constants.ERROR_SESSION_TIMEOUT;
		}
		else {
			//Specifics
			if (message.equals("checkBillingPayload - Invalid payload verification") || message.equals("Error purchasing. Authenticity verification failed.")){
				_code = Constants.ERROR_INVALID_PAYLOAD;
				_message = "Unable to verify your last purchase request, retry?";
				set_shouldBeSolved(true);
			}
			else if (message.equals("findDuelOpponent - No opponent was found")){
				_message = "No opponent found, retry?";
				_code = Constants.ERROR_NO_PVP_OPPONENT_FOUND;
				set_shouldBeSolved(false);
			}
			else {
				// Generic message
				_code = Constants.ERROR_UNKNOWN;
				_message = getMessage();
				set_shouldBeSolved(true);
			}
		}
	}
	
	/**
	 * Keeps shouldBeSolved at its default of true.
	 */
	public ServiceException(String message, int code){
		super(message);
		_message = message;
		_code = code;
	}

	/**
	 * _message stays null and _code stays 0 here.
	 */
	public ServiceException(String message, boolean shouldBeSolved) {
		super(message);
		_shouldBeSolved = shouldBeSolved;
	}

	public void set_code(int _code) {
		this._code = _code;
	}

	public int get_code() {
		return _code;
	}

	public void set_shouldBeSolved(boolean shouldBeSolved) {
		this._shouldBeSolved = shouldBeSolved;
	}

	public boolean get_shouldBeSolved() {
		return _shouldBeSolved;
	}

	public void set_message(String _message) {
		this._message = _message;
	}

	public String get_message() {
		return _message;
	}

	
}
