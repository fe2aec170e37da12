/*
 * Holds a recommendation response as one list of account entries, each with an id, name, logo,
 * description and follow flag. Values are stored and returned as given, with no checks. The list
 * reads null when unset, not empty.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of publishSign/recommend; ListBean alone is the response of publishSign/getOfficalAccountsInfo.
 */
public class SubsCommentBean {

    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, so edits through it change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** isFollow 1 means followed. */
    public static class ListBean {
        private String id;
        private String name;
        private String logo;
        private String description;
        /**
         * An unset value reads 0, which is not the 1 that marks a followed account.
         */
        private int isFollow;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
