package net.norlaTor.Gender;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update address for the latest version.
 */
public class UpdateChecker {

	/**
	 * Posts to targetURL and returns the reply's text, or null when the address can't be reached
	 * (saying so, prefixed, when verbose).
	 */
	public static String executePost(boolean verbose, String prefix, String targetURL) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(targetURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Language", "en-US");
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			InputStream is = conn.getInputStream();
			BufferedReader rd = new BufferedReader(new InputStreamReader(is));
			String line;
			StringBuffer response = new StringBuffer();
			while ((line = rd.readLine()) != null) {
				response.append(line);
			}
			rd.close();
			return response.toString();
		} catch (Exception e) {
			if (verbose) System.out.println(prefix + "Could not reach the internet");
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
