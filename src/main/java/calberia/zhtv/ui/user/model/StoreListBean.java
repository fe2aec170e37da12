/*
 * Holds the collection list reply: each ListBean pairs server fields (id, title, timeStr,
 * contentType, url, otherUrl) with a local deletable flag. list stays null when the reply omits
 * it.
 */
package calberia.zhtv.ui.user.model;

import java.util.List;

/**
 * Response of mcontent/getCollectList.
 */
public class StoreListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** deletable is screen state (edit mode), not sent by the server. */
    public static class ListBean {
        private String id;
        private String title;
        private String timeStr;
        /**
         * An int code kept as received; nothing here maps it to a kind of content.
         */
        private int contentType;
        private String url;
        private String otherUrl;
        /**
         * Starts false for every parsed item, since an unset boolean is false; only setDeletable
         * changes it.
         */
        private boolean deletable;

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

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOtherUrl() {
            return otherUrl;
        }

        public void setOtherUrl(String otherUrl) {
            this.otherUrl = otherUrl;
        }

        public boolean isDeletable() {
            return deletable;
        }

        /**
         * Changes only this item, so entering or leaving edit mode means calling it on each item
         * in the list.
         */
        public void setDeletable(boolean deletable) {
            this.deletable = deletable;
        }
    }
}
