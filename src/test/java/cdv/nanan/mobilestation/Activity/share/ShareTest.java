/*
 * Covers the upload and share screens: the public hub, the member's own uploads, the upload form,
 * the in-progress and finished lists, and resuming a paused upload. Each test gets its own stub
 * server, started after the stores are reset and stopped afterwards. Tests that upload also run an
 * FTP stub on port 21 over a local folder and stop it in a finally block. A signed-in member is
 * set up through the login preferences and, where needed, AppConfig.isLoggedIn. The tests then
 * poll with waitFor and read the FTP folder and the stub's records.
 */
package cdv.nanan.mobilestation.Activity.share;

import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.home.NewTopMenuActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.FtpStub;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Started afresh for every test rather than shared by the class, so records added by one test
     * never reach another.
     */
    private StubServer stub;

    @Before
    public void startStub() throws Exception {
        cdv.nanan.mobilestation.TestSupport.freshStores();
        stub = StubServer.start();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    @Test
    public void theMenusShareOpensTheHubListingEveryonesUploadsWithTheirSharerAndShortenedContent() throws Exception {
        stubs.Device.start();
        NewTopMenuActivity menu = Robolectric.buildActivity(NewTopMenuActivity.class).setup().get();
        menu.findViewById(R.id.home_visibilit_btn_up).performClick();
        ShareActivity hub = Robolectric.buildActivity(ShareActivity.class, cdv.nanan.mobilestation.TestSupport.nextStarted()).setup().get();
        // The hub hosts its pages as child activities, so the uploads page is fetched from its
        // local activity manager by tag.
        UserUploadActivity uploads = (UserUploadActivity) hub.getLocalActivityManager().getActivity("UserUploadActivity");
        waitFor(() -> uploads.listView.getAdapter() != null && uploads.listView.getAdapter().getCount() == 2);
        View row = uploads.listView.getAdapter().getView(0, null, uploads.listView);
        assertEquals("分享人：13800000001", ((TextView) row.findViewById(R.id.share_upload_list_name)).getText().toString());
        // The description is cut to a fixed length and ends in an ellipsis.
        assertEquals("内容介绍：南安老街的清晨，阳光洒在骑楼上，街坊们开始一天的...",
                ((TextView) row.findViewById(R.id.share_upload_list_content)).getText().toString());
    }

    @Test
    public void myUploadsSendTheFormsFileByFtpAndRegisterIt() throws Exception {
        PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "CDV_loginxml", "CDV_ORLOGIN", "13800000001");
        AppConfig.isLoggedIn = true;
        FtpStub ftp = new FtpStub(21, new File("target/ftp"));
        try {
            MyUploadActivity uploads = Robolectric.buildActivity(MyUploadActivity.class).setup().get();
            // The pending content, the adapter and the one upload already on the stub must all be
            // in before the menu is used.
            waitFor(() -> uploads.pendingContent != null && uploads.ftpListView.getAdapter() != null && uploads.unfinishedItems.size() == 1);
            uploads.findViewById(R.id.upload_btn_up).performClick();
            // The menu shut and opened again still hears each upload once.
            uploads.findViewById(R.id.upload_btn_up).performClick();
            uploads.findViewById(R.id.upload_btn_up).performClick();
            // Three clicks open, shut and reopen the menu, yet only one receiver for the upload
            // broadcast may be registered; a second would handle each upload twice.
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new android.content.Intent("UPLOAD_FILTER_BOARD")).size());

            File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trip.mp4");
            // 150,000 zero bytes, whose length is checked again on the FTP side once the upload is
            // done.
            Files.write(video.toPath(), new byte[150_000]);
            UploadAddActivity form = Robolectric.buildActivity(UploadAddActivity.class).setup().get();
            ((EditText) form.findViewById(R.id.edt_upload_title)).setText("溪边");
            form.findViewById(R.id.btn_upload).performClick();
            // A title alone is refused with a dialog asking for the video file.
            assertEquals("请选择视频文件", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            ((EditText) form.findViewById(R.id.edt_upload_file)).setText(video.getPath());
            ((EditText) form.findViewById(R.id.edt_upload_content)).setText("傍晚散步");
            form.findViewById(R.id.btn_upload).performClick();

            // Once registered, the list reloads from the server: the older upload first, then the new one.
            waitFor(() -> uploads.unfinishedItems.size() == 2 && "/upload/u1.mp4".equals(uploads.unfinishedItems.get(0).getPath())
                    && "溪边".equals(uploads.unfinishedItems.get(1).getName()));
            Map<String, String> registered = stub.requests.stream().filter(r -> "Mobile/upload".equals(r.get("route"))).findFirst().get();
            // The registration request marks a video with mid 1; the photo test expects 2 for a
            // picture.
            assertEquals("1", registered.get("mid"));
            assertEquals(150_000, new File(ftp.root, "handtl/" + registered.get("video")).length());

            View row = uploads.listAdapter.getView(1, null, uploads.ftpListView);
            row.findViewById(R.id._play_button).performClick();
            assertEquals("http://vod.media.example/handtl/" + registered.get("video"),
                    cdv.nanan.mobilestation.TestSupport.nextStarted().getStringExtra("path"));

            // A long press on row 0, the older upload, opens the delete prompt; in this dialog the
            // negative button is the one that deletes.
            cdv.nanan.mobilestation.TestSupport.longPress(uploads.ftpListView, 0);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "是否删除".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            waitFor(() -> uploads.unfinishedItems.size() == 1 && "溪边".equals(uploads.unfinishedItems.get(0).getName()));
            // The stub itself must have dropped the deleted upload, leaving only the new one for
            // the account.
            assertEquals(1, stub.station.memberUploads.get("13800000001").size());
        } finally {
            ftp.stop();
        }
    }

    @Test
    public void aJpgPhotoFromTheFormIsListedAsUploadingWithItsTitleAndPathAndGoesAsAPicture() throws Exception {
        UploadingActivity uploading = Robolectric.buildActivity(UploadingActivity.class).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "harbour.jpg");
        Files.write(photo.toPath(), new byte[2_000]);
        UploadAddActivity form = Robolectric.buildActivity(UploadAddActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_upload_title)).setText("渔港晚霞");
        ((EditText) form.findViewById(R.id.edt_upload_file)).setText(photo.getPath());
        ((EditText) form.findViewById(R.id.edt_upload_content)).setText("收网归来");
        form.findViewById(R.id.btn_upload).performClick();
        java.util.List<android.content.Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // A .jpg file is sent with MID 2 on the last broadcast, marking it as a picture.
        assertEquals("2", sent.get(sent.size() - 1).getStringExtra("MID"));
        waitFor(() -> uploading.items.size() == 1);
        View row = uploading.adapter.getView(0, null, (android.view.ViewGroup) uploading.findViewById(R.id.share_page_list));
        assertEquals("渔港晚霞", ((TextView) row.findViewById(R.id.share_upload_list_content)).getText().toString());
        // The uploading row shows the file's path in its time field.
        assertEquals(photo.getPath(), ((TextView) row.findViewById(R.id.share_upload_list_time)).getText().toString());
    }

    @Test
    public void theFinishedUploadsScreenAsksForTheMembersUploadsAndReportsAFailedAnswer() throws Exception {
        // The finished-uploads screen sends this account as uid, and the stub's reply to it cannot
        // be parsed.
        AppConfig.account = "13800000001";
        Robolectric.buildActivity(UploadFinishActivity.class).setup();
        waitFor(() -> "数据解析错误，请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the failed parse the progress dialog must be dismissed, not left showing over the
        // toast.
        org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13800000001", stub.requests.stream().filter(r -> "NanAnMobile/My_Content".equals(r.get("route"))).findFirst().get().get("uid"));
    }

    @Test
    public void finishedUploadsShowTheirReviewStateAndAnUploadedPictureShows() throws Exception {
        PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "CDV_loginxml", "CDV_ORLOGIN", "13800000001");
        // A real image is placed in the stub's upload folder so that the viewer can decode what it
        // downloads.
        File picture = new File(stub.uploadRoot, "handtl/pier.png");
        picture.getParentFile().mkdirs();
        Files.copy(new File("stubs/www/images/pause.png").toPath(), picture.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        com.alibaba.fastjson.JSONObject upload = new com.alibaba.fastjson.JSONObject();
        // createdty "0" is what makes this upload show as under review, while the stub's existing
        // upload shows as approved.
        upload.fluentPut("title", "码头").fluentPut("desc", "").fluentPut("url", "/handtl/pier.png").fluentPut("nid", "u9")
                .fluentPut("createdty", "0").fluentPut("mid", "2").fluentPut("created", "2026-12-03 09:00");
        stub.station.memberUploads.get("13800000001").add(upload);

        MyUploadActivity uploads = Robolectric.buildActivity(MyUploadActivity.class).setup().get();
        waitFor(() -> uploads.ftpListView.getAdapter() != null && uploads.unfinishedItems.size() == 2);
        View approved = uploads.listAdapter.getView(0, null, uploads.ftpListView);
        assertEquals("审核通过", ((TextView) approved.findViewById(R.id.status_text)).getText().toString());
        View pier = uploads.listAdapter.getView(1, null, uploads.ftpListView);
        assertEquals("审核中", ((TextView) pier.findViewById(R.id.status_text)).getText().toString());
        pier.findViewById(R.id._play_button).performClick();
        android.content.Intent view = cdv.nanan.mobilestation.TestSupport.nextStarted();
        Robolectric.buildActivity(UploadImageActiivity.class, view).setup();
        // The viewer caches the decoded bitmap under the Intent's path, so its arrival in the
        // cache shows that the picture loaded.
        waitFor(() -> cdv.nanan.mobilestation.Activity.home.HomeActivity.bitmapCache.containsKey(view.getStringExtra("path")));
    }

    @Test
    public void aPausedUploadResumesFromTheSizeOnTheServer() throws Exception {
        PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "CDV_loginxml", "CDV_ORLOGIN", "13800000001");
        AppConfig.isLoggedIn = true;
        // 90,000 random bytes with a fixed seed; the server copy already holds the first 30,000 of
        // them, so the upload has to carry on from there.
        byte[] bytes = new byte[90_000];
        new java.util.Random(7).nextBytes(bytes);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river.mp4");
        Files.write(video.toPath(), bytes);
        FtpStub ftp = new FtpStub(21, new File("target/ftp-resume"));
        new File(ftp.root, "handtl").mkdirs();
        Files.write(new File(ftp.root, "handtl/13800000001_20261201080000.mp4").toPath(), java.util.Arrays.copyOf(bytes, 30_000));
        // The saved record of the unfinished upload gives the title, local path, description,
        // remote file name and state, separated by commas.
        PrefsHelper.putPref(RuntimeEnvironment.getApplication(), "UPLOAD_WRITE_SHARED", "UPLOAD_WRITE_key",
                "+河边," + video.getPath() + ",傍晚,33,13800000001_20261201080000.mp4,UP_LOAD");
        try {
            MyUploadActivity uploads = Robolectric.buildActivity(MyUploadActivity.class).setup().get();
            waitFor(() -> uploads.pendingContent != null && uploads.ftpListView.getAdapter() != null && uploads.unfinishedItems.size() == 2);
            uploads.listAdapter.getView(0, null, uploads.ftpListView).findViewById(R.id._progress_button).performClick();
            waitFor(() -> stub.station.memberUploads.get("13800000001").stream().anyMatch(v -> "河边".equals(v.getString("title"))));
            // The server file must end up as the whole source, byte for byte.
            assertArrayEquals(bytes, Files.readAllBytes(new File(ftp.root, "handtl/13800000001_20261201080000.mp4").toPath()));
        } finally {
            ftp.stop();
        }
    }
}
