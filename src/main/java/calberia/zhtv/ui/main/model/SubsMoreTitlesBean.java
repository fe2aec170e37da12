/*
 * Holds a category list as plain id and name pairs, with no ordering or duplicate check; an unset
 * list reads null.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of publishSign/classifyList. name is the category title the missing SubsMoreTitleAdapter shows.
 */
public class SubsMoreTitlesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The id is a string, not a number, so any comparison must use equals rather than ==.
         */
        private String id;
        private String name;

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
    }
}
