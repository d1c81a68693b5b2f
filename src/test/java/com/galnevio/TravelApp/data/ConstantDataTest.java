/*
 * Checks the helpers in ConstantData and Util on Robolectric: dp conversion at two densities,
 * network detection for connected, connecting and absent networks, and openUrl against a local
 * HTTP server that echoes the method and query.
 */
package com.galnevio.TravelApp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConstantDataTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void dpBecomeWholePixelsForTheDensity() {
		// The default density is 1.0, so 5 dp is 5 px.
		assertEquals(5, ConstantData.convertDpToPixel(5, app));
		RuntimeEnvironment.setQualifiers("hdpi");
		// hdpi is 1.5: 5 times 1.5 is 7.5, truncated to 7.
		assertEquals(7, ConstantData.convertDpToPixel(5, app));
	}

	@Test
	public void internetIsAvailableOnlyWhenConnected() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric starts with a connected active network.
		assertTrue(ConstantData.isInternetConnectionAvailable(app));

		// A network that is still connecting is not yet connected, so the check fails.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertFalse(ConstantData.isInternetConnectionAvailable(app));
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(ConstantData.isInternetConnectionAvailable(app));
	}

	@Test
	public void openUrlReturnsTheBodyOfTheRequestWithItsMethod() throws Exception {
		// Bound to loopback on port 0, letting the system choose a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/echo", exchange -> {
			// The non-ASCII word checks that the body is decoded as UTF-8.
			byte[] body = (exchange.getRequestMethod() + " Küste " + exchange.getRequestURI().getQuery())
					.getBytes(StandardCharsets.UTF_8);
			// The length is in bytes, not characters, since "ü" takes two UTF-8 bytes.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			assertEquals("GET Küste a=1", Util.openUrl(base + "/echo?a=1", "GET", null));
			try {
				// /missing has no context, so the server answers 404 and openUrl throws
				// FileNotFoundException.
				Util.openUrl(base + "/missing", "GET", null);
				throw new AssertionError("a 404 gives no body");
			} catch (FileNotFoundException expected) {
			}
		} finally {
			server.stop(0);
		}
	}
}
