/*
 * Holds the message list reply: each ListBean is one message with the replier's head image and
 * nickname, the text, a time string, a title, and the id, url, contentType and subjectId that
 * describe its source. Only plain getters and setters are present; nothing is derived, and list
 * stays null when the reply omits it.
 */
package calberia.zhtv.ui.user.model;

import java.util.List;

/**
 * Response of user/getMsgList.
 */
public class MyMsgListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** state 1 unread, 2 read; sourceIsExist 1 when the source can still be opened. */
    public static class ListBean {
        private String id;
        /**
         * With the int default of 0, a message whose state is never set is neither unread (1) nor
         * read (2).
         */
        private int state;
        private String replyHead;
        private String replyNick;
        /**
         * Kept as sent; the holder neither formats nor parses the time.
         */
        private String timeStr;
        private String content;
        private String title;
        /**
         * An unset value is 0, not 1, so such a message reads as having no source that can be
         * opened.
         */
        private int sourceIsExist;
        private int contentType;
        /**
         * Stored as received; no URL check is made here.
         */
        private String url;
        private String subjectId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getReplyHead() {
            return replyHead;
        }

        public void setReplyHead(String replyHead) {
            this.replyHead = replyHead;
        }

        public String getReplyNick() {
            return replyNick;
        }

        public void setReplyNick(String replyNick) {
            this.replyNick = replyNick;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSourceIsExist() {
            return sourceIsExist;
        }

        public void setSourceIsExist(int sourceIsExist) {
            this.sourceIsExist = sourceIsExist;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}
