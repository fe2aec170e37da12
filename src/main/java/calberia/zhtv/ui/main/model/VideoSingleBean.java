package calberia.zhtv.ui.main.model;

import java.io.Serializable;

/**
 * Video handed over by the page script (JsObject.nativePlayVideo); travels in an Intent as Serializable.
 */
public class VideoSingleBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
