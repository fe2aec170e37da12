/*
 * Holds one topic-info response as plain mutable fields, each with a getter and a setter, plus a
 * nested carousel entry type kept in a list. Nothing here is validated or derived, so every value
 * is whatever the last setter call or deserializer stored. Int fields read 0 and object fields
 * read null until they are set.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of mtopic/getTopicInfo; ischild 1 means the topic has groups.
 */
public class SpecialTopBean {

    /**
     * An unset value reads 0, which is not the 1 that marks a grouped topic.
     */
    private int ischild;
    private String description;
    private String mTopicLogo_s;
    /**
     * The getter returns this same list reference, not a copy, so changes made through it alter
     * the bean itself; it reads null when never set, not an empty list.
     */
    private List<CarouselListBean> carouselList;
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String mSharePic_s;

    public int getIschild() {
        return ischild;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The accessor capitalises the field's first letter, so field mTopicLogo_s is read through
     * getMTopicLogo_s; mSharePic_s follows the same pattern.
     */
    public String getMTopicLogo_s() {
        return mTopicLogo_s;
    }

    public void setMTopicLogo_s(String mTopicLogo_s) {
        this.mTopicLogo_s = mTopicLogo_s;
    }

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselListBean> carouselList) {
        this.carouselList = carouselList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    /**
     * Static nested class, so an entry holds no reference back to the enclosing bean and can be
     * built or moved on its own.
     */
    public static class CarouselListBean {
        private String id;
        /**
         * Held as a bare int with no allowed range checked here; it reads 0 when unset.
         */
        private int contentType;
        private String title;
        private String url;
        private String mCarouselImg_s;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMCarouselImg_s() {
            return mCarouselImg_s;
        }

        public void setMCarouselImg_s(String mCarouselImg_s) {
            this.mCarouselImg_s = mCarouselImg_s;
        }
    }
}
