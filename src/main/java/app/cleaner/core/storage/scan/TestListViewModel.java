/*
 * Holds the data behind the test screens and keeps two local stores in Hawk: test_map is a JSON
 * object from aid to saved test, and test_result is one from id to test result. Each read fetches
 * the JSON string and parses it with Gson into a map; each write puts the whole map back as JSON.
 * Network calls go through ApiClient and deliver their results by posting to the matching LiveData
 * field, which the screens observe. Saved ids also feed the paged request and the recommendation
 * filters, so what is saved changes what the server is asked for.
 */
package app.cleaner.core.storage.scan;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import core.base.common.network.api.model.response.ApiResult;
import app.quiz.main.config.ApiConstants;
import app.quiz.main.network.api.ApiClient;
import app.quiz.main.network.api.LoadingTransformer;
import app.client.main.util.JsonUtils;
import app.quiz.main.base.viewmodel.BaseViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import app.ui.AppContextHolder;
import app.ui.LogUtil;
import app.ui.PageData;
import support.MapUtils;
import support.ResultObserver;
import support.RxSchedulers;
import support.SignUtils;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TestListViewModel extends BaseViewModel {
    /**
     * Fed by both loadSavedTests and fetchTestDetail, so an observer sees whichever list was
     * posted last.
     */
    private MutableLiveData<List<TestListResponse.ListDTO>> testList = new MutableLiveData<>();
    private MutableLiveData<List<TestListResponse.ListDTO>> recommendList = new MutableLiveData<>();
    private MutableLiveData<List<CategoryResponse.ListDTO>> categoryList = new MutableLiveData<>();
    private MutableLiveData<QuestionSet> albumDetail = new MutableLiveData<>();
    private MutableLiveData<PageData<TestListResponse.ListDTO>> pagedList = new MutableLiveData<>();
    private MutableLiveData<QuestionSet.ListDTO> item = new MutableLiveData<>();
    private MutableLiveData<TestResult> result = new MutableLiveData<>();
    public int pageNum = 0;
    // 上一页返回的 aid，请求下一页时带上
    public int currentAid = 0;

    public MutableLiveData<List<TestListResponse.ListDTO>> getTestListLiveData() {
        return testList;
    }

    public MutableLiveData<PageData<TestListResponse.ListDTO>> getPagedListLiveData() {
        return pagedList;
    }

    public MutableLiveData<List<TestListResponse.ListDTO>> getRecommendList() {
        return recommendList;
    }

    public MutableLiveData<List<CategoryResponse.ListDTO>> getCategoryListLiveData() {
        return categoryList;
    }

    public MutableLiveData<TestResult> getResultLiveData() {
        return result;
    }

    public MutableLiveData<QuestionSet> getAlbumDetailLiveData() {
        return albumDetail;
    }

    public MutableLiveData<QuestionSet.ListDTO> getItemLiveData() {
        return item;
    }

    public TestListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Wraps the call with a loading transformer built from the given activity, then posts the
     * returned page's list to testList.
     */
    public void fetchTestDetail(final Activity recomendv, Integer integer, String p22) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", integer);
        map.put("cid", p22);
        ApiClient.getService().getTestDetail(map).compose(RxSchedulers.ioMainWithLoading(new LoadingTransformer(recomendv))).subscribe(new ResultObserver<PageData<TestListResponse.ListDTO>>() {
            @Override
            public void onSuccess(PageData<TestListResponse.ListDTO> t) {
                testList.postValue(t.getList());
            }
        });
    }

    /**
     * Returns null when nothing is stored or when the id is not a key. Ids must match the aid
     * strings that saveTest used as keys.
     */
    public TestListResponse.ListDTO getSavedTest(String id) {
        String json = Hawk.get("test_map", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<HashMap<String, TestListResponse.ListDTO>>() {
        }.getType();
        HashMap<String, TestListResponse.ListDTO> map = new Gson().fromJson(json, type);
        TestListResponse.ListDTO listDTO = map.get(id);
        return listDTO;
    }

    /**
     * Joins the keys of the saved map with commas. For example, saved aids 12 and 34 give "12,34"
     * or "34,12", because HashMap iteration order is not fixed.
     */
    public static String joinSavedIds() {
        List<String> list = getSavedIds();
        String str = JsonUtils.joinToString(list, ",");
        return str;
    }

    private static List<String> getSavedIds() {
        List<String> list = new ArrayList<>();
        String json = Hawk.get("test_map", "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        HashMap<String, TestListResponse.ListDTO> map = new Gson().fromJson(json, new TypeToken<HashMap<String, TestListResponse.ListDTO>>(){}.getType());
        for (Map.Entry<String, TestListResponse.ListDTO> map_01 : map.entrySet()) {
            String key = map_01.getKey();
            list.add(key);
        }
        return list;
    }

    /**
     * Posts a list in both branches, empty when nothing is stored, so the list screen gets a value
     * either way. The order follows HashMap iteration, not save order. postValue hands the value
     * to the main thread, so this method can be called from any thread.
     */
    public void loadSavedTests() {
        List<TestListResponse.ListDTO> list = new ArrayList<>();
        String json = Hawk.get("test_map", "");
        if (TextUtils.isEmpty(json)) {
            testList.postValue(list);
            return;
        }
        HashMap<String, TestListResponse.ListDTO> map = new Gson().fromJson(json, new TypeToken<HashMap<String, TestListResponse.ListDTO>>(){}.getType());
        for (Map.Entry<String, TestListResponse.ListDTO> map_01 : map.entrySet()) {
            TestListResponse.ListDTO listDTO = map_01.getValue();
            list.add(listDTO);
        }
        testList.postValue(list);
    }

    /**
     * Does nothing when the store is empty. Otherwise the map is written back even if the id was
     * absent, using the same date format as saveTest.
     */
    public void removeSavedTest(String id) {
        List<TestListResponse.ListDTO> list = new ArrayList<>();
        String json = Hawk.get("test_map", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Type type = new TypeToken<HashMap<String, TestListResponse.ListDTO>>() {
        }.getType();
        HashMap<String, TestListResponse.ListDTO> map = new Gson().fromJson(json, type);
        map.remove(id);
        Hawk.put("test_map", JsonUtils._toJson(map, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Adds or replaces the entry for id, creating the map when nothing is stored yet, and then
     * rewrites the whole store. The JSON is also logged before it is saved.
     */
    public void saveTest(String id, TestListResponse.ListDTO listDTO) {
        String json = Hawk.get("test_map", "");
        Map<String, Object> map;
        if (!TextUtils.isEmpty(json)) {
            map = MapUtils.fromJsonToMap(json);
        } else {
            map = new HashMap<>();
        }
        map.put(id, listDTO);
        LogUtil.info(JsonUtils._toJson(map, "yyyy-MM-dd HH:mm:ss"));
        Hawk.put("test_map", JsonUtils._toJson(map, "yyyy-MM-dd HH:mm:ss"));
    }

    public void fetchAlbumDetail(final Activity recomendv, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", id);
        ApiClient.getService().getAlbumDetail(map).compose(RxSchedulers.ioMainWithLoading(new LoadingTransformer(recomendv))).subscribe(new ResultObserver<QuestionSet>() {
            @Override
            public void onSuccess(QuestionSet t) {
                albumDetail.postValue(t);
            }
        });
    }

    /**
     * The subscription is registered through addDisposable. The result is posted to result without
     * a loading transformer.
     */
    public void submitAnswer(final Activity detailUnlock, Integer aid, Integer type, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        map.put("value", value);
        map.put("type", type);
        addDisposable(ApiClient.getService().submitTest(map).compose(RxSchedulers.ioMain())
                .subscribeWith(new ResultObserver<TestResult>() {
                    @Override
                    public void onSuccess(TestResult t) {
                        result.postValue(t);
                    }
                }));
    }

    /**
     * Same read-modify-write as saveTest, but on the test_result store.
     */
    public void saveResult(String id, TestResult testResult) {
        String json = Hawk.get("test_result", "");
        Map<String, Object> map;
        if (!TextUtils.isEmpty(json)) {
            map = MapUtils.fromJsonToMap(json);
        } else {
            map = new HashMap<>();
        }
        map.put(id, testResult);
        LogUtil.info(JsonUtils._toJson(map, "yyyy-MM-dd HH:mm:ss"));
        Hawk.put("test_result", JsonUtils._toJson(map, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Returns null when nothing is stored or no result exists for id. ItemClickListener passes
     * this value straight to the detail screen.
     */
    public TestResult getSavedResult(String id) {
        String json = Hawk.get("test_result", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<HashMap<String, TestResult>>() {
        }.getType();
        HashMap<String, TestResult> map = new Gson().fromJson(json, type);
        TestResult ArticleDetail = map.get(id);
        return ArticleDetail;
    }

    /**
     * Posts only the category list from the response.
     */
    public void fetchCategories(Activity mainactivityp) {
        addDisposable(ApiClient.getService().getCategories().compose(RxSchedulers.ioMain())
                .subscribeWith(new ResultObserver<CategoryResponse>() {
                    @Override
                    public void onSuccess(CategoryResponse t) {
                        categoryList.postValue(t.getList());
                    }
                }));
    }

    /**
     * Keeps the input order. Example: tests with aids 1, 2 and 3 and a saved id of 2 give 1 and 3.
     */
    public static List<TestListResponse.ListDTO> excludeSavedTests(List<TestListResponse.ListDTO> tests) {
        List<TestListResponse.ListDTO> filtered = new ArrayList<>();
        List<String> savedIds = getSavedIds();
        for (TestListResponse.ListDTO listDTO : tests) {
            String aid = listDTO.getAid();
            if (!savedIds.contains(aid)) {
                filtered.add(listDTO);
            }
        }
        return filtered;
    }

    // 优先取未保存的测试，不足 6 个时用其余的补齐
    public static List<TestListResponse.ListDTO> pickRecommended(List<TestListResponse.ListDTO> tests) {
        List<TestListResponse.ListDTO> list = new ArrayList<>();
        List<String> savedIds = getSavedIds();
        for (TestListResponse.ListDTO test : tests) {
            String aid = test.getAid();
            if (!savedIds.contains(aid)) {
                list.add(test);
                if (list.size() >= 6) {
                    break;
                }
            }
        }
        // Example: ten tests of which only aids 3 and 7 are unsaved. The first pass gives 3 and 7,
        // and this pass adds the first four remaining tests in input order. With fewer than six
        // tests in all, all of them are returned, each once if they are distinct.
        if (list.size() < 6) {
            for (TestListResponse.ListDTO test : tests) {
                if (!list.contains(test)) {
                    list.add(test);
                    if (list.size() >= 6) {
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Builds the same signed request as loadPagedTests but with an explicit aid. It returns the
     * Observable and leaves subscribing and threading to the caller.
     */
    public Observable<ApiResult<PageData<TestListResponse.ListDTO>>> requestTestPage(Integer aid, Integer cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        // Zero means there is no previous page, so the key is left out rather than sent as 0.
        if (aid.intValue() != 0) {
            map.put("aid", aid);
        }
        map.put("ids", joinSavedIds());
        // One timestamp is used for both the signature and the headers, so the two agree.
        long currentTimeMillis = System.currentTimeMillis();
        String sign = SignUtils.sign(AppContextHolder.getContext(), new Gson().toJson(map), currentTimeMillis);
        // The body is the signed string from SignUtils, not the raw JSON map.
        RequestBody body = RequestBody.create(MediaType.parse(ApiConstants.MEDIA_TYPE_JSON), sign);
        Map<String, String> headers = SignUtils.headers(appContext, currentTimeMillis);
        return ApiClient.getService().getTestPage(body, headers);
    }

    public void loadPagedTests(final Activity mainactivityp, Integer cid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        // Example: the first call, with currentAid 0, sends only cid and ids. If that page reports
        // current page 5, the next call sends aid 5.
        int aid = currentAid;
        if (aid != 0) {
            map.put("aid", aid);
        }
        String savedIds = joinSavedIds();
        map.put("ids", savedIds);
        long currentTimeMillis = System.currentTimeMillis();
        String s = new Gson().toJson(map);
        String sign = SignUtils.sign(AppContextHolder.getContext(), s, currentTimeMillis);
        okhttp3.MediaType parse = MediaType.parse(ApiConstants.MEDIA_TYPE_JSON);
        RequestBody body = RequestBody.create(parse, sign);
        Map<String, String> headers = SignUtils.headers(mainactivityp, currentTimeMillis);
        ApiClient.getService().getTestPage(body, headers)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResultObserver<PageData<TestListResponse.ListDTO>>() {
                    @Override
                    public void onSuccess(PageData<TestListResponse.ListDTO> t) {
                        // Set before posting, so by the time observers run, the next request will
                        // carry this page's value.
                        currentAid = t.getCurrentPage();
                        pagedList.postValue(t);
                    }
                });
    }

    /**
     * Returns the simple class name written twice. An empty simple name is returned as is.
     */
    public String getDoubledClassName() {
        String other = getDoubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()){
            return simpleName;
        }else{
            String tmp = simpleName + simpleName;
            return tmp;
        }
    }

    public String getDoubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if(simpleName.isEmpty()){
            return simpleName;
        }else{
            String tmp = simpleName + simpleName;
            return tmp;
        }
    }

    public void idleSpinA() {
        for (int i = 0; i < 51; i++) {
        }
    }

    public void idleSpinB() {
        for (int i = 0; i < 65; i++) {
        }
    }
}
