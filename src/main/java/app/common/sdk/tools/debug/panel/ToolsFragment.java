package app.common.sdk.tools.debug.panel;

import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

/** The tools tab's page. */
public class ToolsFragment extends Fragment {
    public ToolsFragment() {
        super(R.layout.page_tools);
    }
}
