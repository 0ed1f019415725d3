// Stand-in for ksoap2's HeaderProperty (org.ksoap2), written here because ksoap2 is not served by
// the package registries this project builds from.
package org.ksoap2;

/**
 * One HTTP request header that HttpTransportSE sends with a call.
 */
public class HeaderProperty {

	private String _key;
	private String _value;

	public HeaderProperty(String key, String value) {
		_key = key;
		_value = value;
	}

	public String getKey() {
		return _key;
	}

	public String getValue() {
		return _value;
	}
}
