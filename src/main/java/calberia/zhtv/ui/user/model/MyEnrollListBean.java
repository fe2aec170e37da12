/*
 * Holds enrolment entries two levels down, under data and then list, each with a name and a
 * createTime string. Both data and list stay null when the response omits them, so reading entries
 * means checking for null at each level.
 */
package calberia.zhtv.ui.user.model;

import java.util.List;

/**
 * Response of entrysample/queryEntryList.
 */
public class MyEnrollListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            /**
             * Kept as the server's string; no date parsing happens here.
             */
            private String createTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
