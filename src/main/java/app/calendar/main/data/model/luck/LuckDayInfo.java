package app.calendar.main.data.model.luck;

import java.util.ArrayList;
import java.util.List;

/** The day's luck and that of each period of the day. */
public class LuckDayInfo {
    public String dayLuck;
    public List<TimeLuck> timeLucks = new ArrayList<>();
}
