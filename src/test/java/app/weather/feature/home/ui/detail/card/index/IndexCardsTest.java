/*
 * Renders the home-detail index cards inside a real RecyclerView in a Robolectric activity, then
 * reads the views of the grid nested inside each card. The tests check how many cells a card
 * binds, the text in each cell, a "--" placeholder for absent values and, for the realtime card, a
 * three-column layout. The show helper wraps one card in an ItemList adapter, measures and lays it
 * out at 480×800 so that child views exist, and returns the first row's inner recycler_view; value
 * reads the tv_value text of one cell.
 */
package app.weather.feature.home.ui.detail.card.index;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.party.tts.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.epidemic.linkage.WeatherResponse;
import app.weather.feature.home.base.list.card.BaseCard;
import app.weather.feature.home.base.list.card.ItemList;
import ui.RealtimeInfo;

@RunWith(RobolectricTestRunner.class)
public class IndexCardsTest {
    /** Shows the cards in a home list and returns the grid inside the first one. */
    private static RecyclerView show(BaseCard card) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemList<BaseCard> page = new ItemList<>();
        page.addItem(card);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(page);
        activity.setContentView(list);
        // RecyclerView creates its children only during layout, so without this explicit measure
        // and layout getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0).findViewById(R.id.recycler_view);
    }

    private static String value(RecyclerView grid, int i) {
        // Only cells that were laid out exist as children, so i must be a visible position.
        return ((TextView) grid.getChildAt(i).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void lifeIndexGridShowsFourIndexesOfTheDay() {
        LifeIndexCard card = new LifeIndexCard();
        // Gson fills only the two indexes in the JSON; every other index field stays null.
        card.bindDailyItems(new Gson().fromJson("{\"dressing\":{\"desc\":\"Warm\"},\"car_washing\":{\"desc\":\"Fine\"}}",
                WeatherResponse.BeanDaily.BeanItem.class));
        RecyclerView grid = show(card);
        // The grid has four cells no matter how many indexes the JSON supplies.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Warm", value(grid, 0));
        assertEquals("--", value(grid, 1));      // no cold-risk index: a placeholder
        assertEquals("Fine", value(grid, 2));
    }

    @Test
    public void realtimeGridShowsSixValuesInThreeColumns() {
        RealtimeDetailCard card = new RealtimeDetailCard();
        // The last value is an empty string, and cell 5 shows "--" for it, so an empty string is
        // treated as missing.
        card.bindRealtime(new RealtimeInfo("18°", "N wind", "40%", "1012hPa", "10km", ""));
        RecyclerView grid = show(card);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("18°", value(grid, 0));
        assertEquals("--", value(grid, 5));
        // Cells 0 and 2 share a top edge and cell 3 starts lower, which fits three cells per row:
        // six values make two rows.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertEquals(true, grid.getChildAt(3).getTop() > grid.getChildAt(0).getTop());
    }
}
