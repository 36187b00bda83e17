/*
 * Runs one quiz as a horizontally paged list of questions and submits the outcome once a reward
 * dialog closes. start() routes here with the test bean and aid. onCreate reads them, builds the
 * pager and adapter, registers LiveData observers and asks the view model for the question set.
 * onQuizLoaded fills the shared questions list and picks a mode: type 2 is jump mode, where each
 * answer names the next question or a final step, and every other type is sequential mode, where
 * answers are kept in order and their scores summed. Closing the dialog sends nextStep through
 * submitAnswer, and the result observer opens the detail screen, saves and finishes.
 */
package app.cleaner.core.storage.scan;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.client.main.library.common.resource.base.AppResources;
import app.client.main.data.binding.quiz.ActivityQuizBinding;
import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.BaseActivity;
import app.client.main.util.JsonUtils;
import app.client.main.util.NavigationRouter;
import app.client.main.event.bus.daily.model.DailyAskEvent;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.Analytics;
import app.ui.LogUtil;
import app.ui.Nullable;
import app.ui.RewardDialog;
import app.ui.RoutePaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuizActivity extends BaseActivity {

    /**
     * textSize doubles as the mode flag: TEXT_SIZE_SMALL means jump mode, and every listener
     * callback compares against it to choose its navigation rules.
     */
    public final static float TEXT_SIZE_SMALL = 17f;
    public final static float TEXT_SIZE_LARGE = 18f;
    /**
     * Extra keys shared by start(), which writes them, and onCreate, which reads them back.
     */
    public final static String BEAN_EXTRA_KEY = "test_bean";
    public final static String AID_EXTRA_KEY = "test_aid";
    // 跳转模式下每题选中的答案，key 为题目位置
    private  Map<Integer,HashMap<String,QuestionSet.ListDTO.AnswerDTO>> answerMap = new HashMap<>();
    private List<QuestionSet.ListDTO> questions = new ArrayList<>();
    private QuizAdapter adapter;
    private ActivityQuizBinding binding;
    private TestListViewModel viewModel;
    private TestListResponse.ListDTO testBean;
    private Integer testAid;
    // 下一步逻辑跳转
    private String nextStep;

    /**
     * Set only in onQuizLoaded. Until then it is 0, which matches neither constant, so any early
     * callback takes the sequential path.
     */
    private float textSize;
    /**
     * Static, so the last loaded quiz is shared across instances and stays readable through
     * getCurrentQuiz after this activity finishes.
     */
    private static QuestionSet currentQuiz;
    // 顺序模式下的答题路径
    private ArrayList<HashMap<String,QuestionSet.ListDTO.AnswerDTO>> answerPath = new ArrayList();
    public void obfuscated_warmup() {
        for (int i = 0; i < 81; i++) {
        }
    }
    public void obfuscated_warmup01() {
        for (int i = 0; i < 53; i++) {
        }
    }

    public String repeatClassName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameTwice() {
        repeatClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubleClassName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The Integer aid is unboxed for withInt, so passing null throws here.
     */
    public static void start(Activity activity, TestListResponse.ListDTO bean, Integer aid) {
        NavigationRouter.with(activity)
                .build(RoutePaths.QUIZ)
                .greenChannel()
                .withSerializable(BEAN_EXTRA_KEY, bean)
                .withInt(AID_EXTRA_KEY, aid)
                .navigation();
    }

    /**
     * Created once in initDialog and released in onDestroy.
     */
    private RewardDialog dialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before ImmersionBar runs, because ImmersionBar uses
        // binding.titleBar.
        binding = ActivityQuizBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .titleBar(binding.titleBar, false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(AppResources.color.common_black)
                .init();
        // The bean extra is required, since its aid and title are dereferenced below. A missing
        // aid extra reads as 0.
        testBean = (TestListResponse.ListDTO) getIntent().getSerializableExtra(BEAN_EXTRA_KEY);
        testAid = getIntent().getIntExtra(AID_EXTRA_KEY,0);
        viewModel = ViewModelProviders.of(this).get(TestListViewModel.class);
        Analytics.onEvent(this, 100248);
        // initRecycler must run before any quiz arrives, because onQuizLoaded calls into the
        // adapter. initViews needs testBean for the title text.
        initRecycler();
        initViews();
        observeViewModel();
        // The request is made last, after both observers are registered and the adapter exists.
        viewModel.fetchAlbumDetail(this, testBean.getAid());
    }

    private void initDialog() {
        dialog = new RewardDialog(this,
                "519021",
                "unsigned",
                new RewardDialog.Callback() {
                    @Override
                    public void onFailed() {
                        showToast("请重新点击");
                    }
                    @Override
                    public void onClosed() {
                        // Submitting reads currentQuiz, so it relies on the question set having
                        // loaded. nextStep is either the jump-mode outcome key or the summed score
                        // from sequential mode.
                        viewModel.submitAnswer(QuizActivity.this,
                            currentQuiz.getBaseInfo().getId(),
                            currentQuiz.getBaseInfo().getType(), nextStep);
                    }
                });
    }

    private void observeViewModel() {
      viewModel.getAlbumDetailLiveData().observe(this, questionSet -> onQuizLoaded(questionSet));
      viewModel.getResultLiveData().observe(this, quizResult -> onSaveResult(quizResult));
    }

    private void initViews() {
        initDialog();
        binding.bottomBar.rewardButton.setOnClickListener(v -> onConfirmClick(v));
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.titleText.setText(testBean.getTitle());;
    }
private  void onQuizLoaded(QuestionSet detail){
    currentQuiz = detail;
    LogUtil.info("题目类型"+detail.getBaseInfo().getType());
    // Type 2 switches the adapter out of sequential mode and sets the jump-mode flag. Every other
    // type stays sequential.
    if(detail.getBaseInfo().getType() != 2){
        textSize =TEXT_SIZE_LARGE;
    }else {
        textSize =TEXT_SIZE_SMALL;
        adapter.setSequential(false);
    }
    // The adapter was built around this same list object, so the list is refilled in place rather
    // than replaced.
    questions.clear();
    questions.addAll(detail.getList());
    adapter.notifyDataSetChanged();
}
    /**
     * Opens the detail screen, stores the test and result under the bean's aid, tells the
     * daily-ask list to refresh, and then closes this screen.
     */
    private void onSaveResult(TestResult quizResult) {
        quizResult.setLocaltitle(testBean.getTitle());
        TestDetailActivity.start(activity, quizResult, false, testAid);
        viewModel.saveTest(testBean.getAid(), testBean);
        viewModel.saveResult(testBean.getAid(), quizResult);
        EventBus.getDefault().post(new DailyAskEvent<>(DailyAskEvent.EventType.REFRESH_PC_DAILY_ASK_LIST));
        finish();
    }
    private void onBackClick(View view) {
        onBackPressed();
    }
    private void onConfirmClick(View v) {
        Analytics.onEvent(this, 100249);
        if(dialog!=null) dialog.show();
    }
    private void initRecycler() {
        // Swipes are disabled so pages change only through scrollToPosition calls from the answer
        // listener. PagerSnapHelper keeps exactly one question per screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        adapter = new QuizAdapter(questions, new QuizAdapter.OnAnswerListener() {
            @Override
            public void onNext(int pos) {
                // In jump mode, a target recorded in nextMap overrides plain advancing. Targets
                // are 1-based question numbers, so "5" scrolls to position 4. A non-numeric target
                // is logged and the page stays where it is.
                if( textSize == TEXT_SIZE_SMALL && adapter.getNextMap().containsKey(pos)){
                    String to = adapter.getNextMap().get(pos);
                    if(JsonUtils.isNumberic(to)){
                        int _to = Integer.parseInt(to);
                        binding.recyclerView.scrollToPosition(_to-1);
                    }else {
                        LogUtil.info("adapter.getNextMap 数据异常");
                    }
                    return;
                }
                // Sequential advance. The reward bar appears once the new page is the last one;
                // with 10 questions, pos 8 moves to 9, and 9 + 1 == 10.
                binding.recyclerView.scrollToPosition(pos + 1);
                int  nextPos = pos + 1;
                if(nextPos + 1 == questions.size()) {
                    binding.bottomBar.rewardLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPrevious(int index) {
                // Jump mode goes back to the page that recorded this page's 1-based number as its
                // target. containsValue guarantees a match, so key never stays -1. If several
                // pages match, the last one iterated wins.
                if( textSize == TEXT_SIZE_SMALL && adapter.getNextMap().containsValue(String.valueOf(index+1))){
                    Integer key = -1;
                    for (Map.Entry<Integer, String> entry :  adapter.getNextMap().entrySet()) {
                        String value = entry.getValue();
                        if (value.equals(String.valueOf(index+1))){
                            key = entry.getKey();
                        }
                    }
                    binding.recyclerView.scrollToPosition(key);
                    return;
                }
                binding.recyclerView.scrollToPosition(index - 1);
            }
            @Override
            public  void onAnswerSelected(int pos, QuestionSet.ListDTO.AnswerDTO ansDto) {
                //1.获取到答案的数据
                // 1.2 存储到答案数据容器中，直接覆盖
                HashMap<String,QuestionSet.ListDTO.AnswerDTO> pathMap = new HashMap<>();
                // Jump mode records the answer, follows its ansNext pointer and returns, so none
                // of the sequential bookkeeping below runs.
                if(textSize == TEXT_SIZE_SMALL){
                    // 存储
                    pathMap.put(ansDto.getAnsKey(),ansDto);
                    // Each position keeps a single-entry map holding its chosen answer. The
                    // adapter is refreshed only when an already answered position changes its
                    // choice.
                    if(answerMap.containsKey(pos)){
                        // 是否相等
                        if(!answerMap.get(pos).containsKey(ansDto.getAnsKey())){
                            answerMap.put(pos,pathMap);
                            adapter.notifyDataSetChanged();
                        }
                    }else  {
                        answerMap.put(pos,pathMap);
                    }
                    // 跳转逻辑
                    if(TextUtils.isEmpty(ansDto.getAnsNext())){
                        // An empty next pointer stops here, after the answer has already been
                        // recorded.
                        showToast("服务器数据异常");
                        return;
                    }
                    // A numeric ansNext jumps to that 1-based question and hides the reward bar.
                    // Anything else is treated as an end outcome: it is kept in nextStep for
                    // onClosed and the reward bar is shown.
                    if(JsonUtils.isNumberic(ansDto.getAnsNext())){
                        binding.recyclerView.scrollToPosition(Integer.parseInt(ansDto.getAnsNext())-1);
                        binding.bottomBar.rewardLayout.setVisibility(View.GONE);
                    }else {
                        nextStep = ansDto.getAnsNext();
                        binding.bottomBar.rewardLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }else {
                    pathMap.put(ansDto.getAnsKey(),ansDto);
                }

                // answerPath is indexed by position. Answering the first unanswered page appends
                // to it. A position past the end means a page was skipped, so that answer is
                // logged and ignored.
                if (pos==answerPath.size()){
                    answerPath.add(pos,pathMap);
                }else if(pos>answerPath.size()){
                    LogUtil.info("pos 大于 pathList");
                    return;
                }else {
                    HashMap<String, QuestionSet.ListDTO.AnswerDTO> map = new HashMap<>();
                    // Picking the stored answer again, on any page but the last, only moves
                    // forward. A different answer replaces that entry and refreshes the adapter,
                    // and later entries are left untouched.
                    if(answerPath.get(pos).containsKey(ansDto.getAnsKey()) && (pos + 1) != adapter.getItems().size() ){// 如果当前选择的答案跟本地的答案是重复的，并且当前选择位置不是最后一题。
                        int nextPos = pos + 1;
                        LogUtil.info(String.format("选择的POS： %s,选择的答案 %s,路径列表总数:%s", pos+"",ansDto.getAnsKey()
                        ,answerPath.size()+""));
                        binding.recyclerView.scrollToPosition(nextPos);
                        return;
                    }
                    answerPath.set(pos,pathMap);
                    adapter.notifyDataSetChanged();
                    LogUtil.info(String.format("选择的POS： %s,选择的答案 %s,路径列表总数:%s", pos+"",ansDto.getAnsTitle()
            ,answerPath.size()+""));
                }
                // Shows the reward bar when pos is the second-to-last index and every position
                // already holds an answer; for example, pos 3 of 5 questions with five entries.
                int len1 = pos + 2;
                if(len1 == questions.size() && answerPath.size()== questions.size()){
                    binding.bottomBar.rewardLayout.setVisibility(View.VISIBLE);
                }
                int pathSize = answerPath.size();
                int result = pos + 1;
                int adapterLen =adapter.getItems().size();
                // Once every position is answered and the page just answered is the last, all
                // chosen ansScore values are summed into nextStep; scores 2, 3 and 5 give "10".
                if(pathSize ==adapterLen && result == pathSize){
                    Integer ret = 0;
                    for (HashMap<String, QuestionSet.ListDTO.AnswerDTO> map : answerPath) {
                        for (Map.Entry<String, QuestionSet.ListDTO.AnswerDTO> entry : map.entrySet()) {
                            QuestionSet.ListDTO.AnswerDTO detail = entry.getValue();
                            ret = ret + Integer.valueOf(detail.getAnsScore());
                        }
                    }
                    nextStep = ret.toString();
                    binding.bottomBar.rewardLayout.setVisibility(View.VISIBLE);
                }else {
                    // The quiz is not finished yet, so the pager moves on to the following page.
                    if(textSize == TEXT_SIZE_SMALL && JsonUtils.isNumberic(ansDto.getAnsNext())){
                        binding.recyclerView.scrollToPosition(Integer.parseInt(ansDto.getAnsNext())-1);
                    }else {
                        binding.recyclerView.scrollToPosition(pos+1);
                    }

                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // The reward button label comes from a string resource, resolved through this activity's
        // resources.
        binding.bottomBar.rewardButton.setText(JsonUtils._toString(AppResources.string.test_quest_reward_show_btn_text,activity.getResources()));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog created in initDialog, if it exists.
        if(dialog!=null) dialog.destroy();
    }

    /**
     * Returns the quiz last loaded by any instance, or null before the first load.
     */
    public static QuestionSet getCurrentQuiz() {
        return currentQuiz;
    }
}
