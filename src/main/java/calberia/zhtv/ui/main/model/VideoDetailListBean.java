/*
 * Holds a list of related items for a video page. Each item carries a subset of the content-item
 * fields used by the subscription lists: id, title, time string, source, tally, one cover image
 * and a video path. There is no scene, content type or extra cover slots. Values are stored and
 * returned as given.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of mcontent/getRelated.
 */
public class VideoDetailListBean {

    /**
     * Null when unset, not empty; the getter shares the stored reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String timeStr;
        private String sourceName;
        private String tally;
        private String mCoverImg_s;
        /**
         * Each related item has a video path but, unlike the subscription-list items, no separate
         * video name field.
         */
        private String moVideoPath;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getTally() {
            return tally;
        }

        public void setTally(String tally) {
            this.tally = tally;
        }

        public String getMCoverImg_s() {
            return mCoverImg_s;
        }

        public void setMCoverImg_s(String mCoverImg_s) {
            this.mCoverImg_s = mCoverImg_s;
        }

        public String getMoVideoPath() {
            return moVideoPath;
        }

        public void setMoVideoPath(String moVideoPath) {
            this.moVideoPath = moVideoPath;
        }
    }
}
