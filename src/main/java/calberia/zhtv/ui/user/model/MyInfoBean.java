/*
 * Plain holder for the user profile reply: status, username, headimg, phone and an int sex code.
 * The getters return what was stored, with no conversion.
 */
package calberia.zhtv.ui.user.model;

/**
 * Response of user/getInfo; also kept as JSON in SP USER_INFO. sex: 0 secret, 1 male, 2 female.
 */
public class MyInfoBean {

    private String status;
    private String username;
    private String headimg;
    private String phone;
    /**
     * An int defaults to 0, so a profile that never sets sex reads as secret.
     */
    private int sex;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
