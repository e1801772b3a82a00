/*
 * Performs a GET against the base URL from AManager, passing one parameter that is already
 * encoded, and returns the response body as UTF-8 text. It returns null when the device is offline
 * or when any step throws, so callers see both cases the same way. One HttpClient is built on the
 * first call and reused for every later call.
 */
package com.telrilor.kebab.communication;

import com.telrilor.kebab.AManager;
import com.telrilor.kebab.FruitKebabActivity;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class ServerClient {
	public static HttpClient client;
	
	public static String request(String p, String method) {
		if (!FruitKebabActivity.isOnline()) return null;
		String responseValue = null;
		
		try {
			if (client == null) {
				BasicHttpParams httpParams = new BasicHttpParams();
				HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
				HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

				client = new DefaultHttpClient(httpParams);
			}
			
			// Example: method "UploadHighScore" and p "xyz" give <base>/UploadHighScore?a=xyz. p
			// is not encoded here, so callers must encode it first.
			String u = AManager.getInstance().getUrl() + "/" + method + "?a=" + p;
			HttpGet get = new HttpGet(u);
			
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
	        responseValue = EntityUtils.toString(entity, "utf-8");
		} catch (Exception e) {
		}

		return responseValue;
	}

}
