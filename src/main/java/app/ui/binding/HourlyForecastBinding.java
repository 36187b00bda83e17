/*
 * The constructor looks up seven views under the root by id and keeps them in public fields, while
 * every binding hook is a no-op, so the binding holds no variables, observes nothing and never has
 * pending work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.androidweather.projects.coldwarm.R;

import app.weather.core.module.ui.hourly.HourlyChartView;

/** Data binding of layout hourly_forecast (no variables), written as the generated one would be. */
public class HourlyForecastBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView aqiText;
    @NonNull
    public final TextView tempText;
    @NonNull
    public final TextView realtimeText;
    @NonNull
    public final TextView forecastTitle;
    @NonNull
    public final HourlyChartView hourlyChart;

    /**
     * Zero local fields are declared, matching onFieldChange, which has nothing to track.
     */
    public HourlyForecastBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null for an id the layout lacks, despite @NonNull, so the layout must
        // hold all seven ids.
        titleText = root.findViewById(R.id.title_text);
        descText = root.findViewById(R.id.desc_text);
        aqiText = root.findViewById(R.id.aqi_text);
        tempText = root.findViewById(R.id.temp_text);
        realtimeText = root.findViewById(R.id.realtime_text);
        forecastTitle = root.findViewById(R.id.forecast_title);
        hourlyChart = root.findViewById(R.id.hourly_chart);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false reports every variable id as unknown, so any value set is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
