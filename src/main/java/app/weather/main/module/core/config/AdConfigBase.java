/*
 * Supplies the ad, text, display, device, schedule and plugin settings that AppContextHolder
 * exposes. Each getter builds a fresh anonymous implementation of one config interface, and its
 * methods return decoded text, fixed values or live lookups. Nothing is cached between calls: the
 * load switch, the channel and the decoded strings are all read again each time a method runs, so
 * callers see current values rather than a snapshot. isAdEnabled combines a decoded numeric switch
 * with channel checks, and getAdSchedule both lists the time slots and starts the splash screen.
 */
package app.weather.main.module.core.config;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.splash.SplashActivity;
import app.ui.graphics.ChannelUtils;
import app.framework.base.application.AppContextHolder;
import app.framework.base.application.ResultAdStrategy;
import app.framework.base.application.TipAdStrategy;
import app.framework.base.ad.page.activity.AdActivity;

import com.androidweather.projects.coldwarm.R;

import app.ui.AdAppConfig;
import app.ui.AdDisplayConfig;
import app.ui.AdExtraConfig;
import app.ui.AdInfoProvider;
import app.ui.AdLoadConfig;
import app.ui.AdLoader;
import app.ui.AdSchedule;
import app.ui.AdUnitConfig;
import app.ui.AppConfig;
import app.ui.AppLogger;
import app.ui.ContextChecker;
import app.ui.DeviceInfoProvider;
import app.ui.IntentFactory;
import app.ui.PluginInfo;
import shared.StringDecoder;
import app.ui.TextProvider;
import app.ui.TimeSlot;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Abstract, so only a subclass instance can serve these getters. Every getter returns a new object
 * per call, so two calls to the same getter never return the same instance.
 */
public abstract class AdConfigBase extends AppContextHolder {
    @Override
    @NonNull
    public AdUnitConfig getAdUnitConfig() {
        // The unit id is decoded on every getUnitId call, not once when the config object is
        // built.
        return new AdUnitConfig() {
            @NonNull
            @Override
            public String getUnitId() {
                return StringDecoder.decode("");
            }
        };
    }

    @Override
    @Nullable
    public TextProvider getTextProvider() {
        return new TextProvider() {
            @Override
            public String getTitle() {
                return StringDecoder.decode("");
            }

            @Override
            public String getSubtitle() {
                return StringDecoder.decode("");
            }

            @Override
            public String getDescription() {
                // getDescription gates its text on AdLoader. The decoded key goes to
                // isUnitAllowed, and the decoded description is returned only when that check
                // passes. Otherwise the method returns null, so callers must handle a missing
                // description.
                String outField = StringDecoder.decode("");
                return AdLoader.isUnitAllowed(outField)
                        ? StringDecoder.decode("")
                        : null;
            }

            // Without @Override the compiler does not check that TextProvider declares getHint. If
            // it does not, the method can only be reached through this anonymous type and not
            // through a TextProvider reference.
            public String getHint() {
                return StringDecoder.decode("");
            }

        };
    }


    @Override
    @NonNull
    public AdLoadConfig getAdLoadConfig() {
        // isEnabled defers to AppConfig.SimpleFlag on each call, so a flag change shows up without
        // rebuilding the config. Caching is on, while preload and test mode are off. Max count,
        // tag and expire time are nullable, and all three return null.
        return new AdLoadConfig() {
            @Override
            public boolean isEnabled() {
                return AppConfig.SimpleFlag.isEnabled();
            }

            @Override
            public boolean isCacheEnabled() {
                return true;
            }

            @Nullable
            @Override
            public Integer getMaxCount() {
                return null;
            }

            @Override
            public int[] getAdTypes() {
                // A single ad type is listed. A new array is allocated per call, so a caller that
                // changes it does not affect later calls.
                return new int[]{6};
            }

            @Nullable
            @Override
            public String getTag() {
                return null;
            }

            @Nullable
            @Override
            public Long getExpireTime() {
                return null;
            }

            @Override
            public boolean isPreloadEnabled() {
                return false;
            }

            @Override
            public boolean isTestMode() {
                return false;
            }
        };
    }

