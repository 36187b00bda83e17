/*
 * Screen that lists epidemic figures. onCreate builds the views, asks AccountManager's session for
 * an online-only record and, when a banner flag is on, attaches a banner ad. On success the record
 * becomes an EpidemicSummary that fills childList in place, the adapter is refreshed, an
 * update-time label is set and an event is tracked. Two fixed views and every list row open the
 * same text page after tracking another event. childList is the state shared between the adapter
 * and the load callback.
 */
package app.main.module.core.page.home.tools.epidemic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.epidemic.linkage.EpidemicRecord;
import app.epidemic.linkage.EpidemicSummary;
import app.main.AccountManager;
import app.main.RequestMode;
import apc.obxapc.yth.xexdc.kvul.vkl.gradient.TitleBar;
import com.app.lib.core.ui.base.BaseActivity;
import app.main.module.core.list.adapter.epidemic.EpidemicAdapter;
import app.analytics.event.report.internal.tracker.EventTracker;
import app.sdk.lib.ads.banner.BannerAd;

import com.androidweather.projects.coldwarm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.AdLoader;
import app.ui.AdCallbacks;
import app.ui.Clock;
import shared.LayoutId;
import app.ui.DateFormatter;
import app.ui.IntentFactory;
import app.ui.Navigator;
import androidx.annotation.NonNull;
import app.ui.StringDecoder2;
import app.ui.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@LayoutId(R.layout.apcilyaewq)
public class EpidemicActivity extends BaseActivity<androidx.databinding.ViewDataBinding> {

    private TextView updateTimeView;
    private RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter in initViews and filled in onSuccess, so it
     * is changed in place rather than reassigned.
     */
    private List<EpidemicSummary.COVID19Child> childList = new ArrayList<>();

    private EpidemicAdapter adapter;

    private EpidemicSummary epidemicData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run before loadEpidemicData, because the success callback uses adapter
        // and updateTimeView, which stay null until initViews assigns them.
        super.onCreate(savedInstanceState);
        initViews();
        loadEpidemicData();
        loadAd();
    }

    private void loadAd() {
        if (((AppConfig.PrefFlags) null).isMasterEnabled()) {
            // Leaves 16 dp on each side, e.g. an available width of 360 gives 328.
            int width = AdLoader.getAvailableWidthDp() - 16 * 2;
            float height = 0f;
            BannerAd ad = new BannerAd(StringDecoder2.decode(""),
                    width, height);
            // Every callback is empty, so loading, errors, clicks and closing of the banner leave
            // the screen unchanged.
            ad.setAdListener(new AdCallbacks.ADListener() {
                @Override
                public void onClosed() {

                }

                @Override
                public void onError(int error, String msg) {

                }

                @Override
                public void onLoaded(View view) {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onClick() {

                }
            });
            // The banner goes into a fixed container view from the layout.
            ad.attachTo((ViewGroup) findViewById(com.brivirix.party.tts.R.id.ssrlfCMYPQl378));
        }
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void onInitialize() {
    }

    private void initViews() {
        TitleBar titleBar = findViewById(com.brivirix.party.tts.R.id.ssrlfCYQWTbaeN);
        titleBar.setStyle(TitleBar.Style.LIGHT);
        titleBar.setTitle(StringDecoder2.decode(""));
        // The back icon calls onBackClicked, which finishes this screen.
        titleBar.setLeftIcon(com.brivirix.party.tts.R.drawable.ic_back_black, this::onBackClicked);

        recyclerView = findViewById(com.brivirix.party.tts.R.id.ssrlfCDJ1RBAeP);
        adapter = new EpidemicAdapter(childList);
        recyclerView.setAdapter(adapter);

        updateTimeView = findViewById(com.brivirix.party.tts.R.id.ssrlfC4hHFrIWQ);

        // This view and the next one share one handler, so both open the support page.
        findViewById(com.brivirix.party.tts.R.id.ssrlfCFwKl3P6T).setOnClickListener(this::onContentClicked);

        findViewById(com.brivirix.party.tts.R.id.ssrlfCnlK7HEXS).setOnClickListener(this::onContentClicked);

        // Row clicks ignore the position, and every row leads to the same page.
        adapter.setOnItemClickListener(this::onItemClick);
    }
    
    private void onBackClicked(View v) {
        finish();
    }

    private void onContentClicked(View v) {
        openSupportPage();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openSupportPage();
    }

    /**
     * Builds an explicit intent for this screen and passes it through IntentFactory.prepare before
     * starting it from the given context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EpidemicActivity.class);
        context.startActivity(IntentFactory.prepare(intent));
    }

    private void loadEpidemicData() {
        // Only onSuccess is overridden here, so any other outcome is left to ApiCallback's own
        // handling, and the list stays empty.
        AccountManager.Companion.getInstance().getSession().fetchData(RequestMode.ONLINE_ONLY, new AccountManager.ApiCallback() {
            @Override
            public void onSuccess(@NonNull EpidemicRecord epidemicRecord) {
                super.onSuccess(epidemicRecord);

                // The converted summary is kept in epidemicData and then copied into childList.
                epidemicData = EpidemicSummary.formEpidemic(epidemicRecord);
                epidemicData.list(childList);
                // Tells the adapter that the whole list changed, since childList was refilled in
                // place.
                adapter.notifyDataSetChanged();
                // the shown update time is six minutes before now
                updateTimeView.setText(StringDecoder2.decode("")
                        + DateFormatter.format(new Date(Clock.INSTANCE.now() - 360000L), new SimpleDateFormat(StringDecoder2.decode(
                        ""
                ))));
                // Recorded only after a successful load.
                EventTracker.track(610230);
            }
        });
    }

    private void openSupportPage() {
        // The event is tracked before navigation, once for each click on any of the three sources.
        EventTracker.track(610231);
        Navigator.startTextActivity(this, StringDecoder2.decode(""));
    }

    /**
     * Calls doubledClassNameC first and ignores it, then returns the simple name twice; B adds A
     * in front, giving B to A to C.
     */
    public String doubledClassNameA() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public String doubledClassNameB() {
        doubledClassNameA();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public String doubledClassNameC() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    /**
     * Empty loops of 28, 72 and 5 iterations with no effect.
     */
    public void spinA() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void spinB() {
        for (int i = 0; i < 72; i++) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
