package app.main.module.tools;

import android.content.Context;
import android.content.Intent;

import app.client.main.web.WebViewActivity;
import app.main.module.data.model.ToolEntry;

import java.util.HashMap;
import java.util.Map;

/** The tool entries the title bar may show (filled from the server's configuration; none here), their event parameters and how they open. */
public final class ApiConstants {
    public static final Map<String, ToolEntry> toolMap = new HashMap<>();

    private ApiConstants() {
    }

    /** Event parameters of an entry at a position ("01" left, "02" right). */
    public static Map<String, String> buildEventParams(ToolEntry entry, String position) {
        Map<String, String> params = new HashMap<>();
        params.put("id", entry.id);
        params.put("position", position);
        return params;
    }

    /** Opens the entry's page in the web page. */
    public static void openTool(Context context, ToolEntry entry) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("html", entry.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