    @Override
    @NonNull
    public AdExtraConfig getAdExtraConfig() {
        // Some ids are decoded at call time. Banner, interstitial, draw, popup and full-screen ids
        // are fixed literals instead.
        return new AdExtraConfig() {

            @NonNull
            @Override
            public String getExpressId() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getBannerId() {
                return "";
            }

            @NonNull
            @Override
            public String getInterstitialId() {
                return "";
            }

            @Override
            public String getDrawId() {
                return "";
            }

            @NonNull
            @Override
            public String getTemplateId() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getSplashId() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getRewardId() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getNativeId() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getIconId() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getPopupId() {
                return "";
            }

            @NonNull
            @Override
            public String getFullScreenId() {
                return "";
            }

            @NonNull
            @Override
            public String getFeedId() {
                return StringDecoder.decode("");
            }
        };
    }

    @Override
    @NonNull
    public AdDisplayConfig getAdDisplayConfig() {
        // Title, content and button text are decoded on each call, while the three URL getters
        // return fixed values.
        return new AdDisplayConfig() {

            @NonNull
            @Override
            public String getTitle() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getContent() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getButtonText() {
                return StringDecoder.decode("");
            }


            @NonNull
            @Override
            public String getIconUrl() {
                return null;
            }

            @NonNull
            @Override
            public String getImageUrl() {
                return null;
            }

            @NonNull
            @Override
            public String getLinkUrl() {
                return "";
            }
        };
    }

    @Override
    @NonNull
    public AdInfoProvider getAdInfoProvider() {
        // Account id, secret and key are fixed literals, not decoded values.
        return new AdInfoProvider() {
            @NonNull
            @Override
            public String getAccountId() {
                return "";
            }

            @NonNull
            @Override
            public String getAccountSecret() {
                return "";
            }

            @NonNull
            @Override
            public String getAccountKey() {
                return "";
            }
        };
    }

    /**
     * The decision runs in order. The decoded switch comes first: 1 forces ads on and 2 forces
     * them off. Any other number falls through to the channel checks. A match on the first decoded
     * channel disables ads; otherwise ads stay on unless the second decoded channel matches.
     * Example: value 0 with only the second channel matching gives false, and value 0 with neither
     * matching gives true.
     */
    @Override
    public boolean isAdEnabled() {
        // Integer.parseInt throws NumberFormatException when the decoded text is not a plain
        // decimal integer, so that text must stay numeric.
        int value = Integer.parseInt(StringDecoder.decode(""));
        if (value == 1) {
            return true;
        } else if (value == 2) {
            return false;
        } else if (ChannelUtils.isChannel(StringDecoder.decode(""))) {
            return false;
        } else return !ChannelUtils.isChannel(StringDecoder.decode(""));
    }

