/*
 * Models a topic page in two parts: a list of channels that carry only a name, and a data list of
 * groups, each with an id, a name and its own list of content items. Each content item can embed a
 * SceneBean with a layout pattern, state and cover images. channels and datalist are separate
 * fields, and nothing here links the i-th channel to the i-th group, so any such pairing is up to
 * the caller.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of mtopic/getTopicChannelConetent.
 */
public class SpecialListBean {

    /**
     * Null until set, and code reading either list must handle null as well as empty.
     */
    private List<ChannelsBean> channels;
    private List<DatalistBean> datalist;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    public static class ChannelsBean {
        /**
         * A channel holds only a name and has no id.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** One group of the topic. */
    public static class DatalistBean {
        /**
         * The group id and name are plain Strings, and contentList may be null for a group with no
         * items.
         */
        private String id;
        private String name;
        /**
         * The getter returns this list itself, so changes a caller makes to it show through every
         * later read of the group.
         */
        private List<ContentListBean> contentList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        /**
         * A content item with fewer fields than NewsListBean.ListBean. It has no otherUrl,
         * sourceName, tally, moVideoName, carousel image, picture count or activity fields, so
         * shared code cannot read those here. The two are separate types, and converting one into
         * the other means copying field by field.
         */
        public static class ContentListBean {
            private String id;
            private String title;
            private String url;
            /**
             * contentType and mListpattern are unchecked ints that default to 0, so an unknown
             * value passes straight to whatever branches on it.
             */
            private int contentType;
            private int mListpattern;
            /**
             * timeStr is display text, not a parsed time.
             */
            private String timeStr;
            private String mCoverImg_s;
            private String mCoverImg1_s;
            private String mCoverImg2_s;
            private String mCoverImg3_s;
            private String moVideoPath;
            /**
             * Null when the item has no scene part.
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

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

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

            public SceneBean getScene() {
                return scene;
            }

            public void setScene(SceneBean scene) {
                this.scene = scene;
            }

            /**
             * Differs from NewsListBean's SceneBean in having no id, so a scene's id cannot be
             * read from this type. It still has its own mListpattern, separate from the item's.
             */
            public static class SceneBean {
                private int mListpattern;
                /**
                 * sceneState is a raw int whose unset value is 0.
                 */
                private int sceneState;
                /**
                 * Up to five cover slots, mCoverImg_s and then mCoverImg1_s to mCoverImg4_s, each
                 * of which may be null on its own.
                 */
                private String mCoverImg_s;
                private String mCoverImg1_s;
                private String mCoverImg2_s;
                private String mCoverImg3_s;
                private String mCoverImg4_s;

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
