/*
 * Looks up the title bar's views once, by id, in a root that is already inflated, so callers reach
 * them as final fields instead of repeating findViewById.
 */
package app.main.module.ui.layout.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.main.module.core.base.kit.res.AppResources;

/** The views of layout titlebar, looked up in the view it was inflated into. */
public final class TitleBarBinding {
    public final View statusBarView;
    public final ViewGroup centerContainer;
    public final TextView tvTitle;
    public final ImageView ivTitleIcon;
    public final ImageView ivBack;
    public final TextView tvBack;
    public final TextView tvRight;
    public final ImageView ivRightIcon;
    public final ImageView ivCesuanLeft;
    public final ImageView ivCesuanRight;

    /**
     * The ids come from AppResources.id, which inherits R.id's constants. findViewById searches
     * the whole subtree under root; an id it does not find leaves that field null rather than
     * failing here, so callers must expect null for any view the root lacks.
     */
    private TitleBarBinding(View root) {
        statusBarView = root.findViewById(AppResources.id.status_bar_view);
        centerContainer = root.findViewById(AppResources.id.center_container);
        tvTitle = root.findViewById(AppResources.id.tv_title);
        ivTitleIcon = root.findViewById(AppResources.id.iv_title_icon);
        ivBack = root.findViewById(AppResources.id.iv_back);
        tvBack = root.findViewById(AppResources.id.tv_back);
        tvRight = root.findViewById(AppResources.id.tv_right);
        ivRightIcon = root.findViewById(AppResources.id.iv_right_icon);
        ivCesuanLeft = root.findViewById(AppResources.id.iv_cesuan_left);
        ivCesuanRight = root.findViewById(AppResources.id.iv_cesuan_right);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View root) {
        // Takes a root inflated elsewhere; nothing is inflated or attached here.
        return new TitleBarBinding(root);
    }
}
