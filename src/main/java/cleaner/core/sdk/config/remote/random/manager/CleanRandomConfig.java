package cleaner.core.sdk.config.remote.random.manager;

import com.blankj.utilcode.util.Utils;

import java.util.Random;

import app.cleaner.module.feature.tools.speed.screen.CleanTimePreferences;
import app.cleaner.module.feature.tools.speed.screen.CleanManager;
import cleaner.core.sdk.support.EventLogger;

/**
 * The cleaner's settings: the event logger its stats go to, and the random figures its pages show
 * (kept until the clean is done, so a page shows the same figure again until then).
 */
public class CleanRandomConfig {
    private static final CleanRandomConfig INSTANCE = new CleanRandomConfig();
    private final Random random = new Random();
    private EventLogger manager;

    public static CleanRandomConfig getInstance() {
        return INSTANCE;
    }

    public EventLogger getManager() {
        return manager;
    }

    public void setManager(EventLogger manager) {
        this.manager = manager;
    }

    /** The per cent of memory a speed-up frees, from 10 to 40. */
    public int getSpeedRandomNum() {
        CleanTimePreferences preferences = CleanManager.getInstance(Utils.getApp()).getCleanTimePreferences();
        int num = preferences.getSpeedRandomNum();
        if (num == 0) {
            num = 10 + random.nextInt(31);
            preferences.saveSpeedRandomNum(num);
        }
        return num;
    }
}
