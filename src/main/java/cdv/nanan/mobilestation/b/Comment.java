/*
 * Holds one comment's text, time and author as strings. The id can be set but has no getter, so
 * readers only ever get content, time and author.
 */
package cdv.nanan.mobilestation.b;

public class Comment {
	 
    private String id;
    private String content;
    private String time;
    private String publishedBy;
     
    public String getContent() {
        return content;
    }
     
    public void setId(String id) {
        this.id = id;
    }
 
    public String getTime() {
        return time;
    }
     
    public void setContent(String content) {
        this.content = content;
    }
     
    public String getPublishedBy() {
        return publishedBy;
    }
 
    public void setTime(String time) {
        this.time = time;
    }
     
    public void setPublishedBy(String publishedBy) {
        this.publishedBy = publishedBy;
    }
}
