// Stand-in for ksoap2's HttpTransportSE (org.ksoap2.transport), written here because ksoap2 is not
// served by the package registries this project builds from. It POSTs the envelope over
// java.net.HttpURLConnection and parses the answer, a fault too (HTTP 500 included).
//
// THE SETTING "blewtd.server": the game names its own server hosts, which must never be called.
// The Java system property blewtd.server (e.g. -Dblewtd.server=http://127.0.0.1:8765) replaces
// the scheme, host and port of every URL given here; the path and the query are kept. Without the
// setting no connection is made: each call fails with an IOException, as when offline.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

	private String _url;

	public HttpTransportSE(String url) {
		_url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		call(soapAction, envelope, null);
	}

	public void call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers) throws IOException {
		// Only a SoapSerializationEnvelope is accepted here; any other SoapEnvelope throws
		// ClassCastException, while ksoap2's transport writes any envelope.
		SoapSerializationEnvelope soapEnvelope = (SoapSerializationEnvelope) envelope;
		byte[] request = soapEnvelope.write().getBytes("UTF-8");

		HttpURLConnection connection = (HttpURLConnection) new URL(get_serverUrl()).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", soapAction);
		if (headers != null) {
			for (HeaderProperty header : headers) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		connection.setFixedLengthStreamingMode(request.length);
		try {
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + connection.getResponseCode() + " without a body");
			}
			try {
				soapEnvelope.parse(in);
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private String get_serverUrl() throws IOException {
		String server = System.getProperty("blewtd.server");
		if (server == null || server.length() == 0) {
			throw new IOException("No server: the setting blewtd.server is not set");
		}
		return server.replaceAll("/+$", "") + new URL(_url).getFile();
	}
}
