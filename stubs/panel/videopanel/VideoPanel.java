/*
 * Stand-in for the video panel (a PHP service at www.video-panel.example), which can't be had here.
 * GET /android_panel/services/video_listesi.php?id=N answers the "item"s (baslik, youtube, tarih)
 * of category N from videos.tsv beside this file; an id it doesn't hold gets an empty list.
 * Alone: java stubs/panel/videopanel/VideoPanel.java PORT (from the project's folder).
 * The app reaches it through the JVM's proxy settings: http.proxyHost=127.0.0.1, http.proxyPort=PORT.
 */
package videopanel;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VideoPanel {

	/** Serves videos.tsv on 127.0.0.1:port (0 picks a free port); its stop(0) ends it. */
	public static HttpServer start(int port) throws IOException {
		final List<String> videos = Files.readAllLines(Paths.get("stubs/panel/videopanel/videos.tsv"), StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/android_panel/services/video_listesi.php", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			byte[] body = items(videos, query != null && query.startsWith("id=") ? query.substring(3) : "");
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** The items of category id: each line of videos is id, baslik, youtube, tarih, split by tabs. */
	static byte[] items(List<String> videos, String id) throws IOException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("items");
			doc.appendChild(root);
			for (String line : videos) {
				String[] fields = line.split("\t");
				if (fields.length != 4 || !fields[0].equals(id)) {
					continue;
				}
				Element item = doc.createElement("item");
				String[] tags = { "baslik", "youtube", "tarih" };
				for (int i = 0; i < tags.length; i++) {
					Element child = doc.createElement(tags[i]);
					child.setTextContent(fields[i + 1]);
					item.appendChild(child);
				}
				root.appendChild(item);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
			return out.toByteArray();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("video panel stand-in on 127.0.0.1:" + args[0]);
	}
}
