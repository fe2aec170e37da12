package calberia.zhtv.ui.main.model;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One platform of the bottom share bar (ShareUtil); icon is a drawable id.
 */
public class ShareBean {

    private int icon;
    private String name;
    private SHARE_MEDIA platForm;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SHARE_MEDIA getPlatForm() {
        return platForm;
    }

    public void setPlatForm(SHARE_MEDIA platForm) {
        this.platForm = platForm;
    }
}
