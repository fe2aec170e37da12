/*
 * Models a channel list response split into two lists, yesList and noList, whose two entry types
 * share sixteen fields. Each entry type has a setBean method that copies those sixteen fields from
 * an entry of the other type, so an entry of one type can be rebuilt from one of the other. Only
 * YesListBean adds newsChannelIndex and implements Serializable. Because NoListBean has no such
 * field, copying into it drops the index. Apart from the two setBean methods, every member is a
 * plain accessor.
 */
package calberia.zhtv.ui.main.model;

import java.io.Serializable;
import java.util.List;

public class NewsChannelListBean {

    /**
     * msg and status are both Strings and are stored without checks.
     */
    private String msg;
    private String status;
    /**
     * Both lists start null and are set independently; nothing here stops the same id from
     * appearing in both.
     */
    private List<YesListBean> yesList;
    private List<NoListBean> noList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public List<NoListBean> getNoList() {
        return noList;
    }

    public void setNoList(List<NoListBean> noList) {
        this.noList = noList;
    }

    public List<YesListBean> getYesList() {
        return yesList;
    }

    public void setYesList(List<YesListBean> yesList) {
        this.yesList = yesList;
    }

    /**
     * Serializable, so instances can be written with Java serialization; any non-transient field
     * being written must hold a serializable value or null.
     */
    public static class YesListBean implements Serializable {

        private String alias;
        private String id;
        private int isDefaultShow;
        private int isRecommend;
        private int isShowSub;
        private int islink;
        private int issubscibe;
        private int issubscibeThis;
        private String jsonPath;
        private String longCode;
        private String name;
        private String pid;
        private String siteId;
        private String skipUrl;
        private String thumb;
        private String thumbon;
        /**
         * Exists only on this type. setBean below does not assign it, so it keeps its earlier
         * value, 0 on a fresh object.
         */
        private int newsChannelIndex;
        private NoListBean bean;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDefaultShow() {
            return isDefaultShow;
        }

        public void setIsDefaultShow(int isDefaultShow) {
            this.isDefaultShow = isDefaultShow;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsShowSub() {
            return isShowSub;
        }

        public void setIsShowSub(int isShowSub) {
            this.isShowSub = isShowSub;
        }

        public int getIslink() {
            return islink;
        }

        public void setIslink(int islink) {
            this.islink = islink;
        }

        public int getIssubscibe() {
            return issubscibe;
        }

        public void setIssubscibe(int issubscibe) {
            this.issubscibe = issubscibe;
        }

        public int getIssubscibeThis() {
            return issubscibeThis;
        }

        public void setIssubscibeThis(int issubscibeThis) {
            this.issubscibeThis = issubscibeThis;
        }

        public String getJsonPath() {
            return jsonPath;
        }

        public void setJsonPath(String jsonPath) {
            this.jsonPath = jsonPath;
        }

        public String getLongCode() {
            return longCode;
        }

        public void setLongCode(String longCode) {
            this.longCode = longCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumbon() {
            return thumbon;
        }

        public void setThumbon(String thumbon) {
            this.thumbon = thumbon;
        }

        public int getNewsChannelIndex() {
            return newsChannelIndex;
        }

        public void setNewsChannelIndex(int newsChannelIndex) {
            this.newsChannelIndex = newsChannelIndex;
        }

        /**
         * Copies all sixteen fields of the given NoListBean into this entry, primitives by value
         * and Strings by reference. Since Strings are immutable, later changes to the source entry
         * don't reach this one. newsChannelIndex is not touched, so filling a fresh YesListBean
         * this way leaves it at 0. A null argument throws NullPointerException at the first getter
         * call, before any field is written.
         */
        public void setBean(NoListBean bean) {
            this.alias = bean.getAlias();
            this.id = bean.getId();
            this.isDefaultShow = bean.getIsDefaultShow();
            this.islink = bean.getIslink();
            this.isRecommend = bean.getIsRecommend();
            this.isShowSub = bean.getIsShowSub();
            this.issubscibe = bean.getIssubscibe();
            this.issubscibeThis = bean.getIssubscibeThis();
            this.jsonPath = bean.getJsonPath();
            this.longCode = bean.getLongCode();
            this.name = bean.getName();
            this.pid = bean.getPid();
            this.siteId = bean.getSiteId();
            this.skipUrl = bean.getSkipUrl();
            this.thumb = bean.getThumb();
            this.thumbon = bean.getThumbon();
        }

    }

    /**
     * Carries the same sixteen fields as YesListBean but has no newsChannelIndex and is not
     * Serializable. Only the implicit constructor exists, so fields start at null or 0.
     */
    public static class NoListBean {

        private String alias;
        private String id;
        private int isDefaultShow;
        private int isRecommend;
        private int isShowSub;
        private int islink;
        private int issubscibe;
        private int issubscibeThis;
        private String jsonPath;
        private String longCode;
        private String name;
        private String pid;
        private String siteId;
        private String skipUrl;
        private String thumb;
        private String thumbon;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDefaultShow() {
            return isDefaultShow;
        }

        public void setIsDefaultShow(int isDefaultShow) {
            this.isDefaultShow = isDefaultShow;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsShowSub() {
            return isShowSub;
        }

        public void setIsShowSub(int isShowSub) {
            this.isShowSub = isShowSub;
        }

        public int getIslink() {
            return islink;
        }

        public void setIslink(int islink) {
            this.islink = islink;
        }

        public int getIssubscibe() {
            return issubscibe;
        }

        public void setIssubscibe(int issubscibe) {
            this.issubscibe = issubscibe;
        }

        public int getIssubscibeThis() {
            return issubscibeThis;
        }

        public void setIssubscibeThis(int issubscibeThis) {
            this.issubscibeThis = issubscibeThis;
        }

        public String getJsonPath() {
            return jsonPath;
        }

        public void setJsonPath(String jsonPath) {
            this.jsonPath = jsonPath;
        }

        public String getLongCode() {
            return longCode;
        }

        public void setLongCode(String longCode) {
            this.longCode = longCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        public void setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getThumbon() {
            return thumbon;
        }

        public void setThumbon(String thumbon) {
            this.thumbon = thumbon;
        }

        /**
         * Reverse of YesListBean.setBean: copies the sixteen shared fields from a YesListBean. Its
         * newsChannelIndex has no field here and is dropped. For example, an entry with index 3
         * copied in here and then back into a new YesListBean ends with index 0. A null argument
         * throws NullPointerException before any field is written.
         */
        public void setBean(YesListBean bean) {
            this.alias = bean.getAlias();
            this.id = bean.getId();
            this.isDefaultShow = bean.getIsDefaultShow();
            this.islink = bean.getIslink();
            this.isRecommend = bean.getIsRecommend();
            this.isShowSub = bean.getIsShowSub();
            this.issubscibe = bean.getIssubscibe();
            this.issubscibeThis = bean.getIssubscibeThis();
            this.jsonPath = bean.getJsonPath();
            this.longCode = bean.getLongCode();
            this.name = bean.getName();
            this.pid = bean.getPid();
            this.siteId = bean.getSiteId();
            this.skipUrl = bean.getSkipUrl();
            this.thumb = bean.getThumb();
            this.thumbon = bean.getThumbon();
        }
    }


}
