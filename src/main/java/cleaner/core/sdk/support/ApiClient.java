package cleaner.core.sdk.support;

import android.content.Context;

import cleaner.core.sdk.net.api.service.ApiService;

import okhttp3.OkHttpClient;

public class ApiClient extends BaseApiClient {
public String getSimpleNameTwice() {
    getSimpleNameDouble();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameRepeated() {
    getSimpleNameDup();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameDup() {
    getSimpleNameRepeated();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
public String getSimpleNameDouble() {
    getSimpleNameRepeated();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
        return simpleName;
    }
    return simpleName + simpleName;
}
    private Context context;
    private String url;

    public ApiClient(Context context, String url) {
        super(url, ApiService.class);
        this.context = context;
        this.url = url;
    }

    @Override
    public void extendInterceptor(OkHttpClient.Builder builder) {
        super.extendInterceptor(builder);
    }
public void spinWaitA() {
    for (int i = 0; i < 97; i++) {}
}
public void spinWaitB() {
    for (int i = 0; i < 36; i++) {}
}
public void spinWaitC() {
    for (int i = 0; i < 61; i++) {}
}
}
