/*
 * Describes one entry in detail: title, orgName, read and comment counts, an int state, the user's
 * name and image, creation time, body text, and three lists for video files, picture files and
 * replies. The nested classes are plain holders: each file entry has only a path, and each reply
 * has only a content and a reply time.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of politics/detail.
 */
public class PoliDetailBean {

    private String title;
    private String orgName;
    /**
     * The counts are ints, so 0 is both the default and a real count.
     */
    private int readCount;
    private int commentCount;
    /**
     * state is a raw int with no values defined here, and the same name and type appear in
     * MyPoliListBean.ListBean.
     */
    private int state;
    private String userImg;
    private String userName;
    /**
     * createtime, like replytime in the replies, is kept as text, not as a parsed time.
     */
    private String createtime;
    /**
     * The setter stores content as given, and nothing here strips markup or checks its length.
     */
    private String content;
    /**
     * Each of the three lists may be null or empty on its own. For example, an entry with pictures
     * but no video has a filled picFileList and a null or empty videoFileList, so each list must
     * be checked separately.
     */
    private List<VideoFileListBean> videoFileList;
    private List<PicFileListBean> picFileList;
    private List<ReplayListBean> replayList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<VideoFileListBean> getVideoFileList() {
        return videoFileList;
    }

    public void setVideoFileList(List<VideoFileListBean> videoFileList) {
        this.videoFileList = videoFileList;
    }

    public List<PicFileListBean> getPicFileList() {
        return picFileList;
    }

    public void setPicFileList(List<PicFileListBean> picFileList) {
        this.picFileList = picFileList;
    }

    public List<ReplayListBean> getReplayList() {
        return replayList;
    }

    public void setReplayList(List<ReplayListBean> replayList) {
        this.replayList = replayList;
    }

    /**
     * VideoFileListBean and PicFileListBean have the same single path field but are separate
     * types, so a list of one cannot be assigned to the other.
     */
    public static class VideoFileListBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public static class PicFileListBean {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public static class ReplayListBean {
        private String content;
        private String replytime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplytime() {
            return replytime;
        }

        public void setReplytime(String replytime) {
            this.replytime = replytime;
        }
    }
}
