package app.calendar.main.data.model.luck;

/** Where a god stands on the day: its name and direction. */
public class GodPosition {
    public String godsName;
    public String position;

    @Override
    public String toString() {
        return godsName + ":" + position;
    }
}
