/*
 * Posts a UTF-8 form to a URL with a fresh Apache HttpClient and reports the outcome as an integer
 * code instead of throwing. On success the response text is kept for getBody. Callers call
 * postForm first and read getBody only after a result of 1, since body keeps its earlier value, or
 * null, on any other outcome.
 */
package cdv.nanan.mobilestation.tools;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpPostClient {
    private String body;
    
    /**
     * Names and values are paired by index, so strValues must be at least as long as strNames.
     */
    public int postForm(String url, String[] strNames, String[] strValues) {
        int status = 0;
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        int size = strNames.length;
        for (int i = 0; i < size; i++) {
            list.add(new BasicNameValuePair(strNames[i], strValues[i]));
        }
        try {
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "UTF-8");
            post.setEntity(entity);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // The socket read timeout and the connect timeout are both 60,000 ms.
            client.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);
            client.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
            
            HttpResponse response = client.execute(post);
            int resultCode = response.getStatusLine().getStatusCode();
            // A 200 with a body gives 1; 404 and 500 are returned as they are; a 200 without a
            // body or any other status leaves 0.
            if (resultCode == 200) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    String result = EntityUtils.toString(entity);
                    setBody(result);
                    status = 1;
                }
            } else if (resultCode == 404) {
                status = 404;
            } else if (resultCode == 500) {
                status = 500;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            status = 900;
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            status = 901;
        } catch (InterruptedIOException e) {
            e.printStackTrace();
            status = 902;
        } catch (IOException e) {
            e.printStackTrace();
            status = 903;
        }
        return status;
    }
    
    public String getBody() {
        return body;
    }
    
    public void setBody(String body) {
        this.body = body;
    }
}
