/*
 * Plain holder for the outcome of a register or login call returned by SoapAuthenticationService,
 * made of a result string and an error message. Both fields are set by the two-argument
 * constructor or by the setters, and both are null after the no-argument constructor.
 */
package torroZo.game.lite.BlewTD.service;

public class AuthenticationResponse {

	private String _result;
	private String _errorMessage;
	
	public void set_result(String _result) {
		this._result = _result;
	}

	public String get_result() {
		return _result;
	}

	public void set_errorMessage(String _errorMessage) {
		this._errorMessage = _errorMessage;
	}

	public String get_errorMessage() {
		return _errorMessage;
	}

	public AuthenticationResponse() {
		
	}
	public AuthenticationResponse(String result,String errorMessage) {
		_result = result;
		_errorMessage = errorMessage;
	}
	
}
