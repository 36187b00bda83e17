/*
 * Turns a digg count into drawables for display. It builds random emoji sets, a level emoji for
 * the highest threshold the count reaches, and one number image per digit. Emoji, level and number
 * resource ids are filled once by DiggManager at construction. Each getter first tries
 * DiggManager's cached drawables and falls back to loading resources itself. getItemWidth combines
 * the digit count with the level emoji's width to size an item.
 */
package com.bytedance.sdk.dp.core.view.digg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DiggEmojiHelper {

    private ArrayMap<Integer, Integer> numberResIds;
    private ArrayMap<Integer, Integer> levelResIds;
    private List<Integer> sortedLevels;
    private List<Integer> emojiIds;
    private boolean levelsEmpty;

    public DiggEmojiHelper() {
        initEmojiMaps();
    }

    private float dpToPx(Context context, float dp) {
        // The 0.5 is a rounding bias, but the result is returned as a float without truncation.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    private int digitCount(int number) {
        // Counts below 10, including zero and negatives, are treated as two digits. For example, 5
        // gives 2, 99 gives ceil(log10 100) = 2, and 100 gives ceil(log10 101) = 3.
        return (number < 10) ? 2 : (int) (Math.ceil(Math.log10(number + 1)));
    }

    private void initEmojiMaps() {
        numberResIds = new ArrayMap<>();
        levelResIds = new ArrayMap<>();
        emojiIds = new ArrayList<>();
        sortedLevels = new ArrayList<>();
        DiggManager.getInstance().fillResources(emojiIds, levelResIds, numberResIds);
        // If DiggManager supplies no level ids, sortedLevels stays empty and levelsEmpty is set.
        if (levelResIds.size() == 0) {
            levelsEmpty = true;
            return;
        }
        for (Map.Entry<Integer, Integer> entry : levelResIds.entrySet()) {
            sortedLevels.add(entry.getKey());
        }
        Collections.sort(sortedLevels, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                // The comparison is reversed so the levels sort in descending order, which
                // getEmojiDrawable's first-match search relies on.
                return rhs - lhs;
            }
        });
        levelsEmpty = false;
    }

    public float getItemWidth(Context context, float textSize, float textOffset, int number) {
        //计算数字所占宽度
        int digits = digitCount(number);
        // For 123, digits is 3, so numberWidth = dpToPx(20) + dpToPx(60). The same digit count
        // also scales textOffset in the sum below.
        float numberWidth = dpToPx(context, 20) + dpToPx(context, digits * 20);
        //计算表情宽度
        Drawable drawable = getEmojiDrawable(context, number);
        float emojiWidth = (drawable == null) ? 0 : drawable.getIntrinsicWidth();
        return numberWidth + textSize + textOffset * digits + emojiWidth;
    }

    @NonNull
    public List<Drawable> getEmojiDrawables(Context context, int number) {
        List<Drawable> cache = DiggManager.getInstance().getEmojiDrawables(number);
        if (cache != null && !cache.isEmpty()) {
            return cache;
        }
        // A positive multiple of 10 gets a burst of 10 emoji; any other count gets 5.
        boolean addEmojiEachTime = number > 0 && number % 10 == 0;
        int itemCount = addEmojiEachTime ? 10 : 5;
        List<Drawable> emojiDrawables = new ArrayList<>();
        Random random = new Random();
        int maxIndex = emojiIds.size();
        if (maxIndex > 0) {
            int id;
            for (int i = 0; i < itemCount; i++) {
                // Indices are drawn with replacement, so the same emoji can appear more than once.
                id = random.nextInt(maxIndex);
                try {
                    // mutate() gives each drawable its own state, so changing one copy does not
                    // affect the others. Any emoji that fails to load is skipped, so the list can
                    // hold fewer than itemCount entries.
                    Drawable drawable = context.getResources().getDrawable(emojiIds.get(id)).mutate();
                    emojiDrawables.add(drawable);
                } catch (Exception ignored) {
                }
            }
        }

        return emojiDrawables;
    }

    public Drawable getEmojiDrawable(Context context, int number) {
        Drawable drawable = DiggManager.getInstance().getEmojiDrawable(number);
        if (drawable != null) {
            return drawable;
        }
        int resId = 0;
        if (levelsEmpty) {
            if (levelResIds == null || levelResIds.isEmpty()) {
                return null;
            } else {
                if (number > 40) {
                    resId = levelResIds.get(41);
                } else if (number > 20) {
                    resId = levelResIds.get(21);
                } else {
                    resId = levelResIds.get(2);
                }
            }
        } else {
            // With levels [41, 21, 2], a count of 30 first reaches 21. A count of 1 reaches none,
            // so resId stays 0.
            for (int i = 0; i < sortedLevels.size(); i++) {
                int l = sortedLevels.get(i);
                if (number >= l) {
                    resId = levelResIds.get(l);
                    // levels are sorted descending, so the first match is the highest reached level
                    break;
                }
            }
        }
        // A resId of 0 means no level applies, so no drawable is returned.
        if (resId != 0) {
            try {
                return context.getResources().getDrawable(resId);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    @NonNull
    public List<Drawable> getNumberDrawables(Context context, int number) {
        List<Drawable> cache = DiggManager.getInstance().getNumberDrawables(number);
        if (cache != null && cache.size() > 0) {
            return cache;
        }
        List<Drawable> drawables = new ArrayList<>();
        int tempNumber = number;
        while (tempNumber > 0) {
            // Digits are taken least significant first and inserted at index 0, so the list reads
            // left to right. For example, 205 yields [2, 0, 5]. Zero or negative counts give an
            // empty list.
            int num = tempNumber % 10;
            tempNumber = tempNumber / 10;
            int id = numberResIds.containsKey(num) ? numberResIds.get(num) : 0;
            try {
                // A digit with no mapped id uses 0, and getDrawable(0) throws NotFoundException.
                // The catch then skips that digit.
                Drawable drawable = context.getResources().getDrawable(id);
                drawables.add(0, drawable);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return drawables;
    }

}
