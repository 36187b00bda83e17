/*
 * Builds the splash steps from the ad unit ids in the application's AdExtraConfig and hands them,
 * in list order, to a SplashFlow whose end action is openMain. Whether the float-ad step is
 * included is decided once, when the list is built.
 */
package app.splash;

import android.content.Intent;
import android.view.ViewGroup;

import com.androidweather.projects.coldwarm.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.host.AdFragment;
import app.ads.host.AdRequest;
import app.client.core.feature.ui.ads.floatad.SplashAdTask;
import app.client.core.modules.home.activity.HomeActivity;
import app.core.base.launch.task.chain.node.StartupTask;
import app.framework.base.application.AppContextHolder;
import app.main.MainActivity;
import app.ui.AdExtraConfig;
import app.ui.AdState;
import app.ui.AppConfig;
import shared.LayoutId;

/**
 * The launch splash (started by the app's daily AdSchedule): runs the splash ad, the float-ad step when it
 * may show, and the reward-ad step, one after the other, then opens the main screen.
 */
@LayoutId(R.layout.splash_activity)
public class SplashActivity extends HomeActivity {

    @Override
    public void onInitialize() {
        // The cast assumes the app's Application class is AppContextHolder; otherwise it throws
        // ClassCastException.
        AdExtraConfig units = ((AppContextHolder) getApplication()).getAdExtraConfig();
        List<StartupTask> steps = new ArrayList<>();
        ViewGroup container = findViewById(R.id.splash_ad_container);
        steps.add(new SplashAdController(this, units.getSplashId(), container));
        if (SplashAdTask.canShowAd()) {
            steps.add(new SplashAdTask(new support.AdState(), this, units.getFullScreenId(),
                    units.getInterstitialId(), getLifecycleHelper()));
        }
        // The reward step's state follows the master flag as it reads at this moment.
        steps.add(new AdFragment(new AdState(AppConfig.PrefFlags.isMasterEnabled()), this,
                units.getRewardId(), new AdRequest(getLifecycle())));
        new SplashFlow(steps, this::openMain).start();
    }

    private void openMain() {
        // If the splash is already finishing, for example after the user backed out, the main
        // screen is not opened.
        if (!isFinishing()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
