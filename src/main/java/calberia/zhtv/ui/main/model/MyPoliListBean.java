/*
 * Holds a list of entries, each a flat record of an id, title, creation time, cover image and an
 * int state, and the outer class only wraps that list. Getters hand back the stored references, so
 * callers share the same list object rather than a copy.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of politics/list and politics/myPoliticslist.
 */
public class MyPoliListBean {

    /**
     * A null here, the default until set, differs from an empty list, and code that iterates it
     * must test for both.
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
        private String createtime;
        private String coverImg_s;
        private int state;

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCoverImg_s() {
            return coverImg_s;
        }

        public void setCoverImg_s(String coverImg_s) {
            this.coverImg_s = coverImg_s;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
