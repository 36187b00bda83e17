package app.ui;

/**
 * 实现了SourceProvider，代表内部维护了一个{@link UpstreamSource}数据源
 */
public interface SourceProvider<T> {
    UpstreamSource<T> source();
}
