/*
 * Declares the presenter and view roles for the news detail screen; the view receives related-item
 * lists.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import app.ui.BaseContract;

import java.util.List;

public interface NewsDetailContract {

    interface Presenter extends BaseContract.Presenter {

    }

    interface View2 extends BaseContract.View {

        void showItems(List<Object> items);
    }
}
