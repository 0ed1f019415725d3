// Stand-in for ksoap2's PropertyInfo (org.ksoap2.serialization), written here because ksoap2 is
// not served by the package registries this project builds from.
package org.ksoap2.serialization;

/**
 * A named, typed value of a SoapObject or KvmSerializable.
 */
public class PropertyInfo {

	public static final Class<?> INTEGER_CLASS = Integer.class;

	public static final Class<?> STRING_CLASS = String.class;

	public String name;

	public Object type;

	private Object _value;

	public PropertyInfo() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(Object type) {
		this.type = type;
	}

	public void setValue(Object value) {
		_value = value;
	}

	Object getValue() {
		return _value;
	}
}
