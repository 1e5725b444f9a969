// Stand-in for the app's server (the real one can't be had here): a small HTTPS server on 127.0.0.1:443 that answers the app's JSON requests from stubs/server/data.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {
	private static final String DATA_FILE = "stubs/server/data.json";
	private static final String ADDRESS = "https://www.app-host.example";

	private static HttpsServer server;
	private static ExecutorService pool;
	private static JSONObject data;
	private static final List<String> feedbackTexts = new ArrayList<>();

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
			feedbackTexts.clear();
			HttpsServer s;
			try {
				s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
			} catch (BindException e) {
				// Another copy (perhaps from another class loader) already serves here.
				return;
			}
			s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			s.createContext("/", AppServer::handle);
			pool = Executors.newFixedThreadPool(4);
			s.setExecutor(pool);
			s.start();
			server = s;
		} catch (Exception e) {
			throw new IllegalStateException("stub server could not start", e);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		if (pool != null) {
			pool.shutdownNow();
			pool = null;
		}
	}

	public static synchronized List<String> feedbacks() {
		return new ArrayList<>(feedbackTexts);
	}

	private static SSLContext sslContext() throws Exception {
		String path = System.getProperty("javax.net.ssl.trustStore");
		String password = System.getProperty("javax.net.ssl.trustStorePassword", "");
		if (path == null) {
			throw new IllegalStateException("javax.net.ssl.trustStore is not set");
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(path)) {
			keyStore.load(in, password.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, password.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String answer;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
			JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
			JSONObject result = answer(exchange.getRequestURI().getPath(), request);
			if (result == null) {
				status = 404;
				result = new JSONObject().put("error", "not found");
			}
			answer = result.toString();
		} catch (JSONException e) {
			status = 400;
			answer = "{\"error\":\"bad json\"}";
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	// Works out the answer for one path; null means an unknown path.
	private static synchronized JSONObject answer(String path, JSONObject request) throws JSONException {
		switch (path) {
		case "/sys/appClientStart.action":
			return new JSONObject(data.getJSONObject("settings").toString()).put("server", ADDRESS);
		case "/art/getArticleByPage":
			return articlePage(request);
		case "/art/addOne":
			return addOne(request);
		case "/sys/checkNew.action":
			return new JSONObject(data.getJSONObject("newVersion").toString());
		case "/sys/qunList.action":
			return new JSONObject()
					.put("items", new JSONArray(data.getJSONArray("quns").toString()))
					.put("showQQTuiGuang", data.opt("showQQTuiGuang"));
		case "/sys/feedback.action":
			String content = request.optString("content", "");
			if (content.trim().isEmpty()) {
				return new JSONObject().put("error", "empty");
			}
			feedbackTexts.add(content);
			return new JSONObject().put("count", feedbackTexts.size());
		default:
			return null;
		}
	}

	private static JSONObject articlePage(JSONObject request) throws JSONException {
		int pageSize = request.optInt("pageSize", 0);
		int pageNum = request.optInt("pageNum", 0);
		String categoryId = String.valueOf(request.opt("categoryId"));
		JSONArray articles = data.getJSONArray("articles");
		JSONArray items = new JSONArray();
		if (pageSize > 0 && pageNum > 0) {
			int first = (pageNum - 1) * pageSize;
			int seen = 0;
			for (int i = 0; i < articles.length() && items.length() < pageSize; i++) {
				JSONObject article = articles.getJSONObject(i);
				if (!categoryId.equals(String.valueOf(article.opt("categoryId")))) {
					continue;
				}
				if (seen >= first) {
					items.put(new JSONObject(article.toString()));
				}
				seen++;
			}
		}
		return new JSONObject().put("items", items);
	}

	private static JSONObject addOne(JSONObject request) throws JSONException {
		Object id = request.opt("articleId");
		JSONArray articles = data.getJSONArray("articles");
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = articles.getJSONObject(i);
			if (sameId(article.opt("id"), id)) {
				int readTimes = article.optInt("readTimes", 0) + 1;
				article.put("readTimes", readTimes);
				return new JSONObject().put("id", article.opt("id")).put("readTimes", readTimes);
			}
		}
		return new JSONObject().put("error", "no such article");
	}

	// Ids match as numbers when both read as numbers (1, 1.0, "1"), otherwise as text.
	private static boolean sameId(Object a, Object b) {
		if (a == null || b == null) {
			return false;
		}
		try {
			return Double.parseDouble(a.toString()) == Double.parseDouble(b.toString());
		} catch (NumberFormatException e) {
			return a.toString().equals(b.toString());
		}
	}
}
