/*
 * Renders a single card for one item and wires up its clicks and show events. create builds the
 * view on the application context and binds it. The position picks the layout: 1 inflates the news
 * style, any other value the video style. The cover image, hidden-element flags and texts are set
 * from the item and params. A click opens the full-screen player, logs through a CardLogger, and
 * tells the params' listener. Each attach to a window reports a client show.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import app.ui.ContentSdkLogger;
import app.ui.AppContext;
import app.ui.AppUtils2;
import app.ui.CardLogger;
import app.ui.LocationInfo;
import app.ui.PoiItem;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

class SingleCardView extends FrameLayout {
    private int style = 0;
    private LocationInfo item;
    private DPWidgetVideoSingleCardParams cardParams;
    private String scene;
    private CardLogger statistics;

    public SingleCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Uses AppContext's context rather than a caller's, so the card does not hold any activity.
     */
    public static View create(DPWidgetVideoSingleCardParams params, LocationInfo item, int position, String scene) {
        SingleCardView singleCardView = new SingleCardView(AppContext.getContext());
        singleCardView.bind(position, item, params, scene);
        return singleCardView;
    }

    private void initView() {
        inflateLayout();
        initStatistics();
    }

    /**
     * The fields must be set before initView, because the layout builders read item and cardParams
     * while inflating.
     */
    private void bind(int position, LocationInfo item, DPWidgetVideoSingleCardParams cardParams, String scene) {
        this.style = position;
        this.item = item;
        this.cardParams = cardParams;
        this.scene = scene;
        initView();
    }

    private void inflateLayout() {
        // Only a position of exactly 1 gives the news layout, so 0, 2 or negative values all get
        // the video layout.
        if (style == 1) {
            bindNewsView();
        } else {
            bindVideoView();
        }
    }

    private void initStatistics() {
        if (statistics == null) {
            // Maps 0 and any value other than 1 to pop_single_card, and 1 to inflow_single_card.
            // For example, position 3 logs as pop_single_card.
            String event = style == 0 ? "pop_single_card" : (style == 1 ? "inflow_single_card" : "pop_single_card");
            // Created after the click listeners are set, which still works because the listeners
            // check statistics at click time, not at bind time.
            statistics = new CardLogger(null, scene, event);
        }
    }

    private void bindNewsView() {
        inflate(AppContext.getContext(), R.layout.ttdp_video_single_card_news_view, this);
        DPRoundImageView newsCover = (DPRoundImageView) findViewById(R.id.ttdp_video_single_card_news_cover);
        ImageView newsPlay = (ImageView) findViewById(R.id.ttdp_video_single_card_news_play);
        TextView newsTitle = (TextView) findViewById(R.id.ttdp_video_single_card_news_title);
        TextView newsDuration = (TextView) findViewById(R.id.ttdp_video_single_card_news_duration);
        TextView newsOther = (TextView) findViewById(R.id.ttdp_video_single_card_news_other);
        // The layout is already inflated, so a null item leaves an empty card with no texts, image
        // or click handling.
        if (item == null) return;
        String imageUrl = null;
        if (item.getCoverImage() != null) {
            imageUrl = item.getCoverImage().getUrl();
        }
        // without a cover, fall back to the first image
        if (imageUrl == null) {
            // Used only when there is no cover URL. If both are missing, the loader is given a
            // null URL.
            if (item.getImageList() != null && !item.getImageList().isEmpty()) {
                imageUrl = ((PoiItem) item.getImageList().get(0)).getUrl();
            }
        }

        ImageRequest loadImageParams = ImageLoader.with(AppContext.getContext())
                .url(imageUrl)
                .tag("draw_video")
                .config(Bitmap.Config.RGB_565)
                .build();
        // The image loader and the ImageView are kept on the same scale type: center crop when
        // auto refresh is off, center inside when it is on.
        if (!SettingManager.getInstance().isAutoRefresh()) {
            loadImageParams.centerCrop();
            newsCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            loadImageParams.centerInside();
            newsCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        loadImageParams.into(newsCover);
        // The corner radius is taken from SettingManager's getSplashDuration value.
        newsCover.setCornerRadius(SettingManager.getInstance().getSplashDuration());
        if (this.cardParams != null && this.cardParams.mIsHidePlay) {
            newsPlay.setVisibility(GONE);
        }
        // Hiding only changes visibility. The title text is still set below, so clearing the flag
        // later would show it.
        if (this.cardParams != null && this.cardParams.mIsHideTitle) {
            newsTitle.setVisibility(GONE);
        }
        newsTitle.setText(item.getStreet());
        newsDuration.setText(AppUtils2.formatDuration(item.getAccuracy()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        StringBuilder other = new StringBuilder();
        // Builds the bottom line from a fixed label, the author's name when present and non-empty,
        // and the comment count. For example, with no author and a signal of 12 it reads "小视频 12评论
        // ".
        other.append("小视频").append(" ");
        if (item != null && item.getAuthor() != null && !TextUtils.isEmpty(item.getAuthor().getName())) {
            other.append(item.getAuthor().getName()).append(" ");
        }
        other.append(item.getSignal()).append("评论").append(" ");
        if (this.cardParams != null && this.cardParams.mIsHideBottomInfo) {
            newsOther.setVisibility(GONE);
        }
        newsOther.setText(other.toString());
        // Opens the player before logging, and the listener gets the item's getDuration value as
        // group_id.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawPlay();

                if (statistics != null) {
                    statistics.logClick(cardParams == null ? "" : cardParams.mScene);
                }
                if (cardParams != null && cardParams.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", item.getDuration());
                    cardParams.mListener.onDPClick(map);
                }
            }
        });
    }

    private void bindVideoView() {
        inflate(AppContext.getContext(), R.layout.ttdp_video_single_card_view, this);
        ImageView videoIv = (ImageView) findViewById(R.id.ttdp_video_single_card_iv);
        TextView videoTv = (TextView) findViewById(R.id.ttdp_video_single_card_tv);
        RelativeLayout videoTvBg = (RelativeLayout) findViewById(R.id.ttdp_video_single_card_tv_bg);
        ImageView videoPlay = (ImageView) findViewById(R.id.ttdp_video_single_card_play);
        // As in the news layout, a null item leaves the inflated card blank and without a click
        // listener.
        if (item == null) return;
        String imageUrl = null;
        if (item.getCoverImage() != null) {
            imageUrl = item.getCoverImage().getUrl();
        }
        // without a cover, fall back to the first image
        if (imageUrl == null) {
            if (item.getImageList() != null && !item.getImageList().isEmpty()) {
                imageUrl = ((PoiItem) item.getImageList().get(0)).getUrl();
            }
        }

        // The video layout always uses center crop and ignores the auto refresh setting that the
        // news layout checks.
        ImageLoader.with(AppContext.getContext())
                .url(imageUrl)
                .tag("draw_video")
                .config(Bitmap.Config.RGB_565)
                .build()
                .centerCrop()
                .into(videoIv);
        if (this.cardParams != null && this.cardParams.mIsHidePlay) {
            videoPlay.setVisibility(GONE);
        }
        // Hiding the title also hides its background, so no empty strip is left behind.
        if (this.cardParams != null && this.cardParams.mIsHideTitle) {
            videoTv.setVisibility(GONE);
            videoTvBg.setVisibility(GONE);
        }
        videoTv.setText(item.getStreet());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawPlay();

                if (statistics != null) {
                    statistics.logClick(cardParams == null ? "" : cardParams.mScene);
                }
                if (cardParams != null && cardParams.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_id", item.getDuration());
                    cardParams.mListener.onDPClick(map);
                }
            }
        });
    }

    /**
     * Without params, the player opens with empty ad ids and scene, no listeners, and a fixed top
     * padding of 64. Otherwise each of these values comes from the params.
     */
    private void openDrawPlay() {
        if (cardParams == null) {
            DPDrawPlayActivity.start(item, "", "", "", null, null, 64.0F);
        } else {
            DPDrawPlayActivity.start(item, cardParams.mVideoCardInnerAdCodeId, cardParams.mVideoCardInnerNativeAdCodeId, cardParams.mScene, cardParams.mListener, cardParams.mAdListener, cardParams.mReportTopPadding);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ContentSdkLogger.log("onAttachedToWindow");
        // Runs each time the view is attached, so a card that is detached and attached again
        // reports a show more than once.
        if (cardParams != null && cardParams.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getDuration());
            cardParams.mListener.onDPClientShow(map);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ContentSdkLogger.log("onDetachedFromWindow");
    }
}
