/*
 * Holds the parsed programme list of one channel, one ListBean per programme with its id, name and
 * logo. Nothing is converted, so a response without list leaves getList() returning null rather
 * than an empty list.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of rftProgram/tvLiveList and fmLiveList (the programmes of a channel).
 */
public class VideoListBean {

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
        private String logo;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
