/*
 * Configures the shared DiggManager once by installing a DiggConfig and then initializing
 * DiggManager with the application context. The config supplies five emoji drawables and adds no
 * level or number ids. It enables emoji and numbers, disables vibration, returns a click interval
 * of 500, and leaves onRelease and onResult empty. The initialized flag makes later init calls
 * return early.
 */
package com.bytedance.sdk.dp.core.view.digg;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.R;

import app.ui.AppContext;
import app.ui.DiggConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DiggEmojiLoader {

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init() {
        if (initialized.get()) {
            return;
        }

        DiggManager.getInstance().setConfig(new DiggConfig() {
            @Override
            public void provideResources(@NonNull List<Integer> emojiResIds, @NonNull Map<Integer, Integer> levelResIds,
                    @NonNull Map<Integer, Integer> numberResIds) {

                // Only emojiResIds is filled here; levelResIds and numberResIds are left
                // unchanged.
                emojiResIds.add(R.drawable.ttdp_emoji_28);
                emojiResIds.add(R.drawable.ttdp_emoji_52);
                emojiResIds.add(R.drawable.ttdp_emoji_65);
                emojiResIds.add(R.drawable.ttdp_emoji_96);
                emojiResIds.add(R.drawable.ttdp_emoji_106);
            }

            @Override
            public boolean isEmojiEnabled() {
                return true;
            }

            @Override
            public long getClickInterval() {
                return 500;
            }

            @Override
            public void onRelease() {

            }

            @Override
            public void onResult(int result) {
            }

            @Override
            public boolean isNumberEnabled() {
                return true;
            }

            @Override
            public boolean isVibrateEnabled() {
                return false;
            }
        });
        DiggManager.getInstance().init(AppContext.getContext());
        // The flag is set only after DiggManager.init returns, so later calls skip configuration.
        initialized.set(true);
    }
}
