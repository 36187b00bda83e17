// Stand-in for the content SDK's vertical-video player page: no player or content server is had here,
// so the page only shows the started item's title.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPVideoCardListener;

import app.ui.AppContext;
import app.ui.LocationInfo;

public class DPDrawPlayActivity extends Activity {
    public static void start(LocationInfo item, String adCodeId, String nativeAdCodeId, String scene,
                             IDPVideoCardListener listener, IDPAdListener adListener, float topPadding) {
        Intent intent = new Intent(AppContext.getContext(), DPDrawPlayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("title", item == null ? "" : item.getTitle())
                .putExtra("scene", scene);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        setContentView(title);
    }
}
