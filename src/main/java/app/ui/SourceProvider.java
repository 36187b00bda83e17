/*
 * Exposes an RxJava ObservableSource through source().
 */
package app.ui;
import io.reactivex.ObservableSource;

/**
 * 实现了SourceProvider，代表内部维护了一个{@link ObservableSource}数据源
 */
public interface SourceProvider<T> {
    ObservableSource<T> source();
}
