/*
 * Keeps the time each cleaning tool last ran, plus a few saved counts, in the preference store
 * named CLEAN_TIME, using the get/put helpers of BasePreferences. Each save*Time method stores
 * System.currentTimeMillis() under one key. The matching is* method compares the elapsed time with
 * a ten-minute window, or twenty minutes for the *Double variants, so callers can tell whether a
 * tool ran recently. The count getters read plain numbers that default to 0. In this document, the
 * speed animation screen clears the speed count to 0 and stamps the memory time when its result
 * animation hands off.
 */
package app.cleaner.module.feature.tools.speed.screen;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import ui.BasePreferences;

/**
 * 主要清理时间记录
 */
@Keep
public class CleanTimePreferences extends BasePreferences {
    /**
     * The key strings are what gets stored, so changing one loses the value already saved under
     * it. The mixed naming styles have to stay as written.
     */
    public static final String KEY_GET_CLEAN_RUBBISH_TIME = "KEY_GET_CLEAN_RUBBISH_TIME"; // 上次获取垃圾时间
    public static final String KEY_CLEAN_RUBBISH_TIME = "CLEAN_RUBBISH_TIME"; // 清理垃圾时间
    public static final String KEY_CLEAN_WX_DATA_TIME = "key_clean_wx_data_time"; // 清理微信数据时间
    public static final String KEY_CLEAN_VIDEO_TIME = "key_clean_video_time"; // 清理视频时间
    public static final String KEY_CLEAN_MEMORY_TIME = "CLEAN_MEMORY_TIME"; // 清理内存时间
    public static final String KEY_CLEAN_CPU_TIME = "CLEAN_CPU_TIME"; // 清理cpu 时间
    public static final String KEY_CLEAN_BIG_FILE_TIME = "key_clean_big_file_time"; // 清理大文件时间
    public static final String KEY_CLEAN_SPEED_RANDOM_NUM = "key_clean_speed_random_num"; // 加速进程数
    public static final String KEY_CLEAN_POWERFUL_ACCELERATION = "KEY_CLEAN_POWERFUL_ACCELERATION";
    public static final String KEY_CLEAN_BATTERY_RANDOM_NUM = "key_clean_battery_random_num";
    public static final String KEY_CLEAN_BATTERY_TIME = "CLEAN_BATTERY_TIME";
    public static final String KEY_CLEAN_CPU_COOL_RANDOM_NUM = "key_clean_cpu_cool_random_num";
    public static final String KEY_CLEAN_RUBBISH_RANDOM_NUM = "key_clean_rubbish_random_num";
    public static final String KEY_CLEAN_UNINSTALL_RESIDUE_TIME = "key_clean_uninstall_residue_time";
    public static final String KEY_CLEAN_DEEP_CLEAN_TIME = "KEY_CLEAN_DEEP_CLEAN_TIME";
    public static final String KEY_CLEAN_PRIVACY_TIME = "key_clean_privacy_time";
    public static final String KEY_CLEAN_NET_TIME = "KEY_CLEAN_NET_TIME";
    public static final String KEY_IS_AGREE_PACKAGE_USAGE_STATS = "key_is_agree_package_usage_stats";
    private static final String SP_NAME = "CLEAN_TIME";
    /**
     * Ten minutes in milliseconds: 1000 * 60 * 10 = 600,000. Every is* check compares the elapsed
     * time against this value or twice it, so changing it moves all the windows together.
     */
    private long DEFAULT_INTERVAL_TIME = 1000 * 60 * 10;

    public CleanTimePreferences(Context context) {
        super(context);
    }

