/*
 * Shows a paged list of tests for one category and opens a quiz when a row is tapped. The category
 * comes from the arguments set by newInstance. onLazyCreateView builds an adapter over the shared
 * items list, attaches observers to two ViewModel LiveData streams, and binds a
 * SmartRefreshHelper. A refresh requests page 0 and its result replaces items, while a load-more
 * requests a given page and its result is appended. Between onAttach and onDetach the fragment is
 * registered on EventBus, and a refresh event removes saved tests from the list already shown,
 * without a new request.
 */
package app.cleaner.core.storage.scan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.module.lib.common.res.values.AppResources;
import app.client.module.ui.layout.databinding.DailyAskListBinding;
import app.client.main.event.bus.daily.model.DailyAskEvent;
import app.calendar.core.base.fragment.LazyFragment;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.ui.CornerTransform;
import app.ui.DensityUtils;
import util.InflateView;
import app.ui.SmartRefreshHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DailyAskListFragment extends LazyFragment{

    public DailyAskListBinding binding;
    /**
     * Holds the last page number passed to fetchPage, which is the only method that writes it.
     */
    private Integer page;
    private CommonAdapter<TestListResponse.ListDTO> adapter;
    public static final String ARG_DATA = "test_data";
    /**
     * This list is the adapter's data. The observers and the event handler change it in place and
     * then call notifyDataSetChanged so the list redraws.
     */
    private List<TestListResponse.ListDTO> items = new ArrayList<>();
    private TestListViewModel viewModel;
    /**
     * The category whose tests are listed. Its id goes with every page request and with each quiz
     * launch. It stays null if the arguments lack ARG_DATA.
     */
    private CategoryResponse.ListDTO askData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the unregister call in onDetach. Keep the two in matching lifecycle callbacks
        // so the @Subscribe handler only runs while this fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @InflateView
    public View onInflateView() {
        binding = DailyAskListBinding.inflate(getLayoutInflater());

        if (getArguments() != null) {
            askData = (CategoryResponse.ListDTO) getArguments().getSerializable(ARG_DATA);
        }
        return binding.getRoot();
    }

    @Override
    public void onLazyCreateView() {
        super.onLazyCreateView();
        viewModel = ViewModelProviders.of(this).get(TestListViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), AppResources.drawable.list_divider));

        // Sets the title and loads the image with 4 dp rounded corners. default_image is shown
        // both while the image loads and if loading fails.
        adapter = new CommonAdapter<TestListResponse.ListDTO>(getContext(), AppResources.layout.item_daily_ask_test, items) {
            @Override
            public void convert(ViewHolder holder, TestListResponse.ListDTO dto, int position) {
                ImageView img = holder.getView(AppResources.id.item_test_iv);
                TextView title = holder.getView(AppResources.id.item_test_tv);

                title.setText(dto.getTitle());
                Glide.with(getActivity())
                        .load(dto.getImgUrl())
                        .transform(new CornerTransform(DensityUtils.dpToPx(getActivity(), 4.0F)))
                        .placeholder(AppResources.drawable.default_image)
                        .error(AppResources.drawable.default_image)
                        .into(img);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is looked up in items, the same list the adapter was built on, and the
                // quiz receives the tapped test and the category id.
                QuizActivity.start(getActivity(), items.get(position), askData.getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // observeData runs before loadData, so the observers are attached before the helper's
        // callbacks post any results.
        observeData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static DailyAskListFragment newInstance(CategoryResponse.ListDTO dto) {
        DailyAskListFragment fragment = new DailyAskListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_DATA, dto);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The initial loader is paired with the refresh callback and the page loader with the
     * load-more callback. Load-more is switched on here.
     */
    private void loadData() {
        SmartRefreshHelper.create(binding.refreshLayout)
                .setInitialLoader(this::fetchFirstPage)
                .setRefreshCallback(this::postRefreshList)
                .setPageLoader(this::fetchPage)
                .setLoadMoreCallback(this::postLoadMoreList)
                .setEnableLoadMore(true)
                .bind();
    }

    /**
     * The first page is always requested as page 0.
     */
    private Observable fetchFirstPage() {
        return viewModel.requestTestPage(0, askData.getId());
    }

    private void postRefreshList(List<TestListResponse.ListDTO> list) {
        // postValue may be called off the main thread, and the observer runs later on the main
        // thread. If several values are posted before it runs, only the last one is delivered.
        viewModel.getTestListLiveData().postValue(list);
    }

    private Observable fetchPage(Integer page) {
        this.page = page;
        return viewModel.requestTestPage(page, askData.getId());
    }

    private void postLoadMoreList(List<TestListResponse.ListDTO> list) {
        // Load-more results go to a different LiveData than refresh results, and that is how the
        // observers tell appending apart from replacing.
        viewModel.getRecommendList().postValue(list);
    }

    private void observeData() {
        viewModel.getTestListLiveData().observe(this, new Observer<List<TestListResponse.ListDTO>>() {
            @Override
            public void onChanged(List<TestListResponse.ListDTO> list) {
                // The refresh result replaces the whole list, so 3 rows shown and 10 returned
                // leaves 10 rows.
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.getRecommendList().observe(this, new Observer<List<TestListResponse.ListDTO>>() {
            @Override
            public void onChanged(List<TestListResponse.ListDTO> list) {
                // The load-more result is appended, so 10 rows shown and 10 returned leaves 20
                // rows.
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(DailyAskEvent event) {
        // Registration starts at onAttach, but viewModel is only created in onLazyCreateView, so
        // events that arrive before then are ignored.
        if (requireContext() == null || viewModel == null)
            return;
        if (event == null)
            return;
        // Only REFRESH_PC_DAILY_ASK_LIST is handled. It rebuilds items from the adapter's current
        // data with saved tests filtered out.
        if (event.type == DailyAskEvent.EventType.REFRESH_PC_DAILY_ASK_LIST) {
            List<TestListResponse.ListDTO> list = TestListViewModel.excludeSavedTests(adapter.getDatas());
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    // The name methods below call into each other before returning.
    public String repeatedSimpleName() {
        // repeatedSimpleName and twiceSimpleName both call doubledSimpleName, and
        // duplicatedSimpleName calls twiceSimpleName. doubledSimpleName calls nothing, so every
        // chain ends there.
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        // An anonymous subclass has an empty simple name, which is returned unchanged. Any other
        // name comes back twice in a row.
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String twiceSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicatedSimpleName() {
        twiceSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // Loops with empty bodies.
    public void loopSeventyNineTimes() {
        // None of the empty-bodied loops below changes any state or returns a value.
        for (int i = 0; i < 79; i++) {}
    }

    public void loopTwentyEightTimes() {
        for (int i = 0; i < 28; i++) {}
    }

    public void loopEightySixTimes() {
        for (int i = 0; i < 86; i++) {}
    }

    public void loopFiftyFiveTimes() {
        for (int i = 0; i < 55; i++) {}
    }

}
