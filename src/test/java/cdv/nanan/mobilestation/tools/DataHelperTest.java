/*
 * Runs DataHelper's fetch and post and HttpDownloader's download against the stub server on port
 * 8083. Each should give the reply text on success, and null on a missing route, a missing file or
 * a stopped server. The second test checks that StringHasher.hash64 carries String.hashCode in its
 * high 32 bits and hash32 in its low 32.
 */
package cdv.nanan.mobilestation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.StubServer;

public class DataHelperTest {
    @Test
    public void getsAndPostsFormsAndAnswersNullOnFailure() throws Exception {
        DataHelper http = new DataHelper();
        StubServer stub = StubServer.start(8083);
        try {
            assertTrue(http.fetch("http://video-cdn.example:8083/cms/index.php?r=NanAnMobile/channels").contains("综合频道"));
            Map<String, String> form = new LinkedHashMap<>();
            form.put("machineId", "A&B 1");
            form.put("phoneModel", "型号");
            assertEquals("{\"status\":\"1\"}", http.post("http://stats.example:8083/cms/index.php?r=Mobile/Pvdown", form));
            // The form holds an ampersand, a space and non-ASCII text, so this equality holds only
            // if post encodes each value and the server decodes it back unchanged.
            assertEquals(form, stub.installs.get(0));
            assertNull(http.fetch("http://video-cdn.example:8083/cms/index.php?r=NoSuchRoute"));
            assertNull(new HttpDownloader().download(null, "http://media-cdn.example:8083/images/none.png"));
        } finally {
            stub.stop();
        }
        // The server is stopped by now, so the request that succeeded first shows that a failed
        // connection also answers null rather than throwing.
        assertNull(http.fetch("http://video-cdn.example:8083/cms/index.php?r=NanAnMobile/channels"));
    }

    @Test
    public void hash64KeepsBothHalves() {
        for (int i = 0; i < 20; i++) {
            String text = "http://media-cdn.example:8083/images/v" + i + ".png";
            long hash = StringHasher.hash64(text);
            assertEquals(text.hashCode(), (int) (hash >>> 32));
            assertEquals(StringHasher.hash32(text), (int) hash);
        }
    }
}