    public String simpleNameTwiceF() {
        simpleNameTwiceI();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceG() {
        simpleNameTwiceH();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceH() {
        simpleNameTwiceG();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceI() {
        simpleNameTwiceF();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    public String simpleNameTwiceJ() {
        simpleNameTwiceF();
        getClass().getSimpleName().isEmpty();
        return getClass().getSimpleName() + getClass().getSimpleName();
    }

    /**
     * Reads with a default of 0, so a count that was never saved comes back as 0.
     * saveBatteryRandomNum writes the same key.
     */
    public int getBatteryRandomNum() {
        return getInt(KEY_CLEAN_BATTERY_RANDOM_NUM, 0);
    }

    public int getCpuCoolRandomNum() {
        return getInt(KEY_CLEAN_CPU_COOL_RANDOM_NUM, 0);
    }

    /**
     * Unlike the other counts, this one is read as a long, and saveRubbishRandomNum writes it with
     * a long so the stored type matches.
     */
    public long getRubbishRandomNum() {
        return getLong(KEY_CLEAN_RUBBISH_RANDOM_NUM, 0);
    }

    public int getSpeedRandomNum() {
        return getInt(KEY_CLEAN_SPEED_RANDOM_NUM, 0);
    }

    /**
     * True while less than DEFAULT_INTERVAL_TIME has passed since saveCleanBatteryTime. Example:
     * saved at 1,000,000 and checked at 1,300,000 gives a gap of 300,000, which is under 600,000,
     * so the result is true. At 1,700,000 the gap is 700,000 and it turns false. At exactly
     * 600,000 it is already false.
     */
    public boolean isBestBattery() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_BATTERY_TIME) < DEFAULT_INTERVAL_TIME;
    }

    /**
     * Same test with a doubled window of 1,200,000 ms. The 700,000 gap above is still true here,
     * so this stays true for ten more minutes after isBestBattery turns false.
     */
    public boolean isBestBatteryDouble() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_BATTERY_TIME) < 2 * DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestBigFile() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_BIG_FILE_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestCpu() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_CPU_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestMemory() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_MEMORY_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestMemoryDouble() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_MEMORY_TIME) < 2 * DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestNet() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_NET_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestNetDouble() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_NET_TIME) < 2 * DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestPrivacy() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_PRIVACY_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestRubbish() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_RUBBISH_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestRubbishDouble() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_RUBBISH_TIME) < 2 * DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestUninstallResidue() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_UNINSTALL_RESIDUE_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestWx() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_WX_DATA_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isBestWxDouble() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_WX_DATA_TIME) < 2 * DEFAULT_INTERVAL_TIME;
    }

    public boolean isDeepClean() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_DEEP_CLEAN_TIME) < DEFAULT_INTERVAL_TIME;
    }

    /**
     * Works the opposite way to the is* checks. It is true only once more than 600,000 ms have
     * passed since saveGetRubbishTime. At exactly 600,000 ms it is false, just as any strict-less
     * check on the same gap is.
     */
    public boolean isNeedGetRubbish() {
        return System.currentTimeMillis() - getLong(KEY_GET_CLEAN_RUBBISH_TIME) > DEFAULT_INTERVAL_TIME;
    }

    public boolean isPowerfulAcceleration() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_POWERFUL_ACCELERATION) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isVideoClean() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_VIDEO_TIME) < DEFAULT_INTERVAL_TIME;
    }

    public boolean isVideoCleanDouble() {
        return System.currentTimeMillis() - getLong(KEY_CLEAN_VIDEO_TIME) < 2 * DEFAULT_INTERVAL_TIME;
    }

    /**
     * The count is stored as given; no range check is made here.
     */
    public void saveBatteryRandomNum(int i) {
        put(KEY_CLEAN_BATTERY_RANDOM_NUM, i);
    }

    /**
     * Each save*Time call overwrites the previous stamp, so the window always restarts from the
     * latest call.
     */
    public void saveBigFileCleanTime() {
        put(KEY_CLEAN_BIG_FILE_TIME, System.currentTimeMillis());
    }

    public void saveCleanBatteryTime() {
        put(KEY_CLEAN_BATTERY_TIME, System.currentTimeMillis());
    }

    public void saveCleanCpuTime() {
        put(KEY_CLEAN_CPU_TIME, System.currentTimeMillis());
    }

    public void saveCleanMemoryTime() {
        put(KEY_CLEAN_MEMORY_TIME, System.currentTimeMillis());
    }

    public void saveCleanNetTime() {
        put(KEY_CLEAN_NET_TIME, System.currentTimeMillis());
    }

    public void saveCleanPrivacyTime() {
        put(KEY_CLEAN_PRIVACY_TIME, System.currentTimeMillis());
    }

    public void saveCleanRubbishTime() {
        put(KEY_CLEAN_RUBBISH_TIME, System.currentTimeMillis());
    }

    public void saveCpuCoolRandomNum(int i) {
        put(KEY_CLEAN_CPU_COOL_RANDOM_NUM, i);
    }

    public void saveDeepCleanTime() {
        put(KEY_CLEAN_DEEP_CLEAN_TIME, System.currentTimeMillis());
    }

    /**
     * Stamps the fetch time that isNeedGetRubbish reads. This key is separate from the one
     * saveCleanRubbishTime writes, so fetching and cleaning keep separate windows.
     */
    public void saveGetRubbishTime() {
        put(KEY_GET_CLEAN_RUBBISH_TIME, System.currentTimeMillis());
    }

    public void savePowerfulAcceleration() {
        put(KEY_CLEAN_POWERFUL_ACCELERATION, System.currentTimeMillis());
    }

    public void saveRubbishRandomNum(long j) {
        put(KEY_CLEAN_RUBBISH_RANDOM_NUM, j);
    }

    public void saveSpeedRandomNum(int i) {
        put(KEY_CLEAN_SPEED_RANDOM_NUM, i);
    }

    public void saveUninstallResidueTime() {
        put(KEY_CLEAN_UNINSTALL_RESIDUE_TIME, System.currentTimeMillis());
    }

    public void saveVideoCleanTime() {
        put(KEY_CLEAN_VIDEO_TIME, System.currentTimeMillis());
    }

    public void saveWxCleanTime() {
        put(KEY_CLEAN_WX_DATA_TIME, System.currentTimeMillis());
    }

    public void padLoopD() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void padLoopE() {
        for (int i = 0; i < 38; i++) {
        }
    }

    /**
     * Returns SP_NAME as this store's name. Every key above is read and written under it, so
     * changing it would leave the saved times behind in the old store.
     */
    @NonNull
    @Override
    public String preferencesName() { // 清理时间
        return SP_NAME;
    }
}
