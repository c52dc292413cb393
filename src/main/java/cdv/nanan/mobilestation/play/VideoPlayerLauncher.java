/*
 * Opens NewVideoPlayerActivity as soon as it is constructed with a non-empty path. The path,
 * title, ad path, cover image and share link travel as intent extras, and type and id are added
 * only as a pair.
 */
package cdv.nanan.mobilestation.play;

import android.content.Context;
import android.content.Intent;

import cdv.nanan.mobilestation.tools.StringUtils;

public class VideoPlayerLauncher {
    private Context context;
    private String path;
    private String title;
    private String adPath;
    private String type;
    private String id;
    private String apic;
    private String secondaryImage;
    
    /**
     * Short form: ad path, cover image, share link, type and id stay null, so the player gets null
     * for the first three and no type or id extras.
     */
    public VideoPlayerLauncher(Context context, String path, String title) {
        this.context = context;
        this.path = path;
        this.title = title;
        // When StringUtils.isEmpty reports the path empty, no activity is started and the object
        // does nothing more.
        if (!StringUtils.isEmpty(this.path)) launchPlayer();
    }
    
    /**
     * secondaryImage is the share page, passed as "shareurl".
     */
    public VideoPlayerLauncher(Context context, String path, String title, String type, String id, String adPath, String apic, String secondaryImage) {
        this.context = context;
        this.path = path;
        this.adPath = adPath;
        this.title = title;
        this.type = type;
        this.id = id;
        this.apic = apic;
        this.secondaryImage = secondaryImage;
        if (!StringUtils.isEmpty(this.path)) launchPlayer();
    }
    
    private void launchPlayer() {
        Intent intent = new Intent(context, NewVideoPlayerActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("adpath", adPath);
        intent.putExtra("apic", apic);
        intent.putExtra("title", title);
        intent.putExtra("shareurl", secondaryImage);
        // Both must be non-null; if either is null, neither extra is sent.
        if (type != null && id != null) {
            intent.putExtra("type", type);
            intent.putExtra("id", id);
        }
        // Starts the activity from whatever context the caller passed in.
        context.startActivity(intent);
    }
}
