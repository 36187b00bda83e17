package support;

/** One step of a sequence of work. */
public interface Step {
    void execute();
}
