/*
 * Shows the content configured for one position id inside a child container, and falls back to a
 * cover image when nothing usable is configured. newInstance stores the id in the arguments.
 * initData reads it and either fetches the position config first or loads from the stored config
 * while refreshing it in the background. loadContent picks a draw widget, a fallback fragment or a
 * loaded feed fragment by content type and swaps it into fl_container. Page changes drive
 * interstitials on every interval-th page, and pause, resume and visibility changes are forwarded
 * to whichever child sits in the container.
 */
package app.core.base.content;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.core.base.res.R;
import app.core.base.storage.ConfigStorage;
import app.core.base.storage.PosConfigStore;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;

import app.ui.AdCallbacks;
import app.ui.InterstitialAds;
import app.ui.ContentReporter;
import app.ui.ApiClient;
import app.ui.ResultCallback;
import app.ui.VersionedCodec;
import app.ui.ContentLoader;
import app.ui.ContentLayout;
import app.ui.TabListeners;
import app.ui.PosConfig;

import java.util.List;
import java.util.Map;

public class ContentFragment extends BaseContentFragment {
    /**
     * Bundle key for the position id; newInstance writes it and initialize reads it, so both must
     * go through this same constant.
     */
    public static final String ARG_POS_ID = VersionedCodec.encode("");
    public ProgressBar loadingView;
    public ImageView coverView;
    public FrameLayout container;
    public String posId;
    public ContentLoader contentLoader;
    /**
     * Set true when an interstitial load reports an error and false when it reports ready. The
     * page-change handlers read it to choose between reloading the interstitial and showing it.
     */
    public boolean paused = false;

    /**
     * The anonymous listener in showDrawWidget reaches the fragment's id, flag and interstitial
     * loading through static accessors like this one.
     */
    public static String getPosId(ContentFragment fragment) {
        return fragment.posId;
    }

    public static void loadContentFrom(ContentFragment fragment) {
        fragment.loadContent();
    }

    public static ProgressBar getLoadingView(ContentFragment fragment) {
        return fragment.loadingView;
    }

    public static ImageView getCoverView(ContentFragment fragment) {
        return fragment.coverView;
    }

    public static FrameLayout getContainer(ContentFragment fragment) {
        return fragment.container;
    }

    public static boolean isPaused(ContentFragment fragment) {
        return fragment.paused;
    }

    public static void showInterstitialOf(ContentFragment fragment, String adId) {
        fragment.showInterstitial(adId);
    }

    /**
     * Stores the flag and returns the same value, so a call can be used as an expression.
     */
    public static boolean setPaused(ContentFragment fragment, boolean paused) {
        fragment.paused = paused;
        return paused;
    }

