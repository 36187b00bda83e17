package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.AppContext;
import app.ui.DetailParams;

/** A news detail page: shows the opened item's title. */
public class DPNewsDetailActivity extends Activity {
    private static DetailParams pending;

    public static void start(DetailParams params) {
        pending = params;
        Intent intent = new Intent(AppContext.getContext(), DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailParams params = pending;
        TextView title = new TextView(this);
        if (params != null && params.item != null) {
            title.setText(params.item.getTitle());
        }
        setContentView(title);
    }
}
