package calberia.zhtv.ui.main.model;

/**
 * Danmaku message on the live websocket, both ways.
 */
public class SocketDanmuBean {

    private String txt;
    private String objId;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
