package calberia.zhtv.ui.user.model;

/**
 * Plain result of most user and action calls; politics/commentCount carries the count in msg.
 */
public class UserResultBean {

    private String status;
    private String msg;
    private String userId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
