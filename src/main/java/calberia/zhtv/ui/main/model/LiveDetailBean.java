/*
 * Holds one live scene: its id, title, start time text and description, state and type codes,
 * subscription flag, a live stream address and a list of playback addresses. It also holds more
 * int flags, a logo and the sharing fields. Every member is a plain getter or setter, so strings
 * and the list start null and ints start 0.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of mcontent/getSceneDetail2.
 */
public class LiveDetailBean {

    private String sceneId;
    private String title;
    private String begintimeStr;
    private String description;
    /**
     * sceneState and sceneType are int codes that read 0 when unset. Nothing in this class
     * interprets them.
     */
    private int sceneState;
    private int sceneType;
    /**
     * This is an int flag, so it reads 0 when never set.
     */
    private int isSubscribe;
    /**
     * This holds a single stream address, while the playback list can hold several.
     */
    private String liveAddress;
    /**
     * The list may be null. The getter returns the stored reference itself, so changes made
     * through it show in this bean.
     */
    private List<String> livePlaybackAddressList;
    /**
     * ischeck and isShield are int flags that read 0 when unset.
     */
    private int ischeck;
    private int isShield;
    private String mLogo_s;
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String mSharePic_s;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBegintimeStr() {
        return begintimeStr;
    }

    public void setBegintimeStr(String begintimeStr) {
        this.begintimeStr = begintimeStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSceneState() {
        return sceneState;
    }

    public void setSceneState(int sceneState) {
        this.sceneState = sceneState;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public List<String> getLivePlaybackAddressList() {
        return livePlaybackAddressList;
    }

    public void setLivePlaybackAddressList(List<String> livePlaybackAddressList) {
        this.livePlaybackAddressList = livePlaybackAddressList;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    /**
     * As with the share picture below, the accessors capitalise the leading m, so accessor-based
     * lookup sees MLogo_s while the field is mLogo_s.
     */
    public String getMLogo_s() {
        return mLogo_s;
    }

    public void setMLogo_s(String mLogo_s) {
        this.mLogo_s = mLogo_s;
    }

    /**
     * This and the three share fields after it are independent strings. Any of them can be null on
     * its own, so check each one.
     */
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
}
