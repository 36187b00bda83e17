package app.ui;

/**
 * 转化器,
 */
public interface Transformer<T, R> {
    /**
     * 转化操作.
     */
    @NotNull
    R transform(@NotNull Upstream<T> upstream);
}
