/*
 * Runs Tool's HTTP helpers against an in-process HttpServer on a fresh loopback port for each
 * test. It checks the form encoding of POST maps, the decoding of GET bodies, the error codes
 * carried by ServiceException and blank-string detection.
 */
package com.synetec.lwfs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tool's HTTP helpers against a loopback server: /echo answers with the request's body, /missing
 * with 404.
 */
public class ToolTest {

	private HttpServer server;
	private String base;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			// An empty request body, as a GET sends, is answered with fixed text so sendHttpGet
			// has a body to decode.
			if (body.length == 0) {
				body = "公告".getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.createContext("/missing", exchange -> {
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void postSendsTheMapAsAFormAndGetReturnsTheBody() throws Exception {
		assertEquals("name=%E5%BC%A0%E4%B8%89",
				Tool.sendHttpPost(base + "/echo", Collections.singletonMap("name", "张三"), " "));
		assertEquals("公告", Tool.sendHttpGet(base + "/echo", "UTF-8"));
	}

	@Test
	public void failuresCarryTheHttpStatusOrCode500() throws Exception {
		assertCode(404, () -> Tool.sendHttpPost(base + "/missing", null, "UTF-8"));
		assertCode(404, () -> Tool.sendHttpGet(base + "/missing", null));
		// With the server stopped the connection fails, and Tool reports that as code 500 whatever
		// the charset.
		server.stop(0);
		assertCode(500, () -> Tool.sendHttpPost(base + "/echo", null, null));
		assertCode(500, () -> Tool.sendHttpGet(base + "/echo", ""));
	}

	@Test
	public void emptyStrings() {
		assertTrue(Tool.isEmptyString(null));
		assertTrue(Tool.isEmptyString(" \t"));
		assertFalse(Tool.isEmptyString("a"));
	}

	private interface Call {
		void run() throws ServiceException;
	}

	private static void assertCode(int code, Call call) {
		try {
			call.run();
			fail("no ServiceException");
		} catch (ServiceException e) {
			assertEquals(code, e.getErrorCode());
		}
	}
}
