/*
 * Thin static front for AuthenticationSoapCall. Register and login replace each null username,
 * phone id or app version with an empty string, then pass the arguments on and return the
 * resulting AuthenticationResponse, letting any exception propagate. The protocol argument is
 * passed as given.
 */
package torroZo.game.lite.BlewTD.service;

import torroZo.game.lite.BlewTD.soapCall.AuthenticationSoapCall;

public class SoapAuthenticationService {

	public static AuthenticationResponse registerUser(String protocol, String username,String phoneid) throws Exception {
		if (username == null)
			username = "";
		
		if (phoneid == null)
			phoneid = "";
		
		return AuthenticationSoapCall.registerUser(protocol,username,phoneid);
	}
	public static AuthenticationResponse loginUser(String protocol, String username,String phoneid,String appVersion) throws Exception {
		//Check parms are not null
		if (username == null)
			username = "";
		if (phoneid == null)
			phoneid = "";
		if (appVersion == null)
			appVersion = "";
		return AuthenticationSoapCall.loginUser(protocol,username,phoneid,appVersion);
	}
}
