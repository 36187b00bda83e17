/*
 * Shows the user's saved tests in a list. onCreate sets up the view binding, view model, divider,
 * adapter and title bar, starts observing the view model's test list, and then asks the view model
 * to load saved tests from local storage. Each emitted list replaces the contents of the tests
 * list, and the adapter is told to redraw. Row listeners reach the view model through the static
 * getViewModel accessor, so that accessor only returns a usable value after onCreate has run.
 */
package app.cleaner.core.storage.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quiz.main.res.generated.android.values.AppResources;
import app.quiz.main.databinding.layout.tests.TestListBinding;
import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.BaseActivity;
import app.client.main.util.NavigationRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.Analytics;
import app.ui.RoutePaths;

import java.util.ArrayList;
import java.util.List;

public class TestListActivity extends BaseActivity {
    private TestListViewModel viewModel;
    private TestListBinding binding;
    /**
     * Passed to the adapter at construction. The observer refills this list in place instead of
     * replacing the reference, then notifies the adapter.
     */
    private List<TestListResponse.ListDTO> tests = new ArrayList<>();
    private BaseQuickAdapter<TestListResponse.ListDTO, BaseViewHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TestListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = ViewModelProviders.of(this).get(TestListViewModel.class);
        Analytics.trackPage(this, 100251);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //添加Android自带的分割线
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, AppResources.drawable.list_divider));

        adapter = new TestListAdapter(this, AppResources.layout.item_test, tests);

        //添加分割线
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setAdapter(adapter);
        // The adapter shows this view while its data is empty, which is the case before the first
        // load arrives and whenever nothing is saved.
        adapter.setEmptyView(AppResources.layout.layout_empty);

        setupTitleBar();
        observeTests();

        // When storage holds nothing, the view model still posts an empty list rather than
        // skipping the post, so the observer still fires.
        viewModel.loadSavedTests();
    }

    public static void start(Context context) {
        NavigationRouter.with(context).build(RoutePaths.TEST_LIST)
                .greenChannel().navigation();
    }

    /**
     * Returns the activity's view model for the row click listeners. It is null until onCreate has
     * assigned it.
     */
    public static TestListViewModel getViewModel(TestListActivity activity) {
        return activity.viewModel;
    }

    private void setupTitleBar() {
        binding.titleBar.setOnBackClickListener(() -> onBackClick());
        TextView right = binding.titleBar.getTitleBarRightText();
        right.setText(getString(AppResources.string.test_list_title));
        right.setVisibility(View.VISIBLE);
        // Both the back arrow and the right-hand text just close the screen.
        right.setOnClickListener(view -> onTitleRightClick(view));
    }

    private void onTitleRightClick(View view) {
        finish();
    }

    private void onBackClick() {
        finish();
    }

    private void observeTests() {
        viewModel.getTestListLiveData().observe(this, list -> {
            int size = list.size();
            tests.clear();
            tests.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Returns the runtime class's simple name written twice, for example
     * TestListActivityTestListActivity. An empty simple name is returned unchanged.
     */
    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()){
            return simpleName;
        }else{
            String tmp = simpleName + simpleName;
            return tmp;
        }
    }

    public String getDoubledName() {
        String other = getDoubledClassName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()){
            return simpleName;
        }else{
            String tmp = simpleName + simpleName;
            return tmp;
        }
    }

    public String getDoubledSimpleName() {
        String other = getDoubledClassName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()){
            return simpleName;
        }else{
            String tmp = simpleName + simpleName;
            return tmp;
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void idleSpinB() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void idleSpinC() {
        for (int i = 0; i < 40; i++) {
        }
    }

}
