/*
 * Holds the compass page's state as three LiveData streams. requestLuck builds a dated URL from
 * the server system property and fetches it asynchronously through an OkHttp client with the
 * crypto interceptor. It then unwraps the response envelope with Gson and posts the same data
 * object parsed twice, once as LuckData and once as LuckDayInfo. loadAd creates a banner through
 * AdLoader and publishes its load and close events with the banner view. Network results use
 * postValue, while ad events use setValue, so the ad listener's callbacks must arrive on the main
 * thread.
 */
package apc.umraliliapciis.qfky.ui;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calendar.CommData.DateInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Locale;

import apc.mediation.api.ads.view.BannerAdView;
import app.calendar.main.ad.manager.core.AdManager;
import app.calendar.main.data.model.luck.LuckData;
import app.calendar.main.data.model.luck.LuckDayInfo;
import app.epidemic.linkage.ApiResponse;
import app.main.AccountManager;
import app.net.interceptor.CryptoInterceptor;
import app.ui.AdLoader;
import app.ui.graphics.GsonProvider;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The compass page's data: the day's luck from the app server ("app.server" setting, path
 * /luck?date=yyyy-MM-dd, the server's envelope around {luckyGodPosition, dayLuck, timeLucks}) and
 * the page's banner ad.
 */
public class GodCompassViewModel extends ViewModel {
    private final MutableLiveData<LuckData> luckData = new MutableLiveData<>();
    private final MutableLiveData<LuckDayInfo> dayInfo = new MutableLiveData<>();
    private final MutableLiveData<AdEvent> adEvent = new MutableLiveData<>();
    /**
     * One client serves every request of this model, so the interceptor applies to each call it
     * makes.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CryptoInterceptor()).build();
    private DateInfo date;

    public LiveData<LuckData> getLuckData() {
        return luckData;
    }

    public LiveData<LuckDayInfo> getDayInfo() {
        return dayInfo;
    }

    public LiveData<AdEvent> getAdEvent() {
        return adEvent;
    }

    /** The page's date; the month is 1-based. */
    public void setDate(int year, int month, int day) {
        date = new DateInfo(year, month, day);
    }

    /** Asks the server for the day's luck; a failed request leaves the page as it is. */
    public void requestLuck(DateInfo dateInfo) {
        // An unset or empty setting means there is no server to ask, so nothing is requested and
        // the streams keep their current values.
        String server = System.getProperty(AccountManager.SERVER_SETTING, "");
        if (server.isEmpty()) {
            return;
        }
        // Locale.US keeps the digits ASCII whatever the device locale is, and the widths zero-pad
        // the fields, so month 3 becomes 03 and day 5 becomes 05.
        String day = String.format(Locale.US, "%04d-%02d-%02d", dateInfo.year, dateInfo.month, dateInfo.day);
        // Trailing slashes are stripped first, so a server value ending in one or more slashes
        // still yields exactly one slash before luck.
        Request request = new Request.Builder().url(server.replaceAll("/+$", "") + "/luck?date=" + day).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A missing body is treated as empty text, which Gson parses to null, so it ends
                // at the envelope check below.
                String body = response.body() == null ? "" : response.body().string();
                // The body has been read into a string, so the response can be closed before
                // parsing starts.
                response.close();
                try {
                    Gson gson = GsonProvider.get();
                    ApiResponse envelope = gson.fromJson(body, ApiResponse.class);
                    // Only a successful envelope that carries data reaches the page; anything else
                    // leaves the earlier values in place.
                    if (envelope == null || !envelope.isSucceed() || envelope.getData() == null) {
                        return;
                    }
                    // The data is turned back into a JSON tree so one payload can be read as two
                    // types, each taking only the fields it declares.
                    JsonElement data = gson.toJsonTree(envelope.getData());
                    // postValue is used because this callback runs on the client's worker thread
                    // rather than the main thread.
                    luckData.postValue(gson.fromJson(data, LuckData.class));
                    dayInfo.postValue(gson.fromJson(data, LuckDayInfo.class));
                } catch (RuntimeException ignored) {
                    // not the server's JSON: nothing to show
                }
            }
        });
    }

    /** Loads the page's banner; its view is handed on once the ad SDK has an ad. */
    public void loadAd(Activity activity, String unitId, String channel, int index) {
        // The listener is created before createBannerAd returns the view, so it reads the banner
        // through this one-element array.
        BannerAdView[] banner = new BannerAdView[1];
        banner[0] = AdLoader.createBannerAd(activity, unitId, new apc.mediation.api.ads.view.BannerAd.ADListener() {
            @Override
            public void onLoaded() {
                // setValue requires the main thread, so this callback must be delivered there.
                adEvent.setValue(new AdEvent(AdManager.AdStatus.loadedFinish, banner[0]));
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
                // Close carries the same view as the load event, so an observer can tell which
                // view to take down.
                adEvent.setValue(new AdEvent(AdManager.AdStatus.closed, banner[0]));
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /** An ad slot's change: its status and the ad view. */
    public static class AdEvent {
        public final AdManager.AdStatus status;
        public final View view;

        public AdEvent(AdManager.AdStatus status, View view) {
            this.status = status;
            this.view = view;
        }
    }
}
