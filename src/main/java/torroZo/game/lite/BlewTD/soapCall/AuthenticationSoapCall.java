package torroZo.game.lite.BlewTD.soapCall;

import torroZo.game.lite.BlewTD.service.AuthenticationResponse;
import torroZo.game.lite.BlewTD.service.ServiceException;

import java.util.ArrayList;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Static helpers that send register and login requests as SOAP 1.1 calls to the authentication
 * server whose URL is built from the given protocol prefix.
 */
public class AuthenticationSoapCall {

	/**
	 * This method register a user name with the authentication servers.
	 * 
	 * @param urlProtocol the protocol prefix of the server url
	 * @param username the user name to register
	 * @param phoneId the id of the phone
	 * @return the server's result and error message
	 * @throws Exception if the call fails or the server returns a fault
	 */
	public static AuthenticationResponse registerUser(String urlProtocol,
			String username, String phoneId) throws Exception {
		SoapObject soapRequest;
		SoapSerializationEnvelope envelope;
		HttpTransportSE httpTransport;

		soapRequest = new SoapObject(
				urlProtocol
						+ "www.towergame.example/AuthenticationServer/WebService/server.php",
				"register");
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(soapRequest);

		soapRequest.addProperty("username", username);
		soapRequest.addProperty("phoneid", phoneId);

		// The transport points at the WSDL URL of the same server the request namespace names.
		httpTransport = new HttpTransportSE(
				urlProtocol
						+ "www.towergame.example/AuthenticationServer/WebService/server.php?wsdl");
		try {
			/* Handle HTTP Header */
			ArrayList<HeaderProperty> headerPropertyArrayList = new ArrayList<HeaderProperty>();
			// The header list goes with the call, so every request asks the server to close the
			// connection when it is done.
			headerPropertyArrayList
					.add(new HeaderProperty("Connection", "close"));

			// send the soap request
			httpTransport.call(
					urlProtocol
							+ "www.towergame.example/AuthenticationServer/WebService/authenticator#register",
					envelope, headerPropertyArrayList);

			SoapObject soapResult;

			try {
				// getResponse throws SoapFault when the body holds a fault, which is handled
				// below.
				soapResult = (SoapObject) envelope.getResponse();
			} catch (SoapFault fault) {
				// the server answered with a fault, pass its code on
				throw new ServiceException(((SoapFault) envelope.bodyIn).faultcode);
			} catch (ClassCastException e) {
				// the response isn't a SoapObject, so read the body instead
				soapResult = (SoapObject) envelope.bodyIn;
			}

			// the property numbers correspond to the order the server
			// returns them in
			String attrResult = soapResult.getProperty(0).toString();
			// The response is read by position: index 0 is the result and index 1 is the error
			// message, so a reply with fewer than two properties throws.
			String attrErrMessage = soapResult.getProperty(1).toString();

			// populate the AuthenticationResponse structure and return
			AuthenticationResponse authenticationResponse = new AuthenticationResponse(
					attrResult, attrErrMessage);

			return authenticationResponse;
		} catch (Exception ex) {
			// Every failure is printed and then rethrown unchanged, so registerUser never reports
			// an error through its return value.
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * This method logs a user in with the authentication servers.
	 * 
	 * @param urlProtocol the protocol prefix of the server url
	 * @param username the user name to log in
	 * @param phoneId the id of the phone
	 * @param appVersion the version of the app
	 * @return the server's result and error message
	 * @throws Exception if the call fails over a protocol other than https
	 */
	public static AuthenticationResponse loginUser(String urlProtocol,
			String username, String phoneId, String appVersion)
			throws Exception {
		SoapObject soapRequest;
		SoapSerializationEnvelope envelope;
		HttpTransportSE httpTransport;
		AuthenticationResponse response;

		// This builds the same request as registerUser, with the "login" method and an extra
		// appVersion property.
		soapRequest = new SoapObject(
				urlProtocol
						+ "www.towergame.example/AuthenticationServer/WebService/server.php",
				"login");
		envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.setOutputSoapObject(soapRequest);

		soapRequest.addProperty("username", username);
		soapRequest.addProperty("phoneid", phoneId);
		soapRequest.addProperty("appVersion", appVersion);

		httpTransport = new HttpTransportSE(
				urlProtocol
						+ "www.towergame.example/AuthenticationServer/WebService/server.php?wsdl");
		try {
			/* Handle HTTP Header */
			ArrayList<HeaderProperty> headerPropertyArrayList = new ArrayList<HeaderProperty>();
			headerPropertyArrayList
					.add(new HeaderProperty("Connection", "close"));

			// send the soap request
			httpTransport.call(
					urlProtocol
							+ "www.towergame.example/AuthenticationServer/WebService/authenticator#login",
					envelope, headerPropertyArrayList);

			SoapObject soapResult;

			try {
				// Unlike registerUser, a SOAP fault here is returned as a response with an empty
				// result and the fault code as its message.
				soapResult = (SoapObject) envelope.getResponse();
			} catch (SoapFault fault) {
				// the server answered with a fault, return its code
				return new AuthenticationResponse("",
						((SoapFault) envelope.bodyIn).faultcode);
			} catch (ClassCastException e) {
				// the response isn't a SoapObject, so read the body instead
				soapResult = (SoapObject) envelope.bodyIn;
			}

			// the property numbers correspond to the order the server
			// returns them in
			String attrResult = soapResult.getProperty(0).toString();
			String attrErrMessage = soapResult.getProperty(1).toString();

			// populate the AuthenticationResponse structure and return
			response = new AuthenticationResponse(attrResult, attrErrMessage);

			return response;
		} catch (Exception ex) {
			ex.printStackTrace();
			// over https, report the failure instead of throwing it
			if (!"https://".equals(urlProtocol)) {
				throw ex;
			} else {
				response = new AuthenticationResponse("UNKNOWN",
						ex.getMessage());
				return response;
			}
		}
	}
}
