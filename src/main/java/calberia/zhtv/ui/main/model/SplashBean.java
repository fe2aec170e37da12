/*
 * Wraps a startup response as a status string and one data block. The data block holds a picture
 * list and a video list that share a single entry type, so both are stored in the same shape. They
 * are told apart only by which list an entry sits in and by showType. Fields are plain and
 * mutable, with unset ints reading 0 and unset references null.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of appStartup/getStartUpList; also written to JSON and read back by SplashADActivity.
 */
public class SplashBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** showType 1 shows picList, 2 shows videoList. */
    public static class DataBean {
        /**
         * An unset value reads 0, which matches neither 1 nor 2, so neither list is picked by it.
         */
        private int showType;
        private List<VideoListBean> videoList;
        /**
         * Pictures reuse VideoListBean, so a picture entry also carries url, title and
         * expiresTimestamp.
         */
        private List<VideoListBean> picList;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public List<VideoListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<VideoListBean> picList) {
            this.picList = picList;
        }

        public static class VideoListBean {
            private String imgPath;
            private String url;
            private String title;
            /**
             * Stored as given, with no conversion or expiry check in this class; it reads 0 when
             * unset.
             */
            private int expiresTimestamp;

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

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

            public int getExpiresTimestamp() {
                return expiresTimestamp;
            }

            public void setExpiresTimestamp(int expiresTimestamp) {
                this.expiresTimestamp = expiresTimestamp;
            }
        }
    }
}
