package app.weather.main.module.home.page.today;

import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

/** The home tab's page: today's weather. */
public class HomeFragment extends Fragment {
    public HomeFragment() {
        super(R.layout.page_home);
    }
}
