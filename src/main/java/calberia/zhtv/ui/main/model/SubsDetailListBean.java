/*
 * Models a three-level tree. The top list holds day groups, each group pairs a datetime string
 * with its own list of content items, and each item may carry one scene object. Nothing links the
 * levels except containment: there are no parent references, and no sorting or grouping happens
 * here. Each list keeps whatever order it was stored in. Getters hand back the stored references,
 * so edits through them change the tree in place.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of publishSign/contentList: the contents of an account, grouped by day.
 */
public class SubsDetailListBean {

    /**
     * The list of day groups; it is null when unset, so callers walking the tree must check it
     * before the first getList() step.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One day group. The X suffix keeps it apart from the item class ListBean nested inside it,
     * and both levels expose getList(). For example,
     * bean.getList().get(0).getList().get(0).getScene() reads the first group, then its first
     * item, then that item's scene or null.
     */
    public static class ListBeanX {
        /**
         * Kept as an unparsed string, with no format checked here.
         */
        private String datetime;
        /**
         * The items for this day; the group's datetime is not copied into them, and each item has
         * its own timeStr.
         */
        private List<ListBean> list;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One content item with four cover-image slots (mCoverImg_s and 1 to 3) plus video path
         * and name. Nothing here enforces which of them are filled for a given contentType or
         * mListpattern.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String url;
            private String otherUrl;
            private int contentType;
            /**
             * An int that reads 0 when unset; it is independent of the scene's own mListpattern
             * field of the same name.
             */
            private int mListpattern;
            private String timeStr;
            private String sourceName;
            private String tally;
            private String mCoverImg_s;
            private String mCoverImg1_s;
            private String mCoverImg2_s;
            private String mCoverImg3_s;
            private String moVideoPath;
            private String moVideoName;
            /**
             * Held as an int on its own; nothing here ties its value to how many cover fields are
             * set.
             */
            private int pics;
            /**
             * Null when the item has no scene; checking it before use avoids a
             * NullPointerException.
             */
            private SceneBean scene;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getOtherUrl() {
                return otherUrl;
            }

            public void setOtherUrl(String otherUrl) {
                this.otherUrl = otherUrl;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            /**
             * The accessor capitalises the field's first letter (getMListpattern for
             * mListpattern), as do the cover-image accessors.
             */
            public int getMListpattern() {
                return mListpattern;
            }

            public void setMListpattern(int mListpattern) {
                this.mListpattern = mListpattern;
            }

            public String getTimeStr() {
                return timeStr;
            }

            public void setTimeStr(String timeStr) {
                this.timeStr = timeStr;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getTally() {
                return tally;
            }

            public void setTally(String tally) {
                this.tally = tally;
            }

            public String getMCoverImg_s() {
                return mCoverImg_s;
            }

            public void setMCoverImg_s(String mCoverImg_s) {
                this.mCoverImg_s = mCoverImg_s;
            }

            public String getMCoverImg1_s() {
                return mCoverImg1_s;
            }

            public void setMCoverImg1_s(String mCoverImg1_s) {
                this.mCoverImg1_s = mCoverImg1_s;
            }

            public String getMCoverImg2_s() {
                return mCoverImg2_s;
            }

            public void setMCoverImg2_s(String mCoverImg2_s) {
                this.mCoverImg2_s = mCoverImg2_s;
            }

            public String getMCoverImg3_s() {
                return mCoverImg3_s;
            }

            public void setMCoverImg3_s(String mCoverImg3_s) {
                this.mCoverImg3_s = mCoverImg3_s;
            }

            public String getMoVideoPath() {
                return moVideoPath;
            }

            public void setMoVideoPath(String moVideoPath) {
                this.moVideoPath = moVideoPath;
            }

            public String getMoVideoName() {
                return moVideoName;
            }

            public void setMoVideoName(String moVideoName) {
                this.moVideoName = moVideoName;
            }

            public int getPics() {
                return pics;
            }

            public void setPics(int pics) {
                this.pics = pics;
            }

            public SceneBean getScene() {
                return scene;
            }

            public void setScene(SceneBean scene) {
                this.scene = scene;
            }

            /**
             * A scene attached to an item. It has one more cover slot than the item
             * (mCoverImg4_s), and its id, mListpattern and cover fields are stored apart from the
             * item's fields of the same names.
             */
            public static class SceneBean {
                private String id;
                private int mListpattern;
                /**
                 * A bare int with no range checked; it reads 0 when unset.
                 */
                private int sceneState;
                private String mCoverImg_s;
                private String mCoverImg1_s;
                private String mCoverImg2_s;
                private String mCoverImg3_s;
                private String mCoverImg4_s;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getMListpattern() {
                    return mListpattern;
                }

                public void setMListpattern(int mListpattern) {
                    this.mListpattern = mListpattern;
                }

                public int getSceneState() {
                    return sceneState;
                }

                public void setSceneState(int sceneState) {
                    this.sceneState = sceneState;
                }

                public String getMCoverImg_s() {
                    return mCoverImg_s;
                }

                public void setMCoverImg_s(String mCoverImg_s) {
                    this.mCoverImg_s = mCoverImg_s;
                }

                public String getMCoverImg1_s() {
                    return mCoverImg1_s;
                }

                public void setMCoverImg1_s(String mCoverImg1_s) {
                    this.mCoverImg1_s = mCoverImg1_s;
                }

                public String getMCoverImg2_s() {
                    return mCoverImg2_s;
                }

                public void setMCoverImg2_s(String mCoverImg2_s) {
                    this.mCoverImg2_s = mCoverImg2_s;
                }

                public String getMCoverImg3_s() {
                    return mCoverImg3_s;
                }

                public void setMCoverImg3_s(String mCoverImg3_s) {
                    this.mCoverImg3_s = mCoverImg3_s;
                }

                public String getMCoverImg4_s() {
                    return mCoverImg4_s;
                }

                public void setMCoverImg4_s(String mCoverImg4_s) {
                    this.mCoverImg4_s = mCoverImg4_s;
                }
            }
        }
    }
}
