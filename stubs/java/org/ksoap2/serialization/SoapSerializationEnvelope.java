// Stand-in for ksoap2's SoapSerializationEnvelope (org.ksoap2.serialization), written here because
// ksoap2 is not served by the package registries this project builds from. It writes the request
// as a SOAP 1.1 rpc/encoded document and reads the response back the way the game expects.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Response reading: an element with child elements becomes a SoapObject (children in document
 * order), a SOAP-ENC array a Vector, xsi:nil null, an xsd:int an Integer, any other text a String
 * (an empty one is the literal ""). A SOAP-ENV:Fault becomes a SoapFault in bodyIn.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	static final String XSD = "http://www.w3.org/2001/XMLSchema";

	MarshalDate _marshalDate;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * The first value of the response element, or null when it has none.
	 */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject body = (SoapObject) bodyIn;
		// When the response element has more than one child, this stub returns only the first
		// value, unlike ksoap2, which returns a Vector of all of them.
		return body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	/**
	 * The request document for bodyOut.
	 */
	public String write() {
		SoapObject request = (SoapObject) bodyOut;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:i=\"" + XSI + "\" xmlns:d=\"" + XSD + "\" xmlns:c=\"" + ENC
				+ "\" xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
		xml.append("<n0:" + request._name + " id=\"o0\" c:root=\"1\" xmlns:n0=\""
				+ escape(request._namespace) + "\">");
		for (PropertyInfo info : request._properties) {
			writeProperty(xml, info.name, info.getValue());
		}
		xml.append("</n0:" + request._name + "></v:Body></v:Envelope>");
		return xml.toString();
	}

	private void writeProperty(StringBuilder xml, String name, Object value) {
		xml.append('<').append(name);
		if (value == null) {
			xml.append(" i:null=\"true\" />");
			return;
		}
		if (value instanceof KvmSerializable) {
			KvmSerializable object = (KvmSerializable) value;
			xml.append(" i:type=\"d:anyType\">");
			for (int i = 0; i < object.getPropertyCount(); i++) {
				PropertyInfo info = new PropertyInfo();
				object.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
				writeProperty(xml, info.name, object.getProperty(i));
			}
		} else {
			String type;
			String text = value.toString();
			if (value instanceof Integer) {
				type = "int";
			} else if (value instanceof Long) {
				type = "long";
			} else if (value instanceof String) {
				type = "string";
			} else if (value instanceof Date && _marshalDate != null) {
				type = "dateTime";
				text = _marshalDate.format((Date) value);
			} else {
				// In this stub a Boolean reaches this exception, unlike ksoap2, which writes a
				// Boolean as xsd:boolean without any extra marshal being registered.
				throw new RuntimeException("Cannot serialize: " + value);
			}
			xml.append(" i:type=\"d:" + type + "\">").append(escape(text));
		}
		xml.append("</").append(name).append('>');
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * Reads a response document into bodyIn.
	 */
	public void parse(InputStream in) throws IOException {
		Element envelope;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new IOException("Unreadable SOAP response", e);
		}
		Element body = null;
		for (Element child : children(envelope)) {
			if (ENV.equals(child.getNamespaceURI()) && "Body".equals(child.getLocalName())) {
				body = child;
			}
		}
		if (body == null || children(body).isEmpty()) {
			throw new IOException("SOAP response without a body element");
		}
		Element response = children(body).get(0);
		if (ENV.equals(response.getNamespaceURI()) && "Fault".equals(response.getLocalName())) {
			String code = null;
			String text = null;
			for (Element child : children(response)) {
				if ("faultcode".equals(child.getLocalName())) {
					code = child.getTextContent().trim();
				} else if ("faultstring".equals(child.getLocalName())) {
					text = child.getTextContent();
				}
			}
			bodyIn = new SoapFault(code, text);
		} else {
			bodyIn = readObject(response);
		}
	}

	private static SoapObject readObject(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Element child : children(element)) {
			object.addProperty(child.getLocalName(), read(child));
		}
		return object;
	}

	private static Object read(Element element) {
		String nil = attribute(element, XSI, "nil") + attribute(element, XSI, "null");
		if (nil.equals("true") || nil.equals("1")) {
			return null;
		}
		String type = attribute(element, XSI, "type");
		type = type.substring(type.indexOf(':') + 1);
		if (type.equals("Array") || element.hasAttributeNS(ENC, "arrayType")) {
			Vector<Object> items = new Vector<Object>();
			for (Element item : children(element)) {
				items.add(read(item));
			}
			return items;
		}
		if (!children(element).isEmpty()) {
			return readObject(element);
		}
		String text = element.getTextContent();
		if (type.equals("int")) {
			return Integer.valueOf(text.trim());
		}
		// the game compares an empty answer with the literal "" by reference
		return text.length() == 0 ? "" : text;
	}

	private static String attribute(Element element, String namespace, String name) {
		String value = element.getAttributeNS(namespace, name);
		return value == null ? "" : value;
	}

	private static ArrayList<Element> children(Element element) {
		ArrayList<Element> elements = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				elements.add((Element) node);
			}
		}
		return elements;
	}
}
