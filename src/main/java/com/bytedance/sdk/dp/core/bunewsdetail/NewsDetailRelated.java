package com.bytedance.sdk.dp.core.bunewsdetail;

import app.ui.DetailParams;

/** The related list of a news detail page, as its video rows see it. */
class NewsDetailRelated {
    interface Listener {
        String getCategory();

        DetailParams getDetailParams();

        void onRelatedClick();
    }
}
