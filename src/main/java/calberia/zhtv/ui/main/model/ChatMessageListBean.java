/*
 * Holds a list of chat messages. Each message has a sender id, time text, message text, a nested
 * sender with name and head image, a list of replies and an int send state. The nested types only
 * hold values. The reply user type UserBeanX is a separate class from UserBean and carries only a
 * name, so the two are not interchangeable.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of rftComment/list and leaveMsg/FileUpload, and the frame pushed on the chat websocket.
 */
public class ChatMessageListBean {

    /**
     * This stays null until set, so readers must check for null as well as for an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String userId;
        /**
         * This is kept as text exactly as it was set. Nothing here parses or orders by it.
         */
        private String createtime;
        private String txt;
        private UserBean user;
        /**
         * These replies belong to this message. The list is null when none were set, so check it
         * before iterating.
         */
        private List<RecallBean> recall;
        /**
         * This is an int, so a message whose state is never set reads 0.
         */
        private int sendState;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<RecallBean> getRecall() {
            return recall;
        }

        public void setRecall(List<RecallBean> recall) {
            this.recall = recall;
        }

        public int getSendState() {
            return sendState;
        }

        public void setSendState(int sendState) {
            this.sendState = sendState;
        }

        /**
         * The sender of a message: the username and headimg strings, both null when unset.
         */
        public static class UserBean {
            private String username;
            private String headimg;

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
        }

        /** A reply shown under its message. */
        public static class RecallBean {
            private String txt;
            /**
             * A reply user has its own type that holds only a username, so a message's UserBean
             * cannot be stored here.
             */
            private UserBeanX user;

            public String getTxt() {
                return txt;
            }

            public void setTxt(String txt) {
                this.txt = txt;
            }

            public UserBeanX getUser() {
                return user;
            }

            public void setUser(UserBeanX user) {
                this.user = user;
            }

            public static class UserBeanX {
                private String username;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
