/*
 * Replacement for the Places nearby-search web service, which can't be reached here: a small
 * HTTP server (the JDK's HttpServer) that answers nearby searches from a data file of places,
 * stubs/places.tsv. Start it with: java -cp target/classes places.NearbySearchServer PORT [FILE]
 */
package places;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbySearchServer {
	public static final String PATH = "/maps/api/place/nearbysearch/json";
	private static final double EARTH_RADIUS_M = 6371000;

	/** Serves the places of data on 127.0.0.1; port 0 takes a free one. */
	public static HttpServer start(int port, File data) throws IOException {
		final List<String[]> places = new ArrayList<String[]>();
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && !line.trim().isEmpty())
				places.add(line.split("\t"));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = search(places, exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/places.tsv"));
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + PATH);
	}

	/** The places within radius metres of location whose types meet the requested ones. */
	static String search(List<String[]> places, String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		// The key parameter is ignored, so requests without one are answered, whereas the web
		// service replies REQUEST_DENIED.
		for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		double lat, lng, radius;
		try {
			String[] location = query.get("location").split(",");
			lat = Double.parseDouble(location[0]);
			lng = Double.parseDouble(location[1]);
			// The radius is not capped here, whereas the service allows at most 50,000 metres.
			radius = Double.parseDouble(query.get("radius"));
		} catch (RuntimeException e) {
			return "{\"status\":\"INVALID_REQUEST\",\"results\":[]}";
		}
		List<String> wanted = query.containsKey("types") ? Arrays.asList(query.get("types").split("\\|")) : null;

		StringBuilder results = new StringBuilder();
		// Every match comes back at once, with no 20-result page limit or next_page_token as in
		// the web service.
		for (int i = 0; i < places.size(); i++) {
			String[] place = places.get(i);
			List<String> types = Arrays.asList(place[4].split(","));
			double placeLat = Double.parseDouble(place[1]);
			double placeLng = Double.parseDouble(place[2]);
			if (distance(lat, lng, placeLat, placeLng) > radius || (wanted != null && Collections.disjoint(wanted, types)))
				continue;
			if (results.length() > 0)
				results.append(',');
			// place_id is the place's 1-based index among the loaded places rather than an opaque
			// id as the service gives.
			results.append("{\"geometry\":{\"location\":{\"lat\":").append(placeLat).append(",\"lng\":").append(placeLng)
					.append("}},\"name\":").append(quote(place[0])).append(",\"vicinity\":").append(quote(place[3]))
					.append(",\"place_id\":\"place").append(i + 1).append("\",\"types\":[");
			for (int t = 0; t < types.size(); t++)
				results.append(t > 0 ? "," : "").append(quote(types.get(t)));
			results.append("]}");
		}
		return "{\"status\":\"" + (results.length() > 0 ? "OK" : "ZERO_RESULTS") + "\",\"results\":[" + results + "]}";
	}

	/** Great-circle distance in metres (haversine). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
