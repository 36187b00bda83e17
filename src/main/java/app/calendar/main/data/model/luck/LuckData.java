package app.calendar.main.data.model.luck;

import java.util.ArrayList;
import java.util.List;

/** The day's luck from the calendar server: the gods' positions. */
public class LuckData {
    public List<GodPosition> luckyGodPosition = new ArrayList<>();
}
