package calberia.zhtv.ui.main.model;

/**
 * Response of mscene/onlineCount, mscene/recordLogin and mscene/userDyRecord; onlineCount carries the count in msg.
 */
public class OnlinecountBean {

    private String status;
    private String msg;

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
}
