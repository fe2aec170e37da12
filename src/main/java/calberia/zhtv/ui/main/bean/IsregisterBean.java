/*
 * Holds the registration-check response as a status, a message and a nested DataBean carrying the
 * isRegister flag, with one plain getter and setter per field.
 */
package calberia.zhtv.ui.main.bean;

/**
 * Response of user/isRegister.
 */
public class IsregisterBean {

    private String status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** isRegister 0 means the phone is not registered yet. */
    public static class DataBean {
        /**
         * If this is never set it stays 0, the value the class comment gives to a phone that is
         * not registered.
         */
        private int isRegister;

        public int getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }
    }
}
