/*
 * One playable item of a series, held as id, title and type strings.
 */
package cdv.nanan.mobilestation.b;

public class Episode {

    private String    m_id;
    private String    m_title;
    private String    m_type;
	
    public String getId() {
        return m_id;
    }
    
    /**
     * Go by the code, not the parameter names: setId stores the id, setTitle the title and setType
     * the type.
     */
    public void setId(String title) {
        m_id = title;
    }
    
    public String getTitle() {
        return m_title;
    }
    
    public void setTitle(String url) {
        m_title = url;
    }
    
    public String getType() {
        return m_type;
    }
    
    public void setType(String path) {
        m_type = path;
    }
}
