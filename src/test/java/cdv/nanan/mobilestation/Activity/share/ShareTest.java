package cdv.nanan.mobilestation.Activity.share;

import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cdv.nanan.mobilestation.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static StubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = StubServer.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /** ShareActivity hosts this list through LocalActivityManager, which Robolectric cannot launch; the list runs alone. */
    @Test
    public void everyonesUploadsAreListedWithTheirSharerAndShortenedContent() throws Exception {
        UserUploadActivity uploads = Robolectric.buildActivity(UserUploadActivity.class).setup().get();
        waitFor(() -> uploads.listView.getAdapter() != null && uploads.listView.getAdapter().getCount() == 2);
        View row = uploads.listView.getAdapter().getView(0, null, uploads.listView);
        assertEquals("分享人：13800000001", ((TextView) row.findViewById(R.id.share_upload_list_name)).getText().toString());
        assertEquals("内容介绍：南安老街的清晨，阳光洒在骑楼上，街坊们开始一天的...",
                ((TextView) row.findViewById(R.id.share_upload_list_content)).getText().toString());
    }
}
