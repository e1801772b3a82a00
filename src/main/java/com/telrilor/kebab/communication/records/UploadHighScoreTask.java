/*
 * Submits a score. The alias, points, deviceId, type and the JSON form of result (stored as
 * "event") are encrypted, Base64- and URL-encoded, and sent to the server's UploadHighScore
 * method. The trimmed reply chooses the listener call: "1" gives onSuccess and "-2" gives
 * onRejected. A reply of "-1", any other text, no reply or an exception all give onError.
 */
package com.telrilor.kebab.communication.records;

import com.telrilor.kebab.board.Result;
import com.telrilor.kebab.communication.ServerClient;
import com.telrilor.kebab.communication.security.Base64;
import com.telrilor.kebab.communication.security.Encryptor;
import com.telrilor.kebab.task.BaseTask;

import java.net.URLEncoder;

import org.json.JSONObject;

public class UploadHighScoreTask extends BaseTask {
	public HighScoreListener listener;

	public String alias;
	public int points;
	public String deviceId;
	
	public int type;
	
	public Result result;

	@Override
	public void run() {
		try {
			String p = buildQuery();

			String res = ServerClient.request(p, "UploadHighScore");

			if (res != null) {
				// Trimming first lets a reply such as "1\n" count as success.
				res = res.trim();

				if (res.equalsIgnoreCase("1")) {
					listener.onSuccess();
				} else if (res.equalsIgnoreCase("-1")) {
					listener.onError();
				} else if (res.equalsIgnoreCase("-2")) {
					listener.onRejected();
				}
				

				else listener.onError();
			}

			else listener.onError();

		} catch (Exception e) {
			listener.onError();
		}
	}

	private String buildQuery() {
		String param = Base64.encodeBytes(Encryptor.encrypt(buildPayload()));

		param = URLEncoder.encode(param);
		return param;
	}

	private String buildPayload() {
		String param = null;

		try {
			JSONObject json = new JSONObject();
			json.put("alias", alias);
			json.put("points", points);
			json.put("deviceId", deviceId);
			json.put("type", type);
			json.put("event", Result.toJson(result));

			param = json.toString();
		} catch (Exception e) {

		}

		return param;
	}
}
