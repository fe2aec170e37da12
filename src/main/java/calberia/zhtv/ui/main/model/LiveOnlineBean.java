/*
 * Holds one page of a paged list response as plain mutable data. The outer object carries a status
 * code, the page number and size, the page count, the total count and the list of rows, each row a
 * ListBean. No method computes or checks anything. Every setter stores its argument as given and
 * every getter returns the stored value, so the list getter hands out the same List that was set,
 * not a copy. Rows can only be created through the constructor that takes an int, which fixes each
 * row's item type when the row is made.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

public class LiveOnlineBean {

    /**
     * Kept as an int with no check on its value; an unset field reads as 0, the Java default.
     */
    private int status;
    /**
     * None of pageNum, pageSize, pages and total is derived from another here, so they can
     * disagree, for example pages 3 while list holds no rows; code that needs them consistent must
     * check them itself.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Null until setList is called, so code reading it should handle both null and an empty list.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference, so adding or removing rows through it changes this bean's
     * contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the page. It declares no no-argument constructor, so Java code that creates a row
     * must pass the int style value.
     */
    public static class ListBean {
        /**
         * Like every other int field of the row, it accepts any int; nothing here limits it to a
         * range.
         */
        private int adviceSceneCover;

        /**
         * begintime and begintimeStr are separate strings: setting one does not update the other,
         * and neither is parsed, so their format is whatever the caller stored.
         */
        private String begintime;

        private String begintimeStr;

        private String content;

        private String createtime;

        /**
         * h5LiveAddress, livePlaybackAddress and videoPath are held as plain strings with no check
         * on form or emptiness.
         */
        private String h5LiveAddress;

        private String id;

        private int isComment;

        private int isShield;

        private int ischeck;

        private String livePlaybackAddress;

        private int liveType;

        /**
         * The four manyImg fields and their _s partners are eight independent strings; nothing
         * ties a field to its partner, so a row can have one set while the other is null.
         */
        private String manyImg1;

        private String manyImg1_s;

        private String manyImg2;

        private String manyImg2_s;

        private String manyImg3;

        private String manyImg3_s;

        private String manyImg4;

        private String manyImg4_s;

        private int reportType;

        /**
         * reporterId and reporterName, like userId and userName, are set separately, so nothing
         * keeps an id matched to its name.
         */
        private String reporterId;

        private String reporterName;

        private String sceneCoverImgSource;

        private String sceneId;

        private int sceneSignState;

        private String sceneTitle;

        private String shorttitle;

        private int signState;

        /**
         * singleImg and videoCoverImg also have _s partners that, like the manyImg pairs, are set
         * and read on their own.
         */
        private String singleImg;

        private String singleImg_s;

        private String siteId;

        /**
         * Another unparsed time string, separate from begintime, begintimeStr and createtime.
         */
        private String timeStr;

        private String userId;

        private String userName;

        private String videoCoverImg;

        private String videoCoverImg_s;

        private String videoPath;

        /**
         * Set only by the constructor; no setter or getter in this class touches it, so it keeps
         * the value passed at creation.
         */
        private int itemType;

        /**
         * Copies style into itemType. Every other row field starts at null for strings and 0 for
         * ints until its setter runs.
         */
        public ListBean(int style){
            this.itemType = style;
        }

        public int getAdviceSceneCover() {
            return adviceSceneCover;
        }

        public void setAdviceSceneCover(int adviceSceneCover) {
            this.adviceSceneCover = adviceSceneCover;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getBegintimeStr() {
            return begintimeStr;
        }

        public void setBegintimeStr(String begintimeStr) {
            this.begintimeStr = begintimeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getH5LiveAddress() {
            return h5LiveAddress;
        }

        public void setH5LiveAddress(String h5LiveAddress) {
            this.h5LiveAddress = h5LiveAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public String getLivePlaybackAddress() {
            return livePlaybackAddress;
        }

        public void setLivePlaybackAddress(String livePlaybackAddress) {
            this.livePlaybackAddress = livePlaybackAddress;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public String getManyImg1() {
            return manyImg1;
        }

        public void setManyImg1(String manyImg1) {
            this.manyImg1 = manyImg1;
        }

        public String getManyImg1_s() {
            return manyImg1_s;
        }

        public void setManyImg1_s(String manyImg1_s) {
            this.manyImg1_s = manyImg1_s;
        }

        public String getManyImg2() {
            return manyImg2;
        }

        public void setManyImg2(String manyImg2) {
            this.manyImg2 = manyImg2;
        }

        public String getManyImg2_s() {
            return manyImg2_s;
        }

        public void setManyImg2_s(String manyImg2_s) {
            this.manyImg2_s = manyImg2_s;
        }

        public String getManyImg3() {
            return manyImg3;
        }

        public void setManyImg3(String manyImg3) {
            this.manyImg3 = manyImg3;
        }

        public String getManyImg3_s() {
            return manyImg3_s;
        }

        public void setManyImg3_s(String manyImg3_s) {
            this.manyImg3_s = manyImg3_s;
        }

        public String getManyImg4() {
            return manyImg4;
        }

        public void setManyImg4(String manyImg4) {
            this.manyImg4 = manyImg4;
        }

        public String getManyImg4_s() {
            return manyImg4_s;
        }

        public void setManyImg4_s(String manyImg4_s) {
            this.manyImg4_s = manyImg4_s;
        }

        public int getReportType() {
            return reportType;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        public String getReporterId() {
            return reporterId;
        }

        public void setReporterId(String reporterId) {
            this.reporterId = reporterId;
        }

        public String getReporterName() {
            return reporterName;
        }

        public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
        }

        public String getSceneCoverImgSource() {
            return sceneCoverImgSource;
        }

        public void setSceneCoverImgSource(String sceneCoverImgSource) {
            this.sceneCoverImgSource = sceneCoverImgSource;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public int getSceneSignState() {
            return sceneSignState;
        }

        public void setSceneSignState(int sceneSignState) {
            this.sceneSignState = sceneSignState;
        }

        public String getSceneTitle() {
            return sceneTitle;
        }

        public void setSceneTitle(String sceneTitle) {
            this.sceneTitle = sceneTitle;
        }

        public String getShorttitle() {
            return shorttitle;
        }

        public void setShorttitle(String shorttitle) {
            this.shorttitle = shorttitle;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public String getSingleImg() {
            return singleImg;
        }

        public void setSingleImg(String singleImg) {
            this.singleImg = singleImg;
        }

        public String getSingleImg_s() {
            return singleImg_s;
        }

        public void setSingleImg_s(String singleImg_s) {
            this.singleImg_s = singleImg_s;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVideoCoverImg() {
            return videoCoverImg;
        }

        public void setVideoCoverImg(String videoCoverImg) {
            this.videoCoverImg = videoCoverImg;
        }

        public String getVideoCoverImg_s() {
            return videoCoverImg_s;
        }

        public void setVideoCoverImg_s(String videoCoverImg_s) {
            this.videoCoverImg_s = videoCoverImg_s;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
