/*
 * Wraps a single channel whose only field is its id, so reading the id takes getChannel().getId(),
 * and channel is null when it was not supplied.
 */
package calberia.zhtv.ui.main.model;

/**
 * Response of mchannel/detailByCode.
 */
public class PidResultBean {

    private ChannelBean channel;

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public static class ChannelBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
