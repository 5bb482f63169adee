package unnamed;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Returns a new Apache DefaultHttpClient with default settings from each createClient call.
 */
class HttpClientFactory {
    HttpClientFactory(AppConfig appConfig) {
    }

    public HttpClient createClient() {
        return new DefaultHttpClient();
    }
}
