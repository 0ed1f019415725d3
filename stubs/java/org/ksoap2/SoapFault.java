// Stand-in for ksoap2's SoapFault (org.ksoap2), written here because ksoap2 is not served by the
// package registries this project builds from. Only the members the game calls are present.
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP fault read from a response body. The game reads faultcode.
 */
public class SoapFault extends IOException {

	private static final long serialVersionUID = 1L;

	public String faultcode;

	public SoapFault(String faultcode, String faultstring) {
		// Unlike here, ksoap2's message is faultstring alone.
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
	}
}
