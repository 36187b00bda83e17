package app.ui;

/** The news channels a tabs page shows: one tab per channel. */
public class ChannelConfig {

    public static class Channel {
        private final String category;
        private final String name;

        public Channel(String category, String name) {
            this.category = category;
            this.name = name;
        }

        /** The feed category the channel's list requests. */
        public String getCategory() {
            return category;
        }

        /** The tab's title. */
        public String getName() {
            return name;
        }
    }
}
