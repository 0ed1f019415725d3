// Stand-in for ksoap2's KvmSerializable (org.ksoap2.serialization), written here because ksoap2 is
// not served by the package registries this project builds from.
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * A class whose fields SoapSerializationEnvelope writes as the children of one request element,
 * in index order, named and typed by getPropertyInfo.
 */
public interface KvmSerializable {

	Object getProperty(int index);

	int getPropertyCount();

	@SuppressWarnings("rawtypes")
	void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);

	void setProperty(int index, Object value);
}
