package net.quanezo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Fetches the video panel's answer and reads its "item" elements. */
public class XMLfunction {

	/** The body of an HTTP GET of url, or null when the request fails or is not answered with 200. */
	public static String getXML(String url) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = con.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) > 0) {
					body.write(buffer, 0, n);
				}
				return body.toString("UTF-8");
			} finally {
				con.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/** The parsed document, or null for null, empty or malformed xml. */
	public static Document XMLfromString(String xml) {
		if (xml == null || xml.length() == 0) {
			return null;
		}
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return null;
		}
	}

	/** How many "item" elements doc holds; 0 for null. */
	public static int numResults(Document doc) {
		return doc == null ? 0 : doc.getElementsByTagName("item").getLength();
	}

	/** The text of item's first element named tag, or "" when it has none. */
	public static String getValue(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
	}
}
