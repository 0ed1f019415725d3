// Stand-in for ksoap2's SoapEnvelope (org.ksoap2), written here because ksoap2 is not served by
// the package registries this project builds from. Only the members the game calls are present.
package org.ksoap2;

/**
 * A SOAP envelope: what goes out (bodyOut) and what came back (bodyIn).
 */
public class SoapEnvelope {

	/** SOAP 1.1, the only version the game asks for. */
	public static final int VER11 = 110;

	/** The parsed response body: a SoapObject, or a SoapFault when the server answered a fault. */
	public Object bodyIn;

	/** The request, a SoapObject set by setOutputSoapObject. */
	public Object bodyOut;

	/**
	 * @param version the SOAP version; only SOAP 1.1 is written and read
	 */
	public SoapEnvelope(int version) {
	}
}
