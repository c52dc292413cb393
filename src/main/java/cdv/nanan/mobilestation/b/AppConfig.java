package cdv.nanan.mobilestation.b;

public class AppConfig {

    private String    m_title;
    private String    m_url;
    private String    m_path;
	
    public String getTitle() {
        return m_title;
    }
    
    public void setTitle(String title) {
        m_title = title;
    }
    
    public String getUrl() {
        return m_url;
    }
    
    public void setUrl(String url) {
        m_url = url;
    }
    
    public String getPath() {
        return m_path;
    }
    
    public void setPath(String path) {
        m_path = path;
    }
}
