package app.net.request;

import java.io.IOException;

import app.net.http.HttpRequest;

/** Where requests come from: a factory makes the request for a URL. */
public class RequestManager {
	public interface RequestFactory {
		HttpRequest create(String url) throws IOException;
	}
}
