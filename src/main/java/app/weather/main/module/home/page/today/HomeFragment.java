/*
 * Builds the home page's today card and adds it to the home_cards container. The card uses the
 * activity-scoped WeatherViewModel, so it sees the city that other pages of the same activity set.
 * The card is created in onViewCreated, and onResume and onPause are forwarded to it.
 */
package app.weather.main.module.home.page.today;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.androidweather.projects.coldwarm.R;

import app.ui.StringDecoder2;
import app.weather.core.module.page.main.viewmodel.task.WeatherViewModel;
import app.weather.core.module.ui.hourly.HourlyForecastCard;

/** The home tab's page: today's weather card of the city in the activity's {@link WeatherViewModel}. */
public class HomeFragment extends Fragment {
    private HourlyForecastCard todayCard;

    public HomeFragment() {
        super(R.layout.page_home);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than this fragment, so the model outlives a rebuilt view
        // and is shared across the activity's pages.
        WeatherViewModel model = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class);
        // the card's ad unit is a hidden string
        todayCard = new HourlyForecastCard(requireContext(), model, getViewLifecycleOwner(), StringDecoder2.decode(""));
        ((ViewGroup) view.findViewById(R.id.home_cards)).addView(todayCard);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so todayCard is already set here.
        todayCard.onResume();
    }

    @Override
    public void onPause() {
        // The card pauses before the fragment does, the reverse of the resume order.
        todayCard.onPause();
        super.onPause();
    }
}
