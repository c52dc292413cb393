/*
 * Asks the update server whether a newer version exists and reports to UpdateActivity's handler: 3
 * when the server version is higher, 4 otherwise, and -1 when parsing or comparing fails.
 * Implemented as a Runnable, it writes the parsed properties into owner.updateInfo, where later
 * steps such as DownloadThread read the "url" entry.
 */
package cdv.nanan.mobilestation.d;

import android.os.Build;
import android.os.Message;
import android.util.Log;

import cdv.nanan.mobilestation.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class UpdateChecker implements Runnable {

	final private UpdateActivity owner;
	
	UpdateChecker(UpdateActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		URL url = null;       
        String sta = "";
        // sta tells the server whether the device runs API 14 or newer ("1") or older ("0").
        if(Build.VERSION.SDK_INT >= 14){
        	sta = "1";      	
        }
        else{
        	sta = "0";        	
        }
        try {   
        	String ref = "http://updates.example:8083/cms/index.php?r=mobile/NewDown&sta=" + sta + "&clientid=3";
            url = new URL(ref);      
           
        } catch (MalformedURLException e) {   
            e.printStackTrace();   
        }   
        HttpURLConnection conn = null;   
        try {   
            conn = (HttpURLConnection) url.openConnection();   
  
        } catch (IOException e) {   
            e.printStackTrace();   
        }   
        InputStream is = null;   
        try {   
            is = conn.getInputStream();   
        } catch (IOException e) {   
            e.printStackTrace();   
        } 
        // Failures opening the URL or the stream above are only printed, so null values can be
        // passed on to this block.
        try {
        	PropertiesParser pp = new PropertiesParser();
        	owner.updateInfo = pp.parse(is);
            
        	if(owner.updateInfo!=null){   
        	    // A missing or non-numeric "version" throws and takes the -1 branch; e.g. server
        	    // 12 against versionCode 11 sends 3, and equal values send 4.
        	    int serviceCode = Integer.valueOf(owner.updateInfo.get("version"));
                Log.v("serviceCode: versionCode:", serviceCode+":"+owner.versionCode);	
                if(serviceCode>owner.versionCode){
                	owner.handler.sendEmptyMessage(3);
                }
                else{
                	owner.handler.sendEmptyMessage(4);   
                }	
            }else{
            	owner.handler.sendEmptyMessage(4);
            }
            
       } catch (Exception e) {   
    	   e.printStackTrace();   
    	   Message msg = owner.handler.obtainMessage(-1);
    	   msg.getData().putString("error", owner.context.getString(R.string.Version_detection_fail));
    	   msg.sendToTarget();
       } 		
	}
}
