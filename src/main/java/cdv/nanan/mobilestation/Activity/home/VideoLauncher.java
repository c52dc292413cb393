/*
 * Starts a video's detail screen, choosing the screen by kind: "teleplay" opens
 * VideoDetailActivityOne, while "general", "tile" and every other kind open VideoDetailActivity.
 * Every branch passes the same two extras: the id under "id" and the name under the key "type".
 */
package cdv.nanan.mobilestation.Activity.home;

import android.content.Context;
import android.content.Intent;

import cdv.nanan.mobilestation.Activity.serial.VideoDetailActivity;
import cdv.nanan.mobilestation.Activity.serial.VideoDetailActivityOne;

public class VideoLauncher 
{
	private Context context;
	
	public VideoLauncher(Context context)
	{
		this.context=context;
	}
	
	public void launchDetail(String kind,String id,String name)
	{
		// kind has to be non-null because equals is called on it; for example, kind "movie" falls
		// to the last branch and opens VideoDetailActivity.
		if (kind.equals("general"))
		{
			 Intent intent = new Intent();	
			 intent.putExtra("id", id);
			 intent.putExtra("type",name);
		     intent.setClass(context, VideoDetailActivity.class);
		     context.startActivity(intent);
		}
		else if (kind.equals("teleplay"))
		{
		 Intent intent = new Intent();	
		 intent.putExtra("id", id);
	     intent.putExtra("type",name); 
	     intent.setClass(context, VideoDetailActivityOne.class);  
	     context.startActivity(intent);
		}
		else if (kind.equals("tile"))
		{
		 Intent intent = new Intent();	
		 intent.putExtra("id", id);
	     intent.putExtra("type",name); 
	     intent.setClass(context, VideoDetailActivity.class);  
	     context.startActivity(intent);
		}
		else 
		{
			 Intent intent = new Intent();	
			 intent.putExtra("id", id);
		     intent.putExtra("type",name);
		     intent.setClass(context, VideoDetailActivity.class);
		     context.startActivity(intent);
		}
	}
}
