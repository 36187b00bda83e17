package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MultiClassCache  {

    private final AtomicReference<MultiClassKey> tempKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    /**
     * Clear the cache
     */
    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Returns the cached list for the given three classes, or null if none has been stored.
     * A key object is reused between lookups.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public List<Class<?>> get(@NonNull Class<?> dataClass, @NonNull Class<?> registeredResourceClasses, @NonNull Class<?> registeredTranscodeClasses) {
        List<Class<?>> cached;
        MultiClassKey key = tempKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(dataClass, registeredResourceClasses, registeredTranscodeClasses);
        } else {
            key.set(dataClass, registeredResourceClasses, registeredTranscodeClasses);
        }
        synchronized (cache) {
            cached = cache.get(key);
        }

        tempKey.set(key);

        return cached;
    }

    /**
     * Caches the given list keyed by the given three classes.
     */
    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> registeredResourceClasses,
            @NonNull Class<?> registeredTranscodeClasses,
            @NonNull List<Class<?>> transcodeClasses) {
        synchronized (cache) {
            cache.put(new MultiClassKey(dataClass, registeredResourceClasses, registeredTranscodeClasses),
                    transcodeClasses);
        }
    }
}
