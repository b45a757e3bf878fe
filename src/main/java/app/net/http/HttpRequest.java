package app.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** One HTTP request: its headers, sending it, and reading the answer. */
public interface HttpRequest {
	void addHeader(String key, String value);

	String getHeader(String key);

	Map<String, List<String>> getRequestProperties();

	Map<String, List<String>> getHeaderFields();

	void execute() throws IOException;

	InputStream getInputStream() throws IOException;

	/** Whether the answer for key is held in a cache younger than the timeout. */
	boolean isCached(String key, long timetoout);

	int getResponseCode() throws IOException;

	void cancel();
}
