package app.calendar.core.ui.main.tabs.page;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nlf.calendar.Solar;

import app.ui.RouteKeys;

/** The almanac's solar-term page (route DETAIL): the term's name, the year and the term's date in that year. */
public class SolarTermActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(RouteKeys.BUNDLE);
        if (bundle == null) {
            finish();
            return;
        }
        String term = bundle.getString(RouteKeys.SOLAR_TERM);
        int year = bundle.getInt(RouteKeys.YEAR);
        // A lunar year's table starts at the winter solstice of the year before; that year's own one is in the next table.
        Solar date = Solar.fromYmd(year, 7, 1).getLunar().getJieQiTable().get(term);
        if (date != null && date.getYear() < year) {
            date = Solar.fromYmd(year + 1, 7, 1).getLunar().getJieQiTable().get(term);
        }
        TextView text = new TextView(this);
        text.setText(term + "\n" + year + (date == null ? "" : "\n" + date.toYmd()));
        setContentView(text);
    }
}
