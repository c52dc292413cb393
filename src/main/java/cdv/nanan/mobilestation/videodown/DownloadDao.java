/*
 * Stores and reads download progress in the download_info table. The table has one row per
 * download thread, identified by URL and local file. Each operation opens its own database handle
 * through DownloadDbHelper and closes it before returning. Methods are synchronized on the single
 * shared instance, so calls run one at a time. Failures inside queries are printed and not
 * rethrown: readers then return what they had, an empty list or a "not new" answer.
 */
package cdv.nanan.mobilestation.videodown;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadDao {
	private static DownloadDao instance = null;
    private Context context;
    
	 private DownloadDao(Context context) {
	        this.context = context; 
	 }
    
	/**
	 * The first caller's context is kept and used by every later call, whatever context those
	 * calls pass.
	 */
	public static DownloadDao getInstance(Context context) {
	        if (instance == null) 
	        {
	            instance = new DownloadDao(context);
	        }
	        return instance;
	 }
	
	 /**
	  * Uses IF NOT EXISTS, so it can run before every query.
	  */
	 public static void createTable(SQLiteDatabase db)
	 {
            String sql = "CREATE TABLE IF NOT EXISTS download_info("
    	                           + "_id integer PRIMARY KEY AUTOINCREMENT, "
	                               + "thread_id integer, "
	                               + "start_pos integer, "
	                               + "end_pos integer, "
	                               + "compelete_size integer,"
	                               + "url char,localfile char)";
     
            db.execSQL(sql);
	 }
	 
	 /**
	  * Returns null when the helper throws, because the exception is swallowed.
	  */
	 public SQLiteDatabase openDatabase() 
	 {
       SQLiteDatabase db = null;

       try {
			db = new DownloadDbHelper(context).getReadableDatabase();
	   } 
	   catch (Exception e) {
	   }
	
	   return db;
	 }
	    
	  /**
     * 更新每条线程已经下载的文件长度
     */
    public synchronized void updateCompleteSize(int threadId,int pos,String url,String localfile) 
    {
    	// pos is written as the completed byte count for the row with this thread, URL and file.
    	// If none match, nothing changes.
    	SQLiteDatabase db = null;
		try 
		{
			db = openDatabase();
			db.execSQL("update download_info set compelete_size=? where thread_id=? and url=? and localfile=?",
            new Object[]{pos, threadId,url,localfile});
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
		{
	       if (db != null) 
	       {
		       db.close();
	       }
		}
    }

    /**
     * 插入线程信息
     * @param list
     */
    public synchronized void insertTasks(List<ThreadInfo> list) 
    {
        // Inserts one row per ThreadInfo. There is no transaction, so a failure partway leaves the
        // earlier rows stored.
        SQLiteDatabase db = null;
		ThreadInfo info;
    	
		try 
		{
			db = openDatabase();
			for (Iterator<ThreadInfo> iter = list.iterator(); iter.hasNext();) {
			       info = iter.next();
			       Log.i("DAO", "length="+list.size());
	               db.execSQL("insert into download_info(thread_id,start_pos, " 
	            		+ "end_pos,compelete_size,url,localfile) values (?,?,?,?,?,?)", 
	                   new Object[] { info.getThreadId(), info.getStartPos(),  
	                       info.getEndPos(), info.getCompleteSize(),info.getUrl(),info.getLocalFile()});
		       } 
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
		{
	       if (db != null) 
	       {
		       db.close();
	       }
		}
    }


    
    /**
     * count starts at -1, so a failed query reports the URL as not new. Only a successful count of
     * 0 returns true.
     */
    public synchronized boolean isNewUrl(String url) 
    {
        SQLiteDatabase db = null;
    	Cursor cursor = null;
    	int count = -1;
    	
        db = openDatabase();

        //如果表不存在，先创建表。
        createTable(db);

        try 
		{
	        cursor = db.rawQuery("select count(*) " + " from download_info where url=?",
	             new String[]{url});

			if (cursor.moveToFirst()) 
			{
				count = cursor.getInt(0);			
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
		{
		       if (db != null) 
		       {
			       db.close();
		       }
		       
		       if (cursor != null) 
		       {
		    	    cursor.close();
		       }

		}
        
        return (count == 0);

    }
    
    /**
     * Column order matches the ThreadInfo constructor: thread id, start, end, completed size, URL
     * and local file.
     */
    public synchronized List<ThreadInfo> queryAll() 
    {
        List<ThreadInfo> list = new ArrayList<ThreadInfo>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
       
       
        db = openDatabase();
        try {
	        cursor = db.rawQuery("select thread_id, start_pos, "+
	                    "end_pos,compelete_size,url,localfile from download_info",null);
	                Log.i("dao", "cursor.size="+cursor.getCount());
	        while (cursor.moveToNext()) {
	            list.add(new ThreadInfo(cursor.getInt(0), cursor.getInt(1), 
	                    cursor.getInt(2),cursor.getInt(3),cursor.getString(4),cursor.getString(5)));
	        }
        }
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
        {
                if (db != null) 
                {
                       db.close();
                }
                
	            if (cursor != null) 
	            {
	             	 cursor.close();
	            }
        }
        
        Log.i("dao", "list.size="+list.size());
        for(int i=0;i<list.size();i++)
        	 Log.i("dao", "list="+list.get(i).getLocalFile());
        return list;
    }
    
    /**
     * Returns an empty list when the URL has no rows or the query fails.
     */
    public synchronized List<ThreadInfo> queryByUrl(String url) 
    {
        List<ThreadInfo> list = new ArrayList<ThreadInfo>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
       
       
        db = openDatabase();
        try {
	        cursor = db.rawQuery("select thread_id, start_pos, "+
	                    "end_pos,compelete_size,url,localfile from download_info where url=?",new String[]{url});
       
	       while (cursor.moveToNext()) {
	    	   
	           list.add(new ThreadInfo(cursor.getInt(0), cursor.getInt(1), 
	                   cursor.getInt(2),cursor.getInt(3),cursor.getString(4),cursor.getString(5)));
	       }
        }
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
        {
               if (db != null) 
               {
                      db.close();
               }
               
	            if (cursor != null) 
	            {
	            	 cursor.close();
	            }
        }
        
        return list;
    }
    
    /**
     * Removes every thread row for the URL. The local file is left on disk.
     */
    public synchronized void deleteByUrl(String url) 
    {
        SQLiteDatabase db = null;
        
        db = openDatabase();
        try {
	         db.delete("download_info","url=?",new String[]{url});
        }
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally 
        {
               if (db != null) 
               {
                      db.close();
               }
        }
    }

}
