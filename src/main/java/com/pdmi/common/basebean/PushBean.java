package com.pdmi.common.basebean;

import java.io.Serializable;

/**
 * A push message: what kind of content it points at and that content's id.
 */
public class PushBean implements Serializable {

    private int articleType;
    private String contentid;

    public int getArticleType() {
        return articleType;
    }

    public String getContentid() {
        return contentid;
    }
}
