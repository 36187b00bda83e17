/*
 * Static helpers that open app screens or post bus events from UI code. Most screen helpers return
 * early on a null Activity. Otherwise they build an Intent through IntentFactory.prepare, attach
 * any data as extras under decoded keys, and call startActivity. The two event helpers post an
 * EventMessage on the default EventBus, and openAppDetailsForResult starts its screen for a result
 * with request code 1.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.epidemic.linkage.WeatherResponse;
import app.download.db.EventMessage;
import app.location.CityWeather;
import app.settings.AboutActivity;
import app.settings.SettingsActivity;
import app.base.client.feature.ui.actions.hub.ActionHub;
import app.base.client.feature.util.graphics.tools.helper.AppInfoUtils;
import app.weather.citylist.CityListActivity;
import app.base.client.feature.content.text.TextActivity;
import apc.obxapc.yth.xexdc.kvul.vkl.gradient.AlertDetailActivity;
import app.common.sdk.stats.report.event.EventReporter;

import com.blankj.utilcode.util.GsonUtils;

public class Navigator {
    /**
     * The text reaches TextActivity as a string extra, and a null Activity skips the launch
     * entirely.
     */
    public static void startTextActivity(@Nullable Activity context, String text) {
        if (context == null) return;
        Intent intent = IntentFactory.prepare(new Intent(context, TextActivity.class));
        Bundle bundle = new Bundle();
        bundle.putString(LogStrings.decode(""), text);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void postLongEvent(long id) {
        EventBus.getDefault().post(
                new EventMessage<>(LogStrings.decode(""), Long.valueOf(id)));
    }

    /**
     * Only the type reaches the posted message, boxed as an Integer; the city argument is not
     * read.
     */
    public static void postIntEvent(CityWeather city, int type) {
        EventBus.getDefault().post(
                new EventMessage<>(LogStrings.decode(""),
                        Integer.valueOf(type)));
    }

    public static void startPlainActivity(@Nullable Activity context) {
        if (context == null) return;
        context.startActivity(IntentFactory.prepare(new Intent(context, AboutActivity.class)));
    }

    /**
     * The item travels as a Serializable extra and the city as a Parcelable. If putting either
     * throws, the trace is printed and the activity still starts with whatever the bundle already
     * holds.
     */
    public static void startActivityWithItem(@Nullable Activity context, WeatherResponse.BeanAlert.BeanItem item, CityWeather city) {
        if (context == null) return;
        Intent intent = IntentFactory.prepare(new Intent(context, AlertDetailActivity.class));
        Bundle bundle = new Bundle();
        try {
            bundle.putSerializable(LogStrings.decode(""), item);
            bundle.putParcelable(LogStrings.decode(""), city);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both objects reach ActionHub as JSON strings made by GsonUtils, so the receiver must parse
     * them back into matching types rather than read typed extras.
     */
    public static void startActivityWithBeans(@Nullable Activity context, WeatherResponse main, CityWeather city) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        bundle.putString(LogStrings.decode(""), GsonUtils.toJson(main));
        bundle.putString(LogStrings.decode(""), GsonUtils.toJson(city));
        Intent intent = IntentFactory.prepare(new Intent(context, ActionHub.class));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The fragment wins when both are given: the package name comes from its context and the
     * result returns to it. When both are null, the Intent is built but never started.
     */
    public static void openAppDetailsForResult(Activity activity, androidx.fragment.app.Fragment fragment) {
        Intent intent = new Intent(LogStrings.decode(""));
        if (fragment != null) {
            intent.setData(Uri.fromParts(LogStrings.decode(""), AppInfoUtils.getPackageName(fragment.getContext()), null));
            fragment.startActivityForResult(intent, 1);
        } else if (activity != null) {
            intent.setData(Uri.fromParts(LogStrings.decode(""), AppInfoUtils.getPackageName(activity), null));
            activity.startActivityForResult(intent, 1);
        }
    }

    public static void startTrackedActivity(@Nullable Activity context) {
        // The event is reported before the null check, so it is counted even when no screen opens.
        EventReporter.track(610021);
        if (context == null) return;
        context.startActivity(IntentFactory.prepare(new Intent(context, CityListActivity.class)));
    }

    public static void startOtherActivity(@Nullable Activity context) {
        if (context == null) return;
        context.startActivity(IntentFactory.prepare(new Intent(context, SettingsActivity.class)));
    }
}
