package calberia.zhtv.ui.user.model;

/**
 * Response of the avatar upload to Api.UPLOAD_SINGLE (user/uploadFile), parsed by ModifyInfoActivity.
 */
public class UploadResultBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
