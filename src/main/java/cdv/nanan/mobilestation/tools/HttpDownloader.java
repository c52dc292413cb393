/*
 * Downloads a URL with a blocking HTTP GET, returns the whole body as bytes, and lets another
 * thread stop a download in progress. download builds a fresh client and reads the body in
 * 1024-byte chunks into a growing buffer. Once a 200 response has been read, it calls cancel
 * itself, which shuts the client down and closes the stream. cancel and download share httpClient,
 * responseStream and cancelled, so one instance serves one download at a time. IOExceptions leave
 * both methods unchecked through rethrow.
 */
package cdv.nanan.mobilestation.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public class HttpDownloader {
	private DefaultHttpClient httpClient;
	private InputStream responseStream;
	private boolean cancelled = false;
	
	/**
	 * Returns the type name for Wi-Fi and the extra info for any other active network. A null
	 * context or no active network gives null.
	 */
	public static String getNetworkType(Context context) {
		String type = null;
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null) {
				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					type = info.getTypeName();
				} else {
					type = info.getExtraInfo();
				}
			}
		}
		return type;
	}
	
	public synchronized void cancel() {
		if (httpClient != null) {
			cancelled = true;
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
		}
		try {
			if (responseStream != null)
				responseStream.close();
		} catch (IOException e) {
			throw rethrow(e);
		}
	}

	public byte[] download(Context context, final String URLStr) {
		// Clearing the flag first lets an instance be reused after an earlier cancel, including
		// the one download makes on itself.
		cancelled = false;

		HttpGet HttpGet = new HttpGet(URLStr);
		httpClient = new DefaultHttpClient();
		HttpResponse HttpResponse = null;
		String t = HttpDownloader.getNetworkType(context);
		// When the active network's extra info is cmwap, the client routes every request through a
		// fixed HTTP proxy set as its default route.
		if (t != null && t.equals("cmwap")) {
			HttpHost proxy = new HttpHost("10.0.0.172", 80);
			httpClient.getParams().setParameter("http.route.default-proxy", proxy);
		}
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),5000);// 设置连接超时
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 60000);// 读取超时

		ByteArrayBuffer baf = null;

		try {
			HttpResponse = httpClient.execute(HttpGet);

			// Any status other than 200 skips reading and returns null, and so does a 200 with no
			// content stream.
			if (HttpResponse.getStatusLine().getStatusCode() == 200) {
				responseStream = HttpResponse.getEntity().getContent();
				if (responseStream != null) {
					int len = (int) HttpResponse.getEntity().getContentLength();
					baf = new ByteArrayBuffer(1024);
					byte[] tmp = new byte[1024];
					while (true) {
						int rd;
						rd = responseStream.read(tmp);
						// When cancel has set the flag and the read still returns normally, the
						// loop stops and the bytes gathered so far are returned rather than an
						// error.
						if (rd == -1 ||cancelled)
							break;
						baf.append(tmp, 0, rd);
					}
				}
				cancel();
			}
			return baf == null ? null : baf.toByteArray();
		} catch (IOException e) {
			throw rethrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original exception propagates unchanged; callers
		// write throw rethrow(e) so their method visibly ends there.
		throw (T) thrown;
	}
}
