/*
 * Holds a list of on-demand program entries for the TV and FM lists. The nested entry class stands
 * alone for single-entry replies. Every field, including length and periodfm2, is a string stored
 * as given, with nothing parsed or converted here.
 */
package calberia.zhtv.ui.main.model;

import java.util.List;

/**
 * Response of rftProgramMsg/tvVideoList and fmVideoList. ListBean alone is the response of tvVideoContent and fmVideoContent, so it carries its own status.
 */
public class VODListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Present on every entry, but in a list reply it is only read if something sets it; it is
         * null otherwise.
         */
        private String status;
        private String id;
        /**
         * Separate from id, so an entry carries both its own id and the id of its program.
         */
        private String programId;
        private String title;
        private String content;
        /**
         * Kept as a string, so any numeric use needs parsing by the caller.
         */
        private String length;
        private String periodfm2;
        private String cover;
        private String path;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProgramId() {
            return programId;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getPeriodfm2() {
            return periodfm2;
        }

        public void setPeriodfm2(String periodfm2) {
            this.periodfm2 = periodfm2;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
