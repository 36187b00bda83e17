package ui;

/** Text as a card shows it: a missing value reads "--". */
public final class TextFormat {
    private TextFormat() {
    }

    public static String toDisplayText(String text) {
        return text == null || text.isEmpty() ? "--" : text;
    }
}
