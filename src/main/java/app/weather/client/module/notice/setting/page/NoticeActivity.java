package app.weather.client.module.notice.setting.page;

import androidx.appcompat.app.AppCompatActivity;

/** The notice (notification) settings page opened from the settings list; the first commit has no content for it. */
public class NoticeActivity extends AppCompatActivity {
}
