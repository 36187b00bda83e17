package shared;

/** Something that holds a resource until it is stopped. */
public interface Stoppable {
    void onStop();
}
