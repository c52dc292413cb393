/*
 * Sends GET or form-POST requests and returns the reply body as text. Both paths build the
 * connection in open, which sets the timeouts, and end in read, which checks for status 200,
 * drains the body and always disconnects. Calls block the calling thread, so they belong off the
 * main thread.
 */
package cdv.nanan.mobilestation.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP text helper: every call returns the reply's body, or null on any failure.
 */
public class DataHelper {
    /**
     * Milliseconds, used both for connecting and for each read, so a stalled server can hold the
     * caller about 30 s per phase.
     */
    private static final int TIMEOUT = 30000;

    public String fetch(String url) {
        try {
            return read(open(url));
        } catch (IOException e) {
            return null;
        }
    }

    public String post(String url, Map<String, String> form) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (body.length() > 0)
                    body.append('&');
                // Keys and values are URL-encoded, e.g. {q: "a b"} gives "q=a+b"; String.valueOf
                // turns a null value into the text "null".
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            }
            HttpURLConnection conn = open(url);
            // Output and the method must be set before getOutputStream opens the request body.
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            return read(conn);
        } catch (IOException e) {
            return null;
        }
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    private String read(HttpURLConnection conn) throws IOException {
        try {
            // Any status but 200, even another 2xx, gives null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                bytes.write(buffer, 0, n);
            in.close();
            // Decoding the whole body at once keeps a multibyte character split across two
            // 4096-byte reads intact.
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
