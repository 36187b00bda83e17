package app.ui;
import io.reactivex.SingleSource;

public interface SourceProvider2<T> {

    SingleSource<T> source();
}
