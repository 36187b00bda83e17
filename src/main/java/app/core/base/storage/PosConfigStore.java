/*
 * Keeps each position's settings in one preferences file, each value under the position id plus a
 * suffix; for example, position "p1" stores its interval under "p1.interval". Every save uses
 * apply, so the value is readable at once and reaches disk in the background.
 */
package app.core.base.storage;

import android.content.SharedPreferences;

/** Each content position's config as last fetched from the server, by position id. */
public final class PosConfigStore {
    private final SharedPreferences prefs;

    PosConfigStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean hasConfig(String posId) {
        // Defaults to false, so a position never marked fetched reads as having no config even if
        // other keys for it exist.
        return prefs.getBoolean(posId + ".fetched", false);
    }

    public void markFetched(String posId) {
        prefs.edit().putBoolean(posId + ".fetched", true).apply();
    }

    public int getContentType(String posId) {
        // Reads 0 when nothing was saved, as getInterval does.
        return prefs.getInt(posId + ".type", 0);
    }

    public void saveContentType(String posId, int type) {
        prefs.edit().putInt(posId + ".type", type).apply();
    }

    public String getContentId(String posId) {
        // Reads null when no content id was saved, as getInterstitialId does.
        return prefs.getString(posId + ".content", null);
    }

    public void saveContentId(String posId, String contentId) {
        prefs.edit().putString(posId + ".content", contentId).apply();
    }

    public String getInterstitialId(String posId) {
        return prefs.getString(posId + ".interstitial", null);
    }

    public void saveInterstitialId(String posId, String adId) {
        prefs.edit().putString(posId + ".interstitial", adId).apply();
    }

    public int getInterval(String posId) {
        return prefs.getInt(posId + ".interval", 0);
    }

    public void saveInterval(String posId, int interval) {
        prefs.edit().putInt(posId + ".interval", interval).apply();
    }
}
