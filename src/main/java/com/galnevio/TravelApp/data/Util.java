/*
 * Fetches a URL in one blocking call and hands back the whole body as a string once the stream has
 * been read to its end.
 */
package com.galnevio.TravelApp.data;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

	/**
	 * Sends a request with the given HTTP method and returns the response body as UTF-8 text.
	 * params is not sent; the only caller passes null.
	 */
	public static String openUrl(String url, String method, Bundle params) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		// For an error status such as 404 this throws, FileNotFoundException in that case, before
		// any body is read.
		InputStream in = connection.getInputStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 only at end of stream, and each pass copies just the bytes read.
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			// Decoding happens once over all bytes, so a multi-byte character split across two
			// 1024-byte reads still comes out whole.
			return out.toString("UTF-8");
		} finally {
			// Runs both on a normal return and when reading throws.
			in.close();
			connection.disconnect();
		}
	}
}
