package app.ui;

public interface SourceProvider2<T> {

    ValueSource<T> source();
}
