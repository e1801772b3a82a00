/*
 * Fetches the records shown in a mode menu. It packs deviceId, gtype, ttype and
 * ModeMenuScene.pending (stored as "mine") into JSON, encrypts it with Encryptor, Base64- and
 * URL-encodes it, and calls the server's GetMenuRecords method. A reply that parses as an object
 * with a "records" array becomes a list of MenuRecord passed to onSuccess; anything else calls
 * onFailure. Callbacks run on the thread that calls run, and an exception thrown inside onSuccess
 * also ends in onFailure.
 */
package com.telrilor.kebab.communication.records;

import com.telrilor.kebab.communication.ServerClient;
import com.telrilor.kebab.communication.security.Base64;
import com.telrilor.kebab.communication.security.Encryptor;
import com.telrilor.kebab.gl.menu.ModeMenuScene;
import com.telrilor.kebab.records.MenuRecord;
import com.telrilor.kebab.task.BaseTask;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuRecordsTask extends BaseTask {
	public MenuRecordsListener listener;
	
	public int gtype;
	public int ttype;
	
	public String deviceId;

	@Override
	public void run() {
		try {
			String p = buildQuery();

			String res = ServerClient.request(p, "GetMenuRecords");

			// The "-1" check runs before trimming. A reply of " -1\n" therefore passes this check,
			// but it then fails JSON parsing and still ends in onFailure.
			if (res != null && !res.equalsIgnoreCase("-1")) {
				res = res.trim();

				List result = parseRecords(res);

				listener.onSuccess(result);
			}
			
			else listener.onFailure();
		} catch (Exception e) {
			listener.onFailure();
		}
	}
		

	private List parseRecords(String jsonData) throws JSONException {
		List result = new ArrayList();
		
		JSONObject object = new JSONObject(jsonData);
		
		JSONArray records = object.getJSONArray("records");
		// Every array element must be a JSON object; any other element throws, and the whole fetch
		// fails.
		for (int i = 0; i < records.length(); i++) result.add(MenuRecord.fromJson(records.getJSONObject(i)));

		return result;
	}

	private String buildQuery() {
		String param = Base64.encodeBytes(Encryptor.encrypt(buildPayload()));

		// Escapes characters such as '+', '/' and '=' in the Base64 text (for example, '+' becomes
		// %2B), so the server receives the exact string.
		param = URLEncoder.encode(param);
		return param;
	}

	private String buildPayload() {
		String param = null;

		try {
			JSONObject json = new JSONObject();
			json.put("deviceId", deviceId);
			json.put("gtype", gtype);
			json.put("ttype", ttype);
			json.put("mine", ModeMenuScene.pending);

			param = json.toString();
		} catch (Exception e) {

		}

		return param;
	}



}
