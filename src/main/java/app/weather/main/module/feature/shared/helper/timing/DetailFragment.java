package app.weather.main.module.feature.shared.helper.timing;

import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

/** The detail tab's page: the forecast of the selected city. */
public class DetailFragment extends Fragment {
    public DetailFragment() {
        super(R.layout.page_detail);
    }
}
