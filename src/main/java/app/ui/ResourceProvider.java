/*
 * Supplies a never-null set of Glide RequestManager instances.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface ResourceProvider {
    /**
     * 获取资源
     *
     * @return 资源集合
     */
    @NonNull
    Set<RequestManager> getResources();
}
