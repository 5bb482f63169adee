/*
 * Builds API endpoint URLs under a /v1/ path. The scheme follows the port: https for 443,
 * otherwise http, so development uses http.
 */
package unnamed;

public final class ApiUrlBuilder {

	private static String environment = "production";

	public static String buildUrl(String endpoint) {
		String port = "443";
		String host = "api.tapfortap.com";

		if (environment.equals("development")) {
			host = "dev.tapfortap.com";
			port = "4004";
		}

		String scheme = port.equals("443") ? "https" : "http";

		return scheme + "://" + host + ":" + port + "/v1/" + endpoint;
	}
}
