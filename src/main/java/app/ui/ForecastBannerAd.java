/*
 * A card whose shouldShow reports false while loader.isToday() holds. Otherwise it reports true
 * only if the daily forecast for now, now plus one day or now plus two days has a daytime
 * condition of type 1. release calls updateTimestamp on the loader, which is what isToday later
 * checks. createView inflates the card layout and has Glide load a fixed drawable into its
 * ImageView, center-cropped with 10 dp rounded corners.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.epidemic.linkage.WeatherResponse;

import com.androidweather.projects.coldwarm.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ForecastBannerAd extends BaseCard {
    private WeatherResponse forecast;
    private DailyTimestamp loader = new DailyTimestamp(StringDecoder2.decode(""));

    public ForecastBannerAd(WeatherResponse weatherResponse) {
        this.forecast = weatherResponse;
    }

    /**
     * Returns false when the forecast has no daily item for that time. The forecast itself must be
     * non-null.
     */
    private boolean hasForecastAt(long dateTime) {
        WeatherResponse.BeanDaily.BeanItem toDayDaily = forecast.getToDayDaily(dateTime);

        if (toDayDaily == null) {
            return false;
        }

        // Compares only the 08h–20h condition and expects getSkycon_08h_20h to return non-null.
        return toDayDaily.getSkycon_08h_20h().toForecastType() == 1;
    }

    @Override
    public void release() {
        loader.updateTimestamp();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.apcilyaese, viewGroup, false);

        // Crop runs before rounding, so corners are cut from the cropped image. With no disk cache
        // and the memory cache skipped, each load decodes the drawable again.
        RequestOptions requestOptions = ((RequestOptions) new RequestOptions()
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtil.dp2px(10.0f))
                ))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        ((RequestBuilder) Glide
                .with(view.getContext())
                .asDrawable()
                .apply(requestOptions)
                .load(com.brivirix.party.tts.R.drawable.bg_out_push_pop_rainfall))
                .into((ImageView) view.findViewById(com.brivirix.party.tts.R.id.ssrlfCUgsTLifm));

        return view;
    }

    @Override
    public boolean shouldShow() {
        // Checked first, so the forecast is not consulted once the loader reports today.
        if (loader.isToday()) {
            AdStepLogger.log(StringDecoder2.decode(""));
            return false;
        }

        long dateTime = Clock.INSTANCE.now();
        // 86400000 ms is 24 hours and 172800000 ms is 48 hours, so the checks cover today,
        // tomorrow and the day after. Evaluation stops at the first day that matches.
        boolean flag = hasForecastAt(dateTime) || hasForecastAt(dateTime + 86400000L)
                || hasForecastAt(dateTime + 172800000L);

        // Logs only when none of the three days matches.
        if (!flag) {
            AdStepLogger.log(StringDecoder2.decode(""));
        }

        return flag;
    }
}
