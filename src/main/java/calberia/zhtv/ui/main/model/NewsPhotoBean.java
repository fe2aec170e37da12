/*
 * Describes a picture set: a list of images, each with a path, title and description, plus a
 * comment count, int flags, and the text and image used when the set is shared. The flags ischeck,
 * isComment, isShield and stroeStatus are ints with no values defined here, so an absent flag
 * reads as 0, the same as an explicit 0.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of mcontent/getPicDetails.
 */
public class NewsPhotoBean {

    /**
     * The getter returns this list itself. It is null when not set and empty when the set has no
     * pictures.
     */
    private List<ListBean> list;
    private int ischeck;
    /**
     * commentCount is an int, so a missing count reads as 0 rather than as unknown.
     */
    private int commentCount;
    private int isComment;
    private int isShield;
    private int stroeStatus;
    /**
     * The share fields are independent and any of them may be null. Nothing here falls back from
     * one to another, for example from shareTitle to the first picture's title.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String mSharePic_s;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getStroeStatus() {
        return stroeStatus;
    }

    public void setStroeStatus(int stroeStatus) {
        this.stroeStatus = stroeStatus;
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

    public static class ListBean {
        /**
         * imgPath, title and description belong to one picture, and each may be null on its own.
         */
        private String imgPath;
        private String title;
        private String description;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
