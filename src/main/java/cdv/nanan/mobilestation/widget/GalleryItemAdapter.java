/*
 * Builds each cell of a GalleryItem's horizontal gallery from that GalleryItem's items list. Every
 * call inflates a fresh cell and fills the caption and the content-type icon. It first shows a
 * bitmap from HomeActivity's shared cache or a placeholder, then either swaps in a picture already
 * held in the gallery's loadedBitmaps map or starts a GalleryImageLoadTask to fill that map for
 * the position. The adapter keeps no item list of its own, so the count and lookups follow the
 * GalleryItem's current items.
 */
package cdv.nanan.mobilestation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.ColumnItem;

 /**
  * Adapter for one row's gallery; items are ColumnItem objects where getTitle is the caption,
  * getThumb the image path and getType the content type.
  */
 public class GalleryItemAdapter extends BaseAdapter {

         private Context context;
         /**
          * Parallel to textIds: entry i names the image view filled alongside text view i, so this
          * array must be at least as long as textIds.
          */
         private int[] imageIds;
          private int[] textIds;
         /**
          * Owner whose items and loadedBitmaps this adapter reads; it is fixed at construction.
          */
         final GalleryItem gallery;


         public GalleryItemAdapter(GalleryItem galleryItem, Context context, int[] textIds, int[] imageIds) {

             this.gallery = galleryItem;
             this.context = context;
             this.textIds = textIds;
             this.imageIds = imageIds;

         }

         public int getCount() {

             return this.gallery.items.size();
         }
         public Object getItem(int position) {

             // Returns the position itself as a boxed Integer rather than the ColumnItem.
             return Integer.valueOf(position);
         }
         public long getItemId(int position) {

             return (long)position;
         }
         public View getView(int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(this.context).inflate(R.layout.home_gallery_item, (ViewGroup)null);
            if(view != null) {
                // One pass per text/image id pair; the item, type icon and image URL are the same
                // on every pass.
                for(int index = 0; index < this.textIds.length; ++index) {

                    TextView textView = (TextView)view.findViewById(this.textIds[index]);
                    ImageView  imageView = (ImageView)view.findViewById(this.imageIds[index]);
                    // The type icon is found by a fixed id, so every pass sets the same view.
                    ImageView typeView = (ImageView)view.findViewById(R.id.im_type);
                    textView.setText(((ColumnItem)this.gallery.items.get(position)).getTitle());

                         // The thumb path is appended to a fixed image host; this full URL is both
                         // the cache key and the address the load task receives.
                         String imurl = "http://images.example:8083" + ((ColumnItem)this.gallery.items.get(position)).getThumb();
                         String type = ((ColumnItem)this.gallery.items.get(position)).getType();

                          // getType must not be null. live, vod and special share the video
                          // icon; link and wlink hide the icon; any other type
                          // gets the page icon.
                          if(type.equals("live") || type.equals("vod") || type.equals("special")) {
                            typeView.setImageResource(R.drawable.img_type_video);
                        } else if(type.equals("specials")) {
                            typeView.setImageResource(R.drawable.img_type_specils);
                        } else if(type.equals("mp3")) {
                            typeView.setImageResource(R.drawable.img_type_mp3);
                        } else if(!type.equals("link") && !type.equals("wlink")) {
                            typeView.setImageResource(R.drawable.img_type_page);
                        } else {
                            typeView.setVisibility(View.GONE);
                        }
                        
                         // HomeActivity.bitmapCache is keyed by URL; when it holds nothing for
                         // this URL, the "background_non_load" entry serves as the placeholder.
                         Bitmap defaultOne = HomeActivity.bitmapCache.get(imurl);
                         if(defaultOne == null) {
                             defaultOne = HomeActivity.bitmapCache.get("background_non_load");
                         }

                         imageView.setImageBitmap(defaultOne);
                         imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                         // A bitmap already loaded for this position replaces the placeholder and
                         // no task is started; continue moves on to the next id pair.
                         if(this.gallery.loadedBitmaps.containsKey(position)) {
                             imageView.setImageBitmap(this.gallery.loadedBitmaps.get(position));
                             continue;
                         }

                         (new GalleryImageLoadTask(this.gallery.loadedBitmaps, imageView, position)).execute(new String[]{imurl});
                     }

            }

             return view;
         }
     }
