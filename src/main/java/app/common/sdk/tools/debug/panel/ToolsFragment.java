/*
 * Tools page that wires four entry views to their activities and builds a category strip from the
 * TestListViewModel's LiveData. Each category gets a child DailyAskListFragment in tools_lists and
 * a TextView label in tools_categories. pick shows one list with its lifecycle capped at RESUMED,
 * hides the others capped at STARTED, then marks the matching label selected. Each category update
 * rebuilds the labels and the list index, reusing child fragments found by tag.
 */
package app.common.sdk.tools.debug.panel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.androidweather.projects.coldwarm.R;

import java.util.ArrayList;
import java.util.List;

import apc.umraliliapciis.qfky.ui.GodCompassActivity;
import app.calendar.core.ui.main.tabs.page.AlmanacActivity;
import app.cleaner.core.storage.scan.CategoryResponse;
import app.cleaner.core.storage.scan.DailyAskListFragment;
import app.cleaner.core.storage.scan.TestListActivity;
import app.cleaner.core.storage.scan.TestListViewModel;
import app.cleaner.module.feature.tools.speed.screen.CleanActivity;

/**
 * The tools tab's page: one entry per tool page, and the quiz categories from the server, each
 * with its tests in a DailyAskListFragment; only the picked category's list is shown and resumed
 * (a list loads its tests on its first resume).
 */
public class ToolsFragment extends Fragment {
    /**
     * Child list fragments in category order, matching the labels in tools_categories index for
     * index; pick relies on that match.
     */
    private final List<Fragment> lists = new ArrayList<>();

    public ToolsFragment() {
        // The layout is passed to Fragment's constructor, so no onCreateView override is needed.
        super(R.layout.page_tools);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tools_speed).setOnClickListener(v -> startActivity(
                new Intent(getActivity(), CleanActivity.class).putExtra(CleanActivity.EXTRA_FROM_IN_APP, true)));
        view.findViewById(R.id.tools_almanac).setOnClickListener(v -> startActivity(new Intent(getActivity(), AlmanacActivity.class)));
        view.findViewById(R.id.tools_compass).setOnClickListener(v -> startActivity(new Intent(getActivity(), GodCompassActivity.class)));
        view.findViewById(R.id.tools_tests).setOnClickListener(v -> TestListActivity.start(getActivity()));

        TestListViewModel viewModel = ViewModelProviders.of(this).get(TestListViewModel.class);
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed and
        // never reach a missing view.
        viewModel.getCategoryListLiveData().observe(getViewLifecycleOwner(), this::showCategories);
        // Starts the request; the categories arrive later through the observer above.
        viewModel.fetchCategories(requireActivity());
    }

    /** A word per category over its list; the lists are kept by tag, so a restored page reuses them. */
    private void showCategories(List<CategoryResponse.ListDTO> categories) {
        LinearLayout names = requireView().findViewById(R.id.tools_categories);
        names.removeAllViews();
        // Labels and list index are rebuilt on each update so that positions follow the new
        // category order.
        lists.clear();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < categories.size(); i++) {
            CategoryResponse.ListDTO category = categories.get(i);
            // The tag comes from the category id, so id 7 gives category_7. A fragment the child
            // manager restored after recreation is found under its tag and reused instead of added
            // a second time.
            String tag = "category_" + category.getId();
            Fragment list = manager.findFragmentByTag(tag);
            if (list == null) {
                list = DailyAskListFragment.newInstance(category);
                // New fragments are only queued on the shared transaction here; pick commits them.
                transaction.add(R.id.tools_lists, list, tag);
            }
            lists.add(list);
            TextView name = new TextView(requireContext());
            name.setText(category.getName());
            // Padding is in raw pixels (24 left and right, 16 top and bottom), not dp.
            name.setPadding(24, 16, 24, 16);
            name.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.tab_text));
            // Effectively final copy of i for the click lambda.
            int index = i;
            // A tap opens a fresh transaction, because the one from showCategories has already
            // been committed.
            name.setOnClickListener(v -> pick(getChildFragmentManager().beginTransaction(), index));
            names.addView(name);
        }
        // Selects the first category and commits the queued adds in one step. With no categories
        // the loop is skipped and an empty transaction commits.
        pick(transaction, 0);
    }

    private void pick(FragmentTransaction transaction, int index) {
        for (int i = 0; i < lists.size(); i++) {
            Fragment list = lists.get(i);
            if (i == index) {
                transaction.show(list).setMaxLifecycle(list, Lifecycle.State.RESUMED);
            } else {
                // Hidden lists are capped at STARTED, so they stay created but are paused while
                // out of view.
                transaction.hide(list).setMaxLifecycle(list, Lifecycle.State.STARTED);
            }
        }
        // commitNow applies the changes synchronously, so the fragments' states are in place
        // before the labels are updated.
        transaction.commitNow();
        LinearLayout names = requireView().findViewById(R.id.tools_categories);
        for (int i = 0; i < names.getChildCount(); i++) {
            // Only the label at the picked index is selected, matching the one visible list.
            names.getChildAt(i).setSelected(i == index);
        }
    }
}
