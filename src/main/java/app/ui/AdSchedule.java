package app.ui;

import android.content.Context;

import java.util.List;

/** The daily schedule of launch splashes: the times of day and how a splash is launched. */
public interface AdSchedule {
    int getIconRes();

    boolean isEnabled();

    void launch(Context context);

    List<TimeSlot> getTimeSlots();
}
