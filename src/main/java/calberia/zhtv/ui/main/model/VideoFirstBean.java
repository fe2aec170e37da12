/*
 * Holds the parsed channel list: one ListBean per TV or FM channel with its id, name, stream url,
 * logo and liveType. The getters only return what the setters or the JSON parser stored, so list
 * and each string field stay null until something sets them.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of rftChannel/list (TV or FM channels); liveType 0 is a live stream.
 */
public class VideoFirstBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String url;
        private String logo;
        /**
         * An int field starts at 0, so a channel whose liveType is never set reads as a live
         * stream.
         */
        private int liveType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }
    }
}
