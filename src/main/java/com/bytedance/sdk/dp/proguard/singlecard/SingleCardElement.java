/*
 * Wraps one loaded item as a card element. The getters read the title, author name, comment count
 * and publish time from the item, and give empty or zero values when the item is null. getView
 * builds a new card view from the stored params, and destroy releases the AdManager entry keyed by
 * the params' hash code.
 */
package com.bytedance.sdk.dp.proguard.singlecard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;

import app.ui.AdManager;
import app.ui.LocationInfo;

class SingleCardElement implements IDPElement {
    private int position = 0;
    private LocationInfo item;
    private DPWidgetVideoSingleCardParams cardParams;
    private String scene;

    public SingleCardElement(int position, LocationInfo item, DPWidgetVideoSingleCardParams cardParams, String scene) {
        this.position = position;
        this.item = item;
        this.cardParams = cardParams;
        this.scene = scene;
    }

    @Override
    public void destroy() {
        if (cardParams != null) {
            // The release key is cardParams.hashCode(), so with null params nothing is released.
            AdManager.getInstance().release(cardParams.hashCode());
        }
    }

    @Override
    public int getCommentCount() {
        if (item == null) return 0;
        return item.getSignal();
    }

    @Override
    public long getPublishTime() {
        if (item == null) return 0;
        // The 1000L literal forces long arithmetic, so a value of 5 becomes 5000 and large values
        // cannot overflow an int.
        return item.getExpireTime() * 1000L;
    }

    @Override
    public String getTitle() {
        if (item == null) return "";
        return item.getStreet();
    }

    @Override
    public String getUserName() {
        if (item == null || item.getAuthor() == null) return "";
        return item.getAuthor().getName();
    }


    @Override
    public View getView() {
        // Every call builds a separate SingleCardView, so calling it twice yields two distinct
        // cards.
        return SingleCardView.create(cardParams, item, position, scene);
    }
}
