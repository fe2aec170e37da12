/*
 * Describes a channel list response: a String status and a list of channel entries, each a
 * ListBean with thirty-eight fields. Every member is a plain accessor with no logic. A setter
 * stores its argument unchanged and a getter returns it, and this holds for both the outer list
 * and each entry's children list, which are returned by reference. Unlike LiveOnlineBean, status
 * here is a String, so a caller checking it compares text rather than numbers.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

public class NewsAllChannelTabBean {

    /**
     * A String, not an int; null until set.
     */
    private String status;
    /**
     * Null until setList runs. The getter returns this same list, so edits made through it change
     * the bean.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has only the implicit no-argument constructor, so every field starts at null, false or 0
     * until set.
     */
    public static class ListBean {

        private String accessCodes;
        private String alias;
        private String channelPath;
        private int channelType;
        /**
         * The only boolean field. Its getter is named isChkDisabled, following the JavaBeans form
         * for boolean getters, while all other getters use get.
         */
        private boolean chkDisabled;
        private int contentType;
        /**
         * Typed as Object, so it can hold any value. Code reading it must test the runtime type
         * before casting, since a cast to the wrong type throws ClassCastException.
         */
        private Object createTime;
        private String icon;
        private String id;
        /**
         * The is-prefixed names from here on are ints, not booleans, and each accepts any int;
         * nothing here maps them to true or false.
         */
        private int isDefaultShow;
        private int isIndex;
        private int isRecommend;
        private int isShowSub;
        private int ischeck;
        private int iscomment;
        private int islink;
        private int islogin;
        private int isshield;
        private int isshow;
        private int isstatchild;
        private int isstaticindex;
        /**
         * issubscibe and issubscibeThis are two separate ints; setting one leaves the other
         * unchanged.
         */
        private int issubscibe;
        private int issubscibeThis;
        private String jsonPath;
        private String longCode;
        private String name;
        private String pid;
        private String seodesc;
        private String seotitle;
        private String seoword;
        private String siteId;
        private String skipUrl;
        /**
         * An int with no ordering applied here. This class never sorts the list by it, so list
         * order is whatever order was stored.
         */
        private int sort;
        private String syncChannels;
        private String thumb;
        private String thumbon;
        /**
         * A wildcard list, so elements come out as Object and nothing but null can be added
         * through this type; reading a child needs a cast to its real type.
         */
        private List<?> children;
        /**
         * Not derived from the entry's position in the list; it stays 0 unless setNewsChannelIndex
         * is called.
         */
        private int newsChannelIndex;

        public String getAccessCodes() {
            return accessCodes;
        }

        public void setAccessCodes(String accessCodes) {
            this.accessCodes = accessCodes;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getChannelPath() {
            return channelPath;
        }

        public void setChannelPath(String channelPath) {
            this.channelPath = channelPath;
        }

        public int getChannelType() {
            return channelType;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public boolean isChkDisabled() {
            return chkDisabled;
        }

        public void setChkDisabled(boolean chkDisabled) {
            this.chkDisabled = chkDisabled;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public int getIsIndex() {
            return isIndex;
        }

        public void setIsIndex(int isIndex) {
            this.isIndex = isIndex;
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

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public int getIscomment() {
            return iscomment;
        }

        public void setIscomment(int iscomment) {
            this.iscomment = iscomment;
        }

        public int getIslink() {
            return islink;
        }

        public void setIslink(int islink) {
            this.islink = islink;
        }

        public int getIslogin() {
            return islogin;
        }

        public void setIslogin(int islogin) {
            this.islogin = islogin;
        }

        public int getIsshield() {
            return isshield;
        }

        public void setIsshield(int isshield) {
            this.isshield = isshield;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public int getIsstatchild() {
            return isstatchild;
        }

        public void setIsstatchild(int isstatchild) {
            this.isstatchild = isstatchild;
        }

        public int getIsstaticindex() {
            return isstaticindex;
        }

        public void setIsstaticindex(int isstaticindex) {
            this.isstaticindex = isstaticindex;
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

        public String getSeodesc() {
            return seodesc;
        }

        public void setSeodesc(String seodesc) {
            this.seodesc = seodesc;
        }

        public String getSeotitle() {
            return seotitle;
        }

        public void setSeotitle(String seotitle) {
            this.seotitle = seotitle;
        }

        public String getSeoword() {
            return seoword;
        }

        public void setSeoword(String seoword) {
            this.seoword = seoword;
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSyncChannels() {
            return syncChannels;
        }

        public void setSyncChannels(String syncChannels) {
            this.syncChannels = syncChannels;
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
         * Returns the stored list itself, which is null when no children were set.
         */
        public List<?> getChildren() {
            return children;
        }

        public void setChildren(List<?> children) {
            this.children = children;
        }

        public int getNewsChannelIndex() {
            return newsChannelIndex;
        }

        public void setNewsChannelIndex(int newsChannelIndex) {
            this.newsChannelIndex = newsChannelIndex;
        }
    }
}
