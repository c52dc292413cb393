/*
 * Extracts string values from JSON text with org.json. parseJsonArray turns each object in a named
 * array into a HashMap of the requested keys. parseJsonFields reads the requested keys of the
 * top-level object into an array in key order. Both print every value to standard output and
 * return null when parsing or any key lookup fails.
 */
package cdv.nanan.mobilestation.tools;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * 获取JSON数据的对象解析
	 * 
	 * @param jsonStr--需要解析的字符串
	 * @param keys
	 *            --Json字符串中对象名数组
	 * @param ArrayName
	 *            --Json字符串的数组名称
	 * @return 获取JSONArray中的对象数据，并返回Array对象
	 */
	public ArrayList parseJsonArray(String jsonStr, String[] keys,
			String ArrayName) {
		ArrayList al;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			JSONArray jsonArray = jsonObject.getJSONArray(ArrayName);
			al = new ArrayList();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectTmp = (JSONObject) jsonArray.opt(i);
				HashMap map = new HashMap();
				for (int j = 0; j < keys.length; j++) {
					// Every requested key must be present in every element, because getString
					// throws JSONException on a missing key and one such element discards the
					// whole list.
					map.put(keys[j], jsonObjectTmp.getString(keys[j]));
					System.out.println(keys[j] + "===" + jsonObjectTmp.getString(keys[j]));
				}
				al.add(map);
			}
		} catch (JSONException e) {
			al = null;
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * 解析Json字符串，并以String返回
	 * 
	 * @param jsonStr
	 *            --需要解析的Json字符串
	 * @param keys
	 *            --Json数据中要解析对象名字数组
	 * @return String数组-返回需要的对象值
	 */
	public String[] parseJsonFields(String jsonStr, String[] keys) {
		// The result has one slot per key, so an empty keys array still parses the text and
		// returns an empty array.
		String[] strings = new String[keys.length];
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			for (int i = 0; i < keys.length; i++) {
				strings[i] = jsonObject.getString(keys[i]);
				System.out.println(keys[i] + "===string===" + jsonObject.getString(keys[i]));
			}
		} catch (JSONException e) {
			strings = null;
			e.printStackTrace();
		}
		return strings;
	}

}
