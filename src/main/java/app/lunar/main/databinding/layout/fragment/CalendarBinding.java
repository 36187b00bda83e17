package app.lunar.main.databinding.layout.fragment;

import androidx.recyclerview.widget.RecyclerView;

/** The almanac's day pager; app.calendar.core.view.databinding.page.CalendarBinding binds it. */
public class CalendarBinding {
    public final RecyclerView recyclerView;

    protected CalendarBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
