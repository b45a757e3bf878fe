/*
 * Wraps a java.net.URLConnection behind the HttpRequest interface: the constructor opens it from a
 * URL, addHeader sets request properties, execute connects, and the getters read status, headers
 * and body. Headers must be added before execute or any response getter, because URLConnection
 * rejects new request properties once connected. ConnectionFactory builds one instance per URL
 * string for RequestManager.
 */
package app.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.net.request.RequestManager;

public class HttpConnection implements HttpRequest {

	protected URLConnection connection;

	/**
	 * A malformed string fails here with MalformedURLException, which is an IOException, before
	 * any connection object exists.
	 */
	public HttpConnection(String url, Options options) throws IOException {
		this(new URL(url), options);

	}

	public HttpConnection(URL url, Options options) throws IOException {
		connection = url.openConnection();

	}

	@Override
	public void addHeader(String key, String value) {
		connection.addRequestProperty(key, value);
	}

	@Override
	public String getHeader(String key) {
		return connection.getHeaderField(key);
	}

	@Override
	public Map<String, List<String>> getRequestProperties() {
		// Valid only before connecting; URLConnection throws IllegalStateException once execute or
		// a response getter has run.
		return connection.getRequestProperties();
	}

	@Override
	public Map<String, List<String>> getHeaderFields() {
		return connection.getHeaderFields();
	}

	@Override
	public void execute() throws IOException {
		connection.connect();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		InputStream is = connection.getInputStream();
		return is;
	}

	@Override
	public boolean isCached(String key, long timetoout) {
		return false;
	}

	public static class Options {
	}

	public static class ConnectionFactory implements RequestManager.RequestFactory {

		public ConnectionFactory() {
			this(null);
		}

		public ConnectionFactory(Options options) {
		}

		@Override
		public HttpRequest create(String url) throws IOException {
			return new HttpConnection(url, null);
		}
	}

	@Override
	public int getResponseCode() throws IOException {
		// HTTP and HTTPS connections are both HttpURLConnection and report the real status, or -1
		// if the response is not valid; any other scheme, such as file, yields 0.
		if (connection instanceof HttpURLConnection)
			return ((HttpURLConnection) connection).getResponseCode();
		return 0;
	}

	@Override
	public void cancel() {

	}
}
