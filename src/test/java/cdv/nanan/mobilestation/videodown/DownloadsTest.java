/*
 * Robolectric tests of DownLoadActivity, fed through DownloadDao records. A finished task is
 * listed at 100, plays its own file and is deleted by a long press. An address whose length can't
 * be had leaves no record. A stopped task resumes against the stub server until both file and
 * record are whole. Each test first calls TestSupport.freshStores() so records from another test
 * are not listed.
 */
package cdv.nanan.mobilestation.videodown;

import static cdv.nanan.mobilestation.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.widget.ListView;

import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Test
    public void finishedDownloadIsListedPlaysFromItsFileAndIsDeleted() throws Exception {
        TestSupport.freshStores();
        File dir = new File(Environment.getExternalStorageDirectory(), "cdv");
        dir.mkdirs();
        File video = new File(dir, "海边的家.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[50]);
        }
        String url = "http://media-cdn.example:8083/media/2001.mp4";
        // The record spans bytes 0 to 49 with 50 done, matching the 50-byte file, which is why the
        // list below shows 100 and DOWN_FINISH.
        DownloadDao.getInstance(RuntimeEnvironment.getApplication()).insertTasks(
                Collections.singletonList(new ThreadInfo(0, 0, 49, 50, url, video.getPath())));

        DownLoadActivity downloads = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        ListView list = downloads.findViewById(R.id.down_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(100, ((DownloadInfo) list.getAdapter().getItem(0)).getComplete());
        assertEquals("DOWN_FINISH", ((DownloadInfo) list.getAdapter().getItem(0)).getState());
        // A tap on a finished row starts the player with the local file's path in the "path"
        // extra, not the media address.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(video.getPath(), nextStarted().getStringExtra("path"));
        // The screen made again (not left by back) lists the download once.
        DownLoadActivity again = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        assertEquals(1, ((ListView) again.findViewById(R.id.down_list)).getAdapter().getCount());

        // The long press brings up a dialog whose negative button deletes the file; the deletion
        // may land after the click returns, so both steps are polled.
        TestSupport.longPress(list, 0);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.waitFor(() -> !video.exists());
        assertFalse(video.exists());
    }

    @Test
    public void aDownloadWhoseLengthCannotBeHadRecordsAndStartsNothing() throws Exception {
        TestSupport.freshStores();
        // Nothing is expected to listen on port 1, so the length request fails.
        String url = "http://127.0.0.1:1/media/none.mp4";
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.mp4");
        FileDownloader loader = new FileDownloader(url, file.getPath(), 1, RuntimeEnvironment.getApplication(), new android.os.Handler());
        // When the length can't be had, the downloader has no DownloadInfo and writes no record
        // for the address.
        assertEquals(null, loader.getDownloadInfo());
        assertEquals(0, DownloadDao.getInstance(RuntimeEnvironment.getApplication()).queryByUrl(url).size());
    }

    @Test
    public void stoppedDownloadResumesWhereItStoppedWithARangeRequest() throws Exception {
        TestSupport.freshStores();
        byte[] media = java.nio.file.Files.readAllBytes(new File("stubs/www/media/2101.mp4").toPath());
        File dir = new File(Environment.getExternalStorageDirectory(), "cdv");
        dir.mkdirs();
        File video = new File(dir, "海边的家 第1集.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // copyOf to 60,000 keeps the first bytes, and copyOf back to full length pads the rest
            // with zeros. For a 100,000-byte file, bytes 60,000 to 99,999 start as zero, and only
            // a resume that writes them makes the final array comparison pass.
            out.write(java.util.Arrays.copyOf(java.util.Arrays.copyOf(media, 60_000), media.length)); // reserved at full length
        }
        String url = "http://media-cdn.example:8083/media/2101.mp4";
        DownloadDao.getInstance(RuntimeEnvironment.getApplication()).insertTasks(
                Collections.singletonList(new ThreadInfo(0, 0, media.length - 1, 60_000, url, video.getPath())));

        stubs.StubServer stub = stubs.StubServer.start();
        try {
        DownLoadActivity downloads = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        ListView list = downloads.findViewById(R.id.down_list);
        assertEquals("DOWN_STOP", ((DownloadInfo) list.getAdapter().getItem(0)).getState());
        list.getChildAt(0).findViewById(R.id.btn_start_download).performClick();
        // The file already has its full length, so it is the record's complete size reaching
        // media.length that shows the download ended.
        TestSupport.waitFor(() -> video.length() == media.length
                && DownloadDao.getInstance(RuntimeEnvironment.getApplication()).queryByUrl(url).get(0).getCompleteSize() == media.length);
        org.junit.Assert.assertArrayEquals(media, java.nio.file.Files.readAllBytes(video.toPath()));
        // The row's state is set after the record, so it is polled on its own rather than assumed
        // once the bytes are in.
        TestSupport.waitFor(() -> "DOWN_FINISH".equals(((DownloadInfo) list.getAdapter().getItem(0)).getState()));
        // getView with no recycled view builds the row afresh, so the label read here reflects the
        // current state.
        assertEquals("完成", ((android.widget.TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_resouce_downing)).getText().toString());
        } finally {
            stub.stop();
        }
    }
}
