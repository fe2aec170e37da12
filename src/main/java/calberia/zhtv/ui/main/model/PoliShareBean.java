/*
 * Holds three share values, a link, a title and a summary, as independent Strings, any of which
 * may be null. Unlike NewsPhotoBean, it has no share image field.
 */
package calberia.zhtv.ui.main.model;

/**
 * Response of politics/share.
 */
public class PoliShareBean {

    private String shareUrl;
    private String shareTitle;
    private String shareSummary;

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
}
