package cdv.nanan.mobilestation.b;

public class ServerInfo {
	 
    private String name;
    private String url;
    private String token;
    private String key;
     
    public String getUrl() {
        return url;
    }
     
    public void setName(String name) {
        this.name = name;
    }
 
    public String getToken() {
        return token;
    }
     
    public void setUrl(String url) {
        this.url = url;
    }
     
    public String getKey() {
        return key;
    }
 
    public void setToken(String token) {
        this.token = token;
    }
     
    public void setKey(String key) {
        this.key = key;
    }
}
