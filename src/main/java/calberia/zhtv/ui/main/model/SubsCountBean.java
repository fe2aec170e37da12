/*
 * Carries a status, a message and three counters in plain mutable fields. The bean does not relate
 * the counters to each other or update any of them, so each holds only the value last stored, or 0
 * if none was.
 */
package calberia.zhtv.ui.main.model;

/**
 * Response of mcontent/getWechatCount, mchannel/addSubscibe and mchannel/delSubscibe.
 */
public class SubsCountBean {

    private String status;
    private String msg;
    private int contentCount;
    private int contentVisitCount;
    /**
     * The field and its accessors keep the spelling subscibe, so any name-based lookup must use it
     * too.
     */
    private int subscibeCount;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public int getContentVisitCount() {
        return contentVisitCount;
    }

    public void setContentVisitCount(int contentVisitCount) {
        this.contentVisitCount = contentVisitCount;
    }

    public int getSubscibeCount() {
        return subscibeCount;
    }

    public void setSubscibeCount(int subscibeCount) {
        this.subscibeCount = subscibeCount;
    }
}
