/*
 * Stand-in for the statistics server and the IP-lookup service, which cannot be had here.
 * It listens on the address of the system property sinog.stats.url (see README.md):
 * - POST .../FCTApp/appstat/<name>.action: un-gzips the body, parses it as JSON, keeps the record
 *   under the action's name and answers rescode "0000"; a body that does not parse gets "9999".
 * - .../iplookup/...: answers "var remote_ip_info = {...};" with the caller's own address as start/end.
 */
package standin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class StatsServer {

	private static StatsServer running;

	private final ObjectMapper mapper = new ObjectMapper()
			.enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);
	private final Map<String, List<JsonNode>> received = new LinkedHashMap<String, List<JsonNode>>();
	private final HttpServer server;

	private StatsServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/FCTApp/appstat/", this::action);
		server.createContext("/iplookup/", this::ipLookup);
		server.start();
	}

	/** Starts the stand-in on the port of sinog.stats.url, once per JVM. */
	public static synchronized StatsServer ensureStarted() throws IOException {
		if (running == null) {
			running = new StatsServer(URI.create(System.getProperty("sinog.stats.url")).getPort());
		}
		return running;
	}

	/** Stops the stand-in, so that senders meet a refused connection until it is started again. */
	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	/** Records that arrived at the action, e.g. "sendEventInfo", oldest first. */
	public synchronized List<JsonNode> received(String action) {
		List<JsonNode> list = received.get(action);
		return list == null ? new ArrayList<JsonNode>() : new ArrayList<JsonNode>(list);
	}

	public synchronized Map<String, List<JsonNode>> all() {
		return new LinkedHashMap<String, List<JsonNode>>(received);
	}

	public synchronized void clear() {
		received.clear();
	}

	private void action(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".action", "");
		String answer;
		try {
			byte[] body = new GZIPInputStream(exchange.getRequestBody()).readAllBytes();
			JsonNode record = mapper.readTree(new String(body, StandardCharsets.UTF_8));
			synchronized (this) {
				received.computeIfAbsent(name, k -> new ArrayList<JsonNode>()).add(record);
			}
			answer = "{\"rescode\":\"0000\",\"resdesc\":\"ok\"}";
		} catch (IOException e) {
			answer = "{\"rescode\":\"9999\",\"resdesc\":\"bad body\"}";
		}
		reply(exchange, answer);
	}

	private void ipLookup(HttpExchange exchange) throws IOException {
		String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
		reply(exchange, "var remote_ip_info = {\"ret\":1,\"start\":\"" + ip + "\",\"end\":\"" + ip
				+ "\",\"country\":\"\",\"province\":\"\",\"city\":\"\",\"district\":\"\",\"isp\":\"\",\"type\":\"\",\"desc\":\"\"};");
	}

	private static void reply(HttpExchange exchange, String text) throws IOException {
		exchange.getRequestBody().readAllBytes();
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
