package app.ui;
import androidx.annotation.Nullable;

/**
 * Base class for keyed Observables.
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedObservable<K, T> extends io.reactivex.rxjava3.core.Observable<T> {

    /** The key of this observable. */
    public final K key;

    /**
     * Constructs a keyed observable with the given key.
     *
     * @param key the key of the observable, may be null
     */
    public KeyedObservable(@Nullable K key) {
        this.key = key;
    }

    /**
     * Returns the key.
     * @return the key value for this keyed Observable. May be null.
     */
    @Nullable
    public K getKey() {
        return key;
    }
}
