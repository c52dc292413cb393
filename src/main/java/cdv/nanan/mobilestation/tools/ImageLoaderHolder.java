package cdv.nanan.mobilestation.tools;

import android.content.Context;

import com.imagecache.core.ImageCacheManager;

public class ImageLoaderHolder {
    private static ImageCacheManager instance;
    
    /**
     * The context from the first call is kept. Contexts passed later are ignored.
     */
    public static ImageCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCacheManager(context);
        }
        return instance;
    }
}
