package app;

import org.json.JSONObject;

/** Card settings of the content SDK, kept by name in the settings. */
public final class CardData {
    private CardData() {
    }

    /** One card entry as the server sent it. */
    public static class Card {
        public final JSONObject json;

        public Card(JSONObject json) {
            this.json = json;
        }
    }
}
