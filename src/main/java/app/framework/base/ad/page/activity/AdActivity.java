package app.framework.base.ad.page.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the activities the ad SDK's plugin page may open (see app.ui.PluginInfo#getTargetClass). */
public abstract class AdActivity extends AppCompatActivity {
}
