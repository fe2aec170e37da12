/*
 * Holds a live list response: a status code and a list of live entries. Each entry has an app id,
 * start time, text, H5 and stream addresses, a live code, two cover image fields, a live type and
 * a list of playback addresses. All state sits in plain fields behind getters and setters, with no
 * validation.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * LiveDetailPresenter passes lists of the nested ListBean straight to its view.
 */
public class LiveListBean {
    /**
     * Defaults to 0 when never set; no value is checked here.
     */
    private int status;

    /**
     * Null until it is set; getList returns this same reference, not a copy.
     */
    private List<ListBean> list;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created without an enclosing LiveListBean instance.
     */
    public static class ListBean {
        /**
         * Public, unlike the other fields, so it can be read or written directly as well as
         * through its getter and setter.
         */
        public int clientPalyingTag;
        private String appid;
        private String begintime;
        private String content;
        private String h5LiveAddress;

        public int getClientPalyingTag() {
            return clientPalyingTag;
        }

        public void setClientPalyingTag(int clientPalyingTag) {
            this.clientPalyingTag = clientPalyingTag;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getH5LiveAddress() {
            return h5LiveAddress;
        }

        public void setH5LiveAddress(String h5LiveAddress) {
            this.h5LiveAddress = h5LiveAddress;
        }

        /**
         * Declared between accessors, but it behaves like the fields above; field order in a Java
         * class does not affect access.
         */
        private String liveAddress;
        private String liveCode;
        /**
         * liveCoverImg and liveCoverImg_s are separate fields with their own accessors; setting
         * one never changes the other.
         */
        private String liveCoverImg;

        public String getLiveCoverImg_s() {
            return liveCoverImg_s;
        }

        public void setLiveCoverImg_s(String liveCoverImg_s) {
            this.liveCoverImg_s = liveCoverImg_s;
        }

        private String liveCoverImg_s;
        /**
         * A plain int with no range check in this class.
         */
        private int liveType;
        /**
         * 点播视频列表
         */
        private List<String> livePlaybackAddressList;

        public String getLiveAddress() {
            return liveAddress;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        public String getLiveCode() {
            return liveCode;
        }

        public void setLiveCode(String liveCode) {
            this.liveCode = liveCode;
        }

        public String getLiveCoverImg() {
            return liveCoverImg;
        }

        public void setLiveCoverImg(String liveCoverImg) {
            this.liveCoverImg = liveCoverImg;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in the bean.
         */
        public List<String> getLivePlaybackAddressList() {
            return livePlaybackAddressList;
        }

        public void setLivePlaybackAddressList(List<String> livePlaybackAddressList) {
            this.livePlaybackAddressList = livePlaybackAddressList;
        }
    }
}
