/*
 * Wraps a list of results, each holding only an activity time as text and an activity status as an
 * int, with no id field to tie a result to a content item.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of mcontent/getReadCount.
 */
public class NewsListAttiBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * These have the same names and types as the matching fields of NewsListBean.ListBean, so
         * copying needs no conversion, and a status never set stays 0.
         */
        private String activityTime;
        private int activityStatus;

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }
    }
}
