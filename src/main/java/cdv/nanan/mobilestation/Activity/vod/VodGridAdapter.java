/*
 * Feeds NewVodActivity's grid from the static items list and builds a fresh cell on every call.
 * The title comes from the item, and the image URL is a fixed host plus getThumb. The image shown
 * first comes from HomeActivity's bitmapCache, or its placeholder entry. activity.imageCache then
 * overrides it when it holds the URL; otherwise a GalleryImageLoadTask is started to load the
 * image into the cell.
 */
package cdv.nanan.mobilestation.Activity.vod;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cdv.nanan.mobilestation.widget.GalleryImageLoadTask;
import cdv.nanan.mobilestation.Activity.home.HomeActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.VodListItem;

public class VodGridAdapter extends BaseAdapter  
{  
	final NewVodActivity activity;
	  
    public VodGridAdapter(NewVodActivity newvodactivity) {
        super();
        this.activity = newvodactivity;
    }    
    
    //决定view的数量  
    public int getCount()   
    {
    	
        // A null list counts as 0, so the grid shows nothing before the first page arrives.
        return NewVodActivity.items == null ? 0 : NewVodActivity.items.size();  
    }  
  
    public Object getItem(int position)   
    {    
        // getItem returns the position itself, not the list entry.
        return position;  
    }  
  
    //决定view的id  
    public long getItemId(int position)   
    {  
        return position;  
    }  
  
    //返回View  
    public View getView(int position, View convertView, ViewGroup parent)   
    {  
    	// convertView is not reused; each call inflates a new layout and a new holder.
    	ViewHolder holder = new ViewHolder(activity);
    	LinearLayout linearlayout = (LinearLayout)LayoutInflater.from(activity).inflate(R.layout.vod_gridview_cont, null);
		holder.title = (TextView)linearlayout.findViewById(R.id.vod_grid_text);
		holder.image = (ImageView)linearlayout.findViewById(R.id.vod_grid_img);   		
		holder.title.setText(((VodListItem) NewVodActivity.items.get(position))
				.getTitle().trim());
		
		// The image URL is the fixed host followed by the record's getThumb value.
		String url = "http://clientcdn.example:8083"+((VodListItem) NewVodActivity.items.get(position)).getThumb();
		Log.i("img", "imageUrl=" + url);
		Bitmap bitmap = HomeActivity.bitmapCache.get(url);
		if (bitmap == null) {
			bitmap = HomeActivity.bitmapCache.get("background_non_load");
		}
		holder.image.setImageBitmap(bitmap);
		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);// 使图像自适应ImageView
		
		// A URL found in imageCache replaces the bitmap set above; otherwise the cell keeps that
		// bitmap until the task finishes.
		if(activity.imageCache.containsKey(url)){   
			holder.image.setImageBitmap(activity.imageCache.get(url));//取得map中关联的数据，传给方法   
		}else{   
			//开启线程运行，并传入url
			new GalleryImageLoadTask(activity.imageCache, holder.image, url).execute(new String[] {url});
		} 
        return linearlayout;  
  
    } 
}
