/*
 * Holds five String fields that are sent together: objId, userId, wscode, sign and timestamp.
 */
package calberia.zhtv.ui.main.model;

/**
 * Join message sent on the chat and danmaku websockets.
 */
public class SocketBean {

    private String objId;
    private String userId;
    private String wscode;
    private String sign;
    /**
     * timestamp is a String, so a numeric time must be converted to text before it is set. sign is
     * stored as given, and nothing in this class computes it.
     */
    private String timestamp;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWscode() {
        return wscode;
    }

    public void setWscode(String wscode) {
        this.wscode = wscode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
