package app.calendar.main.data.model.luck;

/** The luck of one two-hour period of the day. */
public class TimeLuck {
    public boolean isCurrentTime;
    public String simpleTimeChina;
    public String luck;
}
