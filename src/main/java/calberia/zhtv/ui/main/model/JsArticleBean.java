package calberia.zhtv.ui.main.model;

/**
 * Related article handed over by the page script (JsObject.nativeOpenRelatedNews); type holds a content type number as text.
 */
public class JsArticleBean {

    private String id;
    private String type;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
