/*
 * Mutable holder for a start, an end and a count, all defaulting to 0; the setters do not check
 * how the three relate.
 */
package app.ui;

public class RangeState {
    private int end;
    private int count;
    private int start;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

}
