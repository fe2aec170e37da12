package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of politics/org. orgCode is for the missing PoliAskActivity, which sends the chosen department's code to politics/save.
 */
public class PoliOrgListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String orgCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }
    }
}
