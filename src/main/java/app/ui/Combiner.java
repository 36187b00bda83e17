/*
 * Two-argument function that merges a T1 and a T2 into an R.
 */
package app.ui;

/**
 * 连接器
 */
public interface Combiner<T1, T2, R> extends FunctionType {
    R call(T1 t1, T2 t2);
}
