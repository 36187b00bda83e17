/*
 * Shows the answers of a single question in a vertical list. newInstance stores the question in
 * the arguments Bundle, and onInflateView inflates the layout and reads the question back.
 * onLazyCreateView then gets the ViewModel, fills the answer list and adapter from that question,
 * and subscribes to the ViewModel's item LiveData. Because onLazyCreateView uses both binding and
 * item without checks, onInflateView must run first and the arguments must hold the question.
 */
package app.cleaner.core.storage.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.module.ui.layout.databinding.AskDetailBinding;
import app.calendar.core.base.fragment.LazyFragment;

import app.ui.DensityUtils;
import util.InflateView;
import util.ItemSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class DailyAskDetailFragment extends LazyFragment {

    public AskDetailBinding binding;
    private TestListViewModel viewModel;
    /**
     * The question being shown. It is read from the arguments in onInflateView and dereferenced
     * without a null check in onLazyCreateView, so the fragment has to be created through
     * newInstance.
     */
    private QuestionSet.ListDTO item;
    public static final String ARG_ITEM_DATA = "test_item_data";
    private TextView badgeView, timeView, valueView;
    /**
     * The adapter is built on this list, which is filled once from item.getAnswer() in
     * onLazyCreateView.
     */
    private List<QuestionSet.ListDTO.AnswerDTO> answers = new ArrayList<>();
    private AnswerAdapter answerAdapter;

    @Override
    @InflateView
    public View onInflateView() {

        binding = AskDetailBinding.inflate(getLayoutInflater());

        if (getArguments() != null) {
            item = (QuestionSet.ListDTO) getArguments().getSerializable(ARG_ITEM_DATA);
        }

        return binding.getRoot();
    }

    @Override
    public void onLazyCreateView() {
        super.onLazyCreateView();
        viewModel = ViewModelProviders.of(this).get(TestListViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Spacing of 4 dp converted to pixels, with spacing enabled on all four sides.
        int space = DensityUtils.dpToPx(getActivity(), 4.0F);
        ItemSpaceDecoration itemSpaceDecoration = new ItemSpaceDecoration(getActivity(), space);
        itemSpaceDecoration.setSpacingSides(
                true, true, true, true
        );

        answers.addAll(item.getAnswer());
        // The adapter gets both the answer list and the choice stored on the question.
        answerAdapter = new AnswerAdapter(answers, item.getLocalChoose());
        binding.recyclerView.setAdapter(answerAdapter);

        observeData();
    }

    /**
     * The question is kept in the arguments Bundle rather than a field, so it survives the
     * fragment being recreated. putSerializable requires ListDTO to be Serializable.
     */
    public static DailyAskDetailFragment newInstance(QuestionSet.ListDTO item) {
        DailyAskDetailFragment fragment = new DailyAskDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM_DATA, item);
        fragment.setArguments(args);
        return fragment;
    }

    private void observeData() {

        // Passing this as the owner ties the observer to the fragment's lifecycle, so it only
        // receives values while the fragment is started.
        viewModel.getItemLiveData().observe(this, new Observer<QuestionSet.ListDTO>() {
            @Override
            public void onChanged(QuestionSet.ListDTO listDTO) {
                // The badge is only ever made visible here and is never hidden again by this
                // class. ask_detail has no badge, so badgeView may be unset. getOrder() of the
                // posted item must be non-null.
                if (badgeView != null && !listDTO.getOrder().equals(item.getOrder())) {
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    // The name methods below call into each other before returning.
    public String repeatedClassName() {
        // repeatedClassName calls twiceClassName, which calls doubledClassName, which calls
        // duplicatedClassName. duplicatedClassName calls nothing, so the chain ends there, and
        // every intermediate result is discarded.
        twiceClassName();
        String simpleName = getClass().getSimpleName();
        // An anonymous subclass has an empty simple name, which is returned as it is. Any other
        // name is repeated, so DailyAskDetailFragment gives
        // DailyAskDetailFragmentDailyAskDetailFragment.
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassName() {
        duplicatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String twiceClassName() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String duplicatedClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // Loops with empty bodies.
    public void loopNineTimes() {
        // Runs nine iterations with no body and returns nothing.
        for (int i = 0; i < 9; i++) {}
    }

    public void loopFortyNineTimes() {
        for (int i = 0; i < 49; i++) {}
    }

}
