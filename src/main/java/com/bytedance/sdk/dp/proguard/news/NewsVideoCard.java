/*
 * Binds short-video rows in the news list. isMatch takes any LocationInfo with cell type 49. On
 * top of NewsBaseCard's shared binding, bind fills a fallback title, a source line, the duration
 * and a cover image. The cover is loaded through ImageLoader, with scaling and corner radius
 * chosen by SettingManager.isAutoRefresh.
 */
package com.bytedance.sdk.dp.proguard.news;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import app.ui.AppContext;
import app.ui.AppUtils2;
import app.ui.LocationInfo;
import app.ui.PoiItem;

class NewsVideoCard extends NewsBaseCard {
    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void bind(ViewHolder2 holder, Object item, int position) {
        super.bind(holder, item, position);
        if (holder == null || !(item instanceof LocationInfo)) {
            return;
        }
        LocationInfo info = (LocationInfo) item;
        if (TextUtils.isEmpty(info.getTitle())) {
            // Only an empty title is replaced; a non-empty title is left untouched here.
            holder.setText(R.id.ttdp_news_title, AppContext.get().getString(R.string.ttdp_news_draw_video_text));
        }
        StringBuilder source = new StringBuilder();
        // The source line is the literal "小视频" (short video), then two spaces, then the author
        // name when present, shortened by AppUtils2.ellipsize with a limit of 12.
        source.append("小视频");
        source.append("  ");
        if (info.getUserInfo() != null && !TextUtils.isEmpty(info.getUserInfo().getName())) {
            source.append(AppUtils2.ellipsize(info.getUserInfo().getName(), 12));
        }
        holder.setText(R.id.ttdp_news_source, source.toString());
        holder.setText(R.id.ttdp_news_tv_video_duration, AppUtils2.formatDuration(info.getVideoDuration()));
        // Prefer the cover image, fall back to the first image of the list
        String imageUrl = null;
        // A cover image whose URL is null also falls through to the image list.
        if (info.getCoverImage() != null) {
            imageUrl = info.getCoverImage().getUrl();
        }
        if (imageUrl == null && info.getImageList() != null && !info.getImageList().isEmpty()) {
            PoiItem imageItem = info.getImageList().get(0);
            imageUrl = imageItem.getUrl();
        }

        DPRoundImageView videoImg = holder.getView(R.id.ttdp_news_video_image);
        videoImg.setCornerRadius(SettingManager.getInstance().getSplashDuration());
        // RGB_565 decodes at two bytes per pixel instead of four and has no alpha channel.
        ImageRequest imgRequest = ImageLoader.with(AppContext.get())
                .load(imageUrl)
                .tag("draw_video")
                .config(Bitmap.Config.RGB_565)
                .build();
        // With isAutoRefresh off, the image is cropped to fill the rounded view. With it on, the
        // whole image is fitted inside, the corners are squared, and the uncovered area takes the
        // background color parsed from getTabTitle.
        if (!SettingManager.getInstance().isAutoRefresh()) {
            imgRequest.centerCrop();
            videoImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imgRequest.centerInside();
            videoImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            videoImg.setCornerRadius(0);
            videoImg.setBackgroundColor(Color.parseColor(
                    SettingManager.getInstance().getTabTitle()
            ));

        }

        imgRequest.into(videoImg);

    }

    @Override
    public boolean isMatch(Object item, int position) {
        LocationInfo info = null;
        if (item instanceof LocationInfo) {
            info = (LocationInfo) item;
        }
        if (info == null) {
            return false;
        }
        // Image mode is not checked here; the other image cards require cell type 0, so they never
        // claim these rows.
        return info.getCellType() == 49;
    }


}
