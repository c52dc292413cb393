/*
 * Runs one HTTP GET on a background thread, hands the body to a subclass parser, and reports on
 * the main thread. doInBackground calls request, which appends the query, fetches and parses;
 * onPostExecute passes the result to deliverResult, which picks onError or onResult from the
 * failed flag set by request. An instance runs once, since the url field is extended in place.
 */
package cdv.nanan.mobilestation.c;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class JsonRequestTask extends AsyncTask<Void, Void, VideoListResult> {

	private String url;
	private TaskCallback callback;
	private Context context;
	private Map params;
	/**
	 * Set only when request catches an exception, and read later by deliverResult.
	 */
	private boolean failed;

	public JsonRequestTask(Context context, String url, Map params, TaskCallback callback) {
		super();
		this.url = url;
		this.context = context;
		this.params = params;
		this.callback = callback;
	}

	public abstract VideoListResult parseResponse(String response);

	protected VideoListResult request(Void... params) {
		// Each pair starts with "&", so the url must already contain "?"; e.g. params {page: 2}
		// add "&page=2".
		this.url += buildQuery(this.params);
		// Every space in the whole URL, values included, is removed rather than encoded.
		HttpGet httpget = new HttpGet(this.url.replace(" ", ""));
		httpget.addHeader("Content-Type", "text/json");

		try{
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(httpget);

			// A non-200 status returns null without setting failed, so the callback gets
			// onResult(null).
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			String res = EntityUtils.toString(response.getEntity());

			return parseResponse(res);
		} catch (Exception e) {
			failed = true;
			e.printStackTrace();
		}
		return null;
	}

	public  String buildQuery(Map params) {
		String query = ""; 
		StringBuilder sb = new StringBuilder();  
		if (params != null) {
			Set<String> keys = params.keySet();
			for (String key : keys) {
				sb.append("&");
				sb.append(key);
				sb.append("=");
				sb.append((String) params.get(key));
			}
			query = sb.toString();
		}
		return query;
	}  

	protected  void deliverResult(VideoListResult result) {
		// A request that threw reports error 2 here, on the main thread, in place of a result.
		if (this.callback != null && failed) {
			this.callback.onError(2);
		} else if (this.callback != null) {
			this.callback.onResult(result);
		}
		super.onPostExecute(result);
	}

	@Override
	protected VideoListResult doInBackground(Void... params) {
		return request(params);
	}

	@Override
	protected void onCancelled() {
		cancel(true);
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(VideoListResult result) {
		deliverResult(result);
	}
}