    @Override
    @NonNull
    public AdAppConfig getAdAppConfig() {
        return new AdAppConfig() {

            @Override
            public long getAppId() {
                return 1823367390L;
            }

            @NonNull
            @Override
            public String getAppName() {
                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getChannel() {
                // Reads the channel through the enclosing AdConfigBase's application context when
                // the method runs, not when the config object is created.
                return ChannelUtils.getChannel(AdConfigBase.this.getApplicationContext());
            }

            @NonNull
            @Override
            public String getAppSecret() {
                return StringDecoder.decode("");
            }


            @NonNull
            @Override
            public String getAppKey() {

                return StringDecoder.decode("");
            }

            @Override
            public int getTimeoutMillis() {
                // The method name gives this value's unit as milliseconds.
                return 500;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        };
    }


    @Override
    @NonNull
    public AdSchedule getAdSchedule() {
        return new AdSchedule() {

            @Override
            public int getIconRes() {
                return R.drawable.ic_schedule;
            }


            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void launch(Context context) {
                // Launch does nothing when ContextChecker refuses the context. Otherwise the
                // splash intent passes through IntentFactory.prepare, and the intent that prepare
                // returns is the one started, not the raw one.
                if (ContextChecker.Companion.canLaunch(context)) {
                    Intent innerJavaField = new Intent(context, SplashActivity.class);
                    context.startActivity(IntentFactory.prepare(innerJavaField));
                }

            }


            @Override
            public List<TimeSlot> getTimeSlots() {
                // The current hour and minute are only logged. They do not affect which slots are
                // returned.
                Calendar jumpCalendar0 = Calendar.getInstance();
                AppLogger.log(
                        StringDecoder.decode(""),
                        jumpCalendar0.get(Calendar.HOUR_OF_DAY),
                        jumpCalendar0.get(Calendar.MINUTE)
                );

                // Three fixed slots. Arrays.asList makes the list fixed-size, so callers may
                // replace entries, but adding or removing throws UnsupportedOperationException.
                List<TimeSlot> resultList1 = Arrays.asList(
                        new TimeSlot(7, 0, 0),
                        new TimeSlot(11, 30, 0),
                        new TimeSlot(19, 0, 0));

                // Each slot is logged by hour, minute and second. The list itself is returned
                // unchanged.
                for (TimeSlot slotData2 : resultList1) {
                    AppLogger.log(
                            StringDecoder.decode(""),
                            slotData2.getHour(),
                            slotData2.getMinute(),
                            slotData2.getSecond()
                    );
                }
                return resultList1;
            }
        };
    }


    @Override
    public DeviceInfoProvider getDeviceInfoProvider() {
        // Every identity string here is decoded at call time rather than read from the device.
        // Only the two strategy getters build objects.
        return new DeviceInfoProvider() {
            @Override
            public String getAppName() {

                return StringDecoder.decode("");
            }

            @Override
            public String getAppVersion() {

                return StringDecoder.decode("");
            }

            @Override
            public String getBrand() {

                return StringDecoder.decode("");
            }

            @Override
            public String getDeviceId() {

                return StringDecoder.decode("");
            }

            @Override
            public String getImei() {

                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getChannel() {

                return StringDecoder.decode("");
            }

            @Override
            public String getMacAddress() {

                return StringDecoder.decode("");
            }

            @Override
            public String getModel() {

                return StringDecoder.decode("");
            }

            @Override
            public String getAppId() {
                return StringDecoder.decode("");

            }

            @Override
            public String getSystemVersion() {

                return StringDecoder.decode("");
            }

            @Override
            public TipAdStrategy getPermissionInfo() {
                // Each call returns a new TipAdStrategy built from two fixed constants. Nothing in
                // it varies with runtime state.
                return new TipAdStrategy(TipAdStrategy.First.TIP_ANIM_INTERVAL, TipAdStrategy.Result.NATIVE);
            }

            @Override
            public String getOaid() {
                return StringDecoder.decode("");
            }

            @Override
            public ResultAdStrategy getPrivacyInfo() {
                // Likewise a new ResultAdStrategy from three fixed constants on every call.
                return new ResultAdStrategy(ResultAdStrategy.First.RESULT_START, ResultAdStrategy.Middle.INTERVAL, ResultAdStrategy.Result.NONE);
            }
        };
    }

    @Override
    @NonNull
    public PluginInfo getPluginInfo() {
        return new PluginInfo() {
            @NonNull
            @Override
            public String getId() {

                return StringDecoder.decode("");
            }

            @NonNull
            @Override
            public String getTag() {

                return StringDecoder.decode("");
            }

            @Nullable
            @Override
            public Class<? extends AdActivity> getTargetClass() {
                // Returns null, which @Nullable permits, so no AdActivity subclass is named.
                return null;
            }

        };
    }

    /**
     * Returns the runtime class's simple name written twice: a subclass named WeatherApp gives
     * WeatherAppWeatherApp. An anonymous subclass has an empty simple name, which is returned as
     * is.
     */
    public String classNameTwice() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The same result as classNameTwice. getClass() reflects the concrete subclass, so the name
     * depends on the actual type, not on AdConfigBase.
     */
    public String classNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoopA() {
        for (int idleH0 = 0; idleH0 < 48; idleH0++) {
        }
    }

    public void idleLoopC() {
        for (int idleJ2 = 0; idleJ2 < 97; idleJ2++) {
        }
    }

    public void idleLoopB() {
        for (int idleI1 = 0; idleI1 < 11; idleI1++) {
        }
    }
}
