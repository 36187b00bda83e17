package app.ui;

public interface Subscribable<T> {
    void subscribe(@NonNullParameter Emitter<? super T> emitter);
}
