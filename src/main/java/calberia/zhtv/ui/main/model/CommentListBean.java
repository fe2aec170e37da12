/*
 * Holds one page of comments as a list of ListBean entries. An entry carries both spellings of the
 * user-name key and two time fields, because different comment sources fill different ones. The
 * entry comment pairs each source with its fields, so a reader must choose the getter pair that
 * matches the source.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Comment list (politics/commentList, user/getCommentList, mscene/getQuickComment).
 */
public class CommentListBean {

    /**
     * This stays null until set, so callers must check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** username and userName are two keys: politics comments (type 2) carry userName and createTime, the others username and timeStr. */
    public static class ListBean {
        private String headimg;
        /**
         * Together with timeStr, this is filled for the non-politics sources. It stays null for
         * politics comments.
         */
        private String username;
        /**
         * This differs from username only by case, and so do getUsername and getUserName. Pick the
         * getter by source, because the wrong one returns null.
         */
        private String userName;
        private String timeStr;
        /**
         * This is paired with userName for politics comments. timeStr is its counterpart for the
         * other sources.
         */
        private String createTime;
        private String txt;
        private String title;
        /**
         * This is an int, so it reads 0 when no floor number was set.
         */
        private int floorNum;
        private String url;
        private String contentId;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFloorNum() {
            return floorNum;
        }

        public void setFloorNum(int floorNum) {
            this.floorNum = floorNum;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }
    }
}
