package calberia.zhtv.ui.main.model;

/**
 * Response of user/doMergeBindCheck: "200" when the phone may be bound to the user, else the
 * server's message (BindOrModifyPhoneActivity reads both).
 */
public class CheckPhoneBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
