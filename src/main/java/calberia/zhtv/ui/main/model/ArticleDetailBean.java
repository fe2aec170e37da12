/*
 * Holds an article detail: title, source and publish time as text, a cover image and a video path,
 * several int flags and a comment count, and the text and image used for sharing. Every member is
 * a plain getter or setter with no checks or defaults, so each value reads back exactly as it was
 * set. Strings start null and ints start 0.
 */
package calberia.zhtv.ui.main.model;

/**
 * Response of mcontent/getArticleDetails (WebDetailActivity, VideoDetailActivity).
 */
public class ArticleDetailBean {

    private String title;
    private String sourceName;
    private String publishTimeStr;
    private String mCoverImg_s;
    private String moVideoPath;
    /**
     * ischeck, isComment, isShield and stroeStatus are ints, so any of them that is never set
     * reads 0, and a reader cannot tell that apart from an explicit 0.
     */
    private int ischeck;
    /**
     * This is also 0 when unset, the same as a real count of none.
     */
    private int commentCount;
    private int isComment;
    private int isShield;
    private int stroeStatus;
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String mSharePic_s;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    /**
     * The accessors write the leading m in upper case. A lookup by field name must use
     * mCoverImg_s, while accessor-based property lookup yields MCoverImg_s.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    /**
     * This is null when the article carries no video, so check it before use.
     */
    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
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

    /**
     * This has the same upper-case m accessor spelling as the cover image, so the same naming rule
     * applies to mSharePic_s.
     */
    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }
}
