package app.ui;

public interface TwoArgFunction<T1, T2, R> {

    @RxNonNull
    R apply(@RxNonNull T1 t1, @RxNonNull T2 t2) throws Exception;

}
