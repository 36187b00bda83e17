package app.cleaner.module.feature.tools.speed.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.CommonFrameBinding;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.ResultPageCallbacks;
import app.cleaner.main.ads.AdCallbacks;

/**
 * The phone speed-up page: the speed-up animations in the content frame, then the result text in
 * the result frame. A memory clean within the last ten minutes makes it the best-state page.
 */
public class CleanActivity extends AppCompatActivity implements ResultPageCallbacks {
    public static final String EXTRA_FROM_IN_APP = "extra_from_in_app";

    private CommonFrameBinding binding;
    private final Bundle arguments = new Bundle();
    /** The full-screen video ad to show before the result; none is loaded. */
    private AdCallbacks.InterstitialAdListener fullVideoAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initParam();
        if (savedInstanceState == null) {
            initData();
        }
    }

    @Override
    public void initParam() {
        arguments.putBoolean(EXTRA_FROM_IN_APP, getIntent().getBooleanExtra(EXTRA_FROM_IN_APP, true));
        arguments.putBoolean("is_best_state", CleanManager.getInstance(this).getCleanTimePreferences().isBestMemory());
    }

    @Override
    public void initData() {
        SpeedAnimFragment fragment = new SpeedAnimFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(binding.contentLayout.getId(), fragment).commit();
    }

    public AdCallbacks.InterstitialAdListener getFullVideoAd() {
        return fullVideoAd;
    }

    @Override
    public void onShowFullVideoAd(Bundle bundle, AdCallbacks.InterstitialAdListener interstitialAdListener) {
        onShowResultFragment(bundle);
    }

    @Override
    public void onShowResultFragment(Bundle bundle) {
        TextView result = new TextView(this);
        result.setText(bundle.getString("extra_result_desc"));
        binding.resultLayout.removeAllViews();
        binding.resultLayout.addView(result);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Looked up in its container: a re-created page gets its fragment back there, not from initData.
        SpeedAnimFragment fragment = (SpeedAnimFragment) getSupportFragmentManager().findFragmentById(binding.contentLayout.getId());
        if (fragment == null || fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