    /**
     * Returns the runtime class's simple name written twice, so ContentFragment becomes
     * ContentFragmentContentFragment, while an empty name stays empty. The result of the
     * echoedName call is discarded.
     */
    public String doubledName() {
        echoedName();
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String repeatedName() {
        echoedName();
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String twinName() {
        doubledName();
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String echoedName() {
        String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    /**
     * Sets the arguments that initialize reads. A fragment created without them would have
     * getArguments return null when initData runs.
     */
    public static ContentFragment newInstance(String posId) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POS_ID, posId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        // These ids must exist in the view built by createContentView. showFeedAd relies on the
        // contentLoader created here.
        coverView = view.findViewById(R.id.iv_cover);
        loadingView = view.findViewById(R.id.pb_loading);
        container = view.findViewById(R.id.fl_container);
        contentLoader = new ContentLoader();
    }

    @Override
    public View createContentView(Context context) {
        return new ContentLayout().createView(context);
    }

    @Override
    public void initData() {
        initialize();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The child is whatever loadContent last committed to fl_container. It is absent until
            // content has been shown, hence the null check. Any exception is printed and
            // swallowed, so a lifecycle callback never propagates it.
            Fragment f = getChildFragmentManager().findFragmentById(R.id.fl_container);
            if (f != null) {
                f.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Fragment f = getChildFragmentManager().findFragmentById(R.id.fl_container);
            if (f != null) {
                f.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Maps visibility onto the child's lifecycle: becoming visible resumes it and becoming
            // hidden pauses it, even when the host fragment's own resumed state does not change.
            Fragment f = getChildFragmentManager().findFragmentById(R.id.fl_container);
            if (f != null) {
                if (isVisibleToUser) {
                    f.onResume();
                } else {
                    f.onPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        posId = getArguments().getString(ARG_POS_ID);
        // With no stored config, requestPosInfo(true) loads content in its callback. With stored
        // config, content loads at once from the store and requestPosInfo(false) only refreshes
        // it, so loadContent runs once on either path.
        if (!ConfigStorage.getInstance(getContext()).getPosConfigStore().hasConfig(posId)) {
            // fetch pos info then load content
            requestPosInfo(true);
        } else {
            // data ready; refresh in background
            requestPosInfo(false);
            loadContent();
        }
    }

    private void loadContent() {
        // Both values come from the store that requestPosInfo fills. A refresh arriving after this
        // point updates the store but does not replace what is already shown.
        int type = ConfigStorage.getInstance(getContext()).getPosConfigStore().getContentType(posId);
        String adPosId = ConfigStorage.getInstance(getContext()).getPosConfigStore().getContentId(posId);
        // Type 0 or an empty content id leaves only the cover visible. The id check applies to
        // every type, so types 11 and 13, which never use the id, still need a non-empty one to
        // show anything.
        if (type == 0 || TextUtils.isEmpty(adPosId)) {
            coverView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            return;
        }

        // The enter report fires before the branch, so every dispatched type reports it, including
        // when the feed loader later returns nothing.
        ContentReporter.getInstance().reportEnter(getContext(), posId, type);
        // Type 11 uses the SDK draw widget, type 13 the local fallback fragment, and any other
        // non-zero type the content loader with the content id.
        if (11 == type) {
            showDrawWidget(type);
        } else if (13 == type) {
            showFallbackFragment(type);
        } else {
            showFeedAd(adPosId, type);
        }
    }

    private void showDrawWidget(int type) {
        // Records positions where an interstitial was already shown during this call. The listener
        // captures it, so it lives as long as this widget and starts empty each time content is
        // shown again.
        final SparseIntArray cachedSet = new SparseIntArray();
        try {
            // An exception from building the widget or committing it is caught at the end, and the
            // loading view is then left as it was.
            IDPWidget widget = DPSdk.factory()
                    .createDraw(DPWidgetDrawParams.obtain()
                            .hideClose(true, null)
                            .listener(new IDPDrawListener() {
                                @Override
                                public void onDPRequestStart(@Nullable Map<String, Object> map) {
                                    super.onDPRequestStart(map);
                                }

                                @Override
                                public void onDPRequestSuccess(List<Map<String, Object>> list) {
                                    super.onDPRequestSuccess(list);
                                }

                                @Override
                                public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                                    super.onDPRequestFail(code, msg, map);
                                }

                                @Override
                                public void onDPRefreshFinish() {
                                    super.onDPRefreshFinish();
                                }

                                @Override
                                public void onDPPageChange(int position, Map<String, Object> extraInfo) {
                                    super.onDPPageChange(position, extraInfo);
                                    // Reports every page change, then re-reads the interstitial id
                                    // and interval from the store, so a background refresh takes
                                    // effect on the next page.
                                    ContentReporter.getInstance().reportPageSelected(getContext(), ContentFragment.getPosId(ContentFragment.this), type, position);
                                    PosConfigStore dataStore = ConfigStorage.getInstance(getContext()).getPosConfigStore();
                                    String adId = dataStore.getInterstitialId(ContentFragment.getPosId(ContentFragment.this));
                                    int interval = dataStore.getInterval(ContentFragment.getPosId(ContentFragment.this));
                                    // an interstitial at most once on every interval-th page
                                    if (interval != 0 && position % interval == interval - 1 && cachedSet.get(position) == 0) {
                                        // With interval 3, positions 2, 5, 8 and so on qualify,
                                        // since position % 3 equals 2; interval 0 turns the rule
                                        // off and keeps the modulo from dividing by zero. After a
                                        // failed load the interstitial is reloaded instead of
                                        // shown. Otherwise it is shown only if ready, and only
                                        // then is the position marked, so a slot reached while
                                        // nothing was ready can still show later.
                                        if (ContentFragment.isPaused(ContentFragment.this)) {
                                            ContentFragment.showInterstitialOf(ContentFragment.this, adId);
                                        } else {
                                            if (InterstitialAds.INSTANCE.isReady(getActivity(), adId)) {
                                                cachedSet.append(position, 1);
                                                InterstitialAds.INSTANCE.show(getActivity(), adId);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onDPVideoOver(Map<String, Object> map) {
                                    super.onDPVideoOver(map);
                                }

                                @Override
                                public void onDPVideoPlay(Map<String, Object> map) {
                                    super.onDPVideoPlay(map);
                                }

                                @Override
                                public void onDPVideoPause(Map<String, Object> map) {
                                    super.onDPVideoPause(map);
                                }

                                @Override
                                public void onDPVideoContinue(Map<String, Object> map) {
                                    super.onDPVideoContinue(map);
                                }

                                @Override
                                public void onDPClickAvatar(Map<String, Object> map) {
                                    super.onDPClickAvatar(map);
                                }

                                @Override
                                public void onDPVideoCompletion(Map<String, Object> map) {
                                    super.onDPVideoCompletion(map);
                                }

                                @Override
                                public void onDPClickLike(boolean isLike, Map<String, Object> map) {
                                    super.onDPClickLike(isLike, map);
                                }

                                @Override
                                public void onDPClickComment(Map<String, Object> map) {
                                    super.onDPClickComment(map);
                                }

                                @Override
                                public void onDPClickAuthorName(Map<String, Object> map) {
                                    super.onDPClickAuthorName(map);
                                }

                                @Override
                                public void onDPClose() {
                                    super.onDPClose();
                                }

                                @Override
                                public void onDPReportResult(boolean success, Map<String, Object> map) {
                                    super.onDPReportResult(success, map);
                                }
                            }));

            // Reached only when createDraw did not throw, so the cover stays up if the widget
            // could not be built.
            loadingView.setVisibility(View.GONE);
            coverView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            ContentReporter.getInstance().reportShow(getContext(), posId, type);
            // commitAllowingStateLoss lets the swap run even after the host's state has been saved
            // without throwing, but the change is lost if that state is later restored.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_container, widget.getFragment())
                    .commitAllowingStateLoss();

            // Preloads the interstitial for this position so it can be ready by the first
            // qualifying page.
            String interstitialAdId = ConfigStorage.getInstance(getContext()).getPosConfigStore().getInterstitialId(posId);
            showInterstitial(interstitialAdId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFeedAd(String adPosId, int type) {
        // The same per-call slot record as in showDrawWidget, captured here by the page callback.
        final SparseIntArray cachedSet = new SparseIntArray();
        contentLoader.load(getActivity(), adPosId, new TabListeners.PageCallback() {

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFragmentAttached(Fragment fragment) {
                // The loader can answer after the fragment has left its host. Then only the
                // placeholders are switched and no transaction is attempted.
                if (isDetached() || getContext() == null) {
                    loadingView.setVisibility(View.GONE);
                    coverView.setVisibility(View.VISIBLE);
                    return;
                }
                loadingView.setVisibility(View.GONE);
                // A null fragment means there is nothing to show, so the cover takes the place of
                // the loading view.
                if (fragment == null) {
                    coverView.setVisibility(View.VISIBLE);
                    return;
                }
                coverView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                ContentReporter.getInstance().reportShow(getContext(), posId, type);
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_container, fragment)
                        .commitAllowingStateLoss();
                // Preloads the interstitial through the same path showDrawWidget uses.
                String interstitialAdId = ConfigStorage.getInstance(getContext()).getPosConfigStore().getInterstitialId(posId);
                showInterstitialOf(ContentFragment.this, interstitialAdId);
            }

            @Override
            public void onTabSelected(int pos) {
            }

            @Override
            public void onTabReselected(int pos) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Same slot rule as the draw listener: with interval 2, positions 1, 3, 5 qualify,
                // and each is shown at most once per load.
                ContentReporter.getInstance().reportPageSelected(getContext(), posId, type, pos);
                PosConfigStore dataStore = ConfigStorage.getInstance(getContext()).getPosConfigStore();
                String adId = dataStore.getInterstitialId(posId);
                int interval = dataStore.getInterval(posId);
                if (interval != 0 && pos % interval == interval - 1 && cachedSet.get(pos) == 0) {
                    if (isPaused(ContentFragment.this)) {
                        showInterstitialOf(ContentFragment.this, adId);
                    } else {
                        if (InterstitialAds.INSTANCE.isReady(getActivity(), adId)) {
                            cachedSet.append(pos, 1);
                            InterstitialAds.INSTANCE.show(getActivity(), adId);
                        }
                    }
                }
            }
        });
    }

    private void showFallbackFragment(int type) {
        // Needs no network and no content id, so the fallback fragment is committed at once and
        // its show is reported.
        loadingView.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        ContentReporter.getInstance().reportShow(getContext(), posId, type);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, FallbackFragment.newInstance())
                .commitAllowingStateLoss();
    }

    /**
     * Loads an interstitial for adId without displaying it; the page handlers display it once
     * isReady reports true. Nothing happens when there is no activity.
     */
    private void showInterstitial(String adId) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        InterstitialAds.INSTANCE.load(getActivity(), adId, new AdCallbacks.InterstitialListener() {

            @Override
            public void onLoaded() {
            }

            @Override
            public void onError(int code, String msg) {
                // Marks the failure so the next qualifying page reloads instead of trying to show.
                paused = true;
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onReady() {
                paused = false;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdDismiss() {
                // After a dismissal, the next interstitial for the same id is loaded so one can be
                // ready for later slots.
                showInterstitialOf(ContentFragment.this, adId);
            }
        });
    }

    /**
     * The flag decides whether loadContent runs in the callback. It runs even when the fetch
     * failed or returned no body, and then works from whatever the store already holds.
     */
    public void requestPosInfo(final boolean b) {
        ApiClient.getInstance().getPosApi().fetchPosConfig(getContext(), posId, new ResultCallback<PosConfig>() {
            @Override
            public void onCallback(int code, String msg, PosConfig bean) {
                // A late reply for a fragment no longer attached is dropped, and the loadContent
                // call is dropped with it.
                if (isDetached() || getContext() == null) {
                    return;
                }
                // Only a zero code with a non-null body writes to the store. Any other reply
                // leaves the earlier values in place.
                if (code == 0 && bean != null) {
                    PosConfigStore dataStore = ConfigStorage.getInstance(getContext()).getPosConfigStore();
                    dataStore.markFetched(posId);
                    dataStore.saveContentType(posId, bean.getContentType());
                    dataStore.saveContentId(posId, bean.getContentId());
                    dataStore.saveInterstitialId(posId, bean.getInterstitialId());
                    dataStore.saveInterval(posId, bean.getInterval());
                }
                if (b) {
                    loadContent();
                }
            }
        });
    }

    /**
     * Runs an empty loop 47 times and changes no state.
     */
    public void padBlock47() {
        for (int padIndex = 0; padIndex < 47; padIndex++) {
        }
    }

    public void padBlock19() {
        for (int padIndex = 0; padIndex < 19; padIndex++) {
        }
    }
}
