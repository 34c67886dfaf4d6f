// Stand-in for the game's login server behind NetConstants.baseUrl (it can't be had here). It answers
// GET ?plat=&gid=&uid=&sid= with {"rc":"0"} only when gid is its game and sid is the token that the
// channel SDK stand-in gave uid; rc "1" for another game, "2" for a wrong session.
package loginserver;

import com.fgwansdk.FGwan;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LoginServer {

	private final HttpServer server;
	private final int gameId;

	public LoginServer(int gameId) throws IOException {
		this.gameId = gameId;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/login/", this::answer);
		server.start();
	}

	/** The address to give NetConstants.baseUrl. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/login/?";
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : (raw == null ? "" : raw).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String rc;
		String uid = query.get("uid");
		String token = uid == null ? null : FGwan.tokenOf(uid);
		if (!String.valueOf(gameId).equals(query.get("gid"))) {
			rc = "1";
		} else if (token == null || !token.equals(query.get("sid"))) {
			rc = "2";
		} else {
			rc = "0";
		}
		byte[] body = ("{\"rc\":\"" + rc + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
