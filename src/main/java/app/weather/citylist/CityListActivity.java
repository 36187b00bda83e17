package app.weather.citylist;

import androidx.appcompat.app.AppCompatActivity;

/** The city list page Navigator opens; the first commit has no content for it. */
public class CityListActivity extends AppCompatActivity {
}
