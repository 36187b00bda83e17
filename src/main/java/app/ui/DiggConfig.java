package app.ui;

import java.util.List;
import java.util.Map;

/** How the like ("digg") effect looks and behaves: its emoji, level and digit art, and its switches. */
public interface DiggConfig {
    /** Adds the emoji drawables, and the level art (by minimum count) and digit art (by digit). */
    void provideResources(List<Integer> emojiResIds, Map<Integer, Integer> levelResIds, Map<Integer, Integer> numberResIds);

    boolean isEmojiEnabled();

    long getClickInterval();

    void onRelease();

    void onResult(int result);

    boolean isNumberEnabled();

    boolean isVibrateEnabled();
}
