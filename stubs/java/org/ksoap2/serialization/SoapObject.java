// Stand-in for ksoap2's SoapObject (org.ksoap2.serialization), written here because ksoap2 is not
// served by the package registries this project builds from.
package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * A SOAP struct: a namespace, a name and its properties in document order. Requests are built
 * from one; each response element with child elements is read into one.
 */
public class SoapObject {

	final String _namespace;
	final String _name;
	final ArrayList<PropertyInfo> _properties = new ArrayList<PropertyInfo>();

	public SoapObject(String namespace, String name) {
		_namespace = namespace;
		_name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		// Type stays null; ksoap2 takes it from the value.
		PropertyInfo info = new PropertyInfo();
		info.setName(name);
		info.setValue(value);
		return addProperty(info);
	}

	public SoapObject addProperty(PropertyInfo info) {
		_properties.add(info);
		return this;
	}

	public Object getProperty(int index) {
		return _properties.get(index).getValue();
	}

	public int getPropertyCount() {
		return _properties.size();
	}
}
