/*
 * Pairs a picture list with an index into it. The outer and nested classes both implement
 * Serializable, so the whole object graph can be written out.
 */
package calberia.zhtv.ui.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * Picture set handed over by the page script (JsObject.nativePreviewImage); travels in an Intent as Serializable.
 */
public class NewsPhotoDetail implements Serializable {

    /**
     * index is not checked against imgList here, so a reader must keep it within 0 to size minus
     * 1, for example 0 to 2 for three pictures.
     */
    private int index;
    /**
     * The list object itself must also be serializable, such as an ArrayList, or serialization
     * fails.
     */
    private List<ImgListBean> imgList;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListBean implements Serializable {
        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
