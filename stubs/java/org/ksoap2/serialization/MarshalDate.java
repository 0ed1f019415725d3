// Stand-in for ksoap2's MarshalDate (org.ksoap2.serialization), written here because ksoap2 is not
// served by the package registries this project builds from.
package org.ksoap2.serialization;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lets an envelope write java.util.Date values, as xsd:dateTime in ISO 8601 UTC.
 */
public class MarshalDate {

	public void register(SoapSerializationEnvelope envelope) {
		envelope._marshalDate = this;
	}

	String format(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}
}
