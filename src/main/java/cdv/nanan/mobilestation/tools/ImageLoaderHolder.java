/*
 * Returns one shared Universal Image Loader. It is created and initialised with the default
 * configuration on the first call and reused afterwards. The configuration is built from the
 * application context rather than the caller's context.
 */
package cdv.nanan.mobilestation.tools;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderHolder {
    private static ImageLoader instance;
    
    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = ImageLoader.getInstance();
            instance.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return instance;
    }
}
