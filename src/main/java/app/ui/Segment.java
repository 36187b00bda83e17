package app.ui;

/** One download segment: where it starts, how long it is and how far it got. */
public class Segment {
    private final long start;
    private final long contentLength;
    private final long current;

    public Segment(long start, long contentLength, long current) {
        this.start = start;
        this.contentLength = contentLength;
        this.current = current;
    }
}
