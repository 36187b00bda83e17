/*
 * Inflates a container layout, pads it for the status bar, and embeds a video fragment as a child
 * when AdLoader supplies one. AdLoader receives the flag from ConfigReceiverHost.isVideoEnabled
 * together with two decoded strings. When it returns null, the screen shows only the inflated
 * layout.
 */
package app.ui.graphics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.weather.main.module.core.config.ConfigReceiverHost;
import app.ui.base.BaseFragment;
import app.util.LayoutUtils;

import com.androidweather.projects.coldwarm.R;

import app.ui.AdLoader;
import app.ui.StringDecoder2;

public class ChildContainerFragment extends BaseFragment {

    public String classNameTwice() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.apcilyaear, container, false);

        // 设置状态栏占位
        LayoutUtils.setStatusBarPadding(rootView, true);

        // 创建并添加子Fragment
        final Fragment videoFragment =
                AdLoader.getVideoFragment(
                        ConfigReceiverHost.isVideoEnabled(),
                        StringDecoder2.decode(""),
                        StringDecoder2.decode(""));
        // A null fragment skips the transaction entirely, so no child is added.
        if (videoFragment != null) {
            // The child fragment manager ties the nested fragment's lifecycle to this fragment
            // rather than to the hosting activity.
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes any fragment already held in that container. Creating the view again
            // therefore swaps the child instead of stacking a second one.
            transaction.replace(com.brivirix.party.tts.R.id.ssrlfCWnZsURAG, videoFragment);
            // commit schedules the transaction, so the child is attached after this method
            // returns, not during it.
            transaction.commit();
        }

        return rootView;
    }

    public void spinWait() {
        for (int i = 0; i < 12; i++) {}
    }

    public void spinWaitB() {
        for (int i = 0; i < 73; i++) {}
    }
}
