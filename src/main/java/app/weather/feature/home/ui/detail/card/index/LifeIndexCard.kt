/*
 * Builds a card that shows four life-index entries in a four-column staggered grid, backed by one
 * ItemList the card owns. bindDailyItems and bindRealtimeItems each refill that list, from a daily
 * or a realtime weather response, so whichever ran last decides what is shown. bindItem attaches
 * the list to the card's RecyclerView, and each entry draws itself and reports a tracking event
 * when tapped.
 */
package app.weather.feature.home.ui.detail.card.index

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cleaner.core.list.BaseItemHolder
import app.common.sdk.stats.report.event.EventReporter
import app.weather.feature.home.base.list.card.BaseCard
import app.weather.feature.home.base.list.card.ItemList
import app.epidemic.linkage.WeatherResponse
import com.androidweather.projects.coldwarm.R
import app.ui.StringDecoder2
import ui.TextFormat

private class LifeIndexCard : BaseCard(R.layout.card_life_index) {
    /**
     * Shared by both bind methods and by bindItem; its contents outlive rebinding, so the grid
     * shows whatever the latest bind call left here.
     */
    private val adapter = ItemList<BaseCard>()

    class DetailItem(
        var value: String,
        var title: String,
        var icon: Int,
        var detail: String
    ) : BaseCard(R.layout.item_weather_index) {
        // Base click handling runs first, then event 610173 is reported with the entry's title as
        // its label.
        override fun onItemClick(context: Context) {
            super.onItemClick(context)
            EventReporter.trackWithLabel(
                610173,
                title
            )
        }

        override fun bindItem(holder: BaseItemHolder<*>) {
            // Value and title go through TextFormat.toDisplayText before display, while the icon
            // resource is set as given.
            holder.setText(com.brivirix.party.tts.R.id.tv_value, TextFormat.toDisplayText(value))
            holder.setText(com.brivirix.party.tts.R.id.tv_title, TextFormat.toDisplayText(title))
            holder.setImageResource(com.brivirix.party.tts.R.id.iv_icon, icon)
        }
    }

    /**
     * Adds exactly four entries in a fixed order: dressing, cold_risk, car_washing, ultraviolet. A
     * missing index keeps its cell: if cold_risk is null, the second entry gets empty value and
     * detail, and the grid still has four cells.
     */
    fun bindDailyItems(data: WeatherResponse.BeanDaily.BeanItem) {
        // Clearing first keeps a repeated call from appending a second set of four.
        adapter.clearItems()
        adapter.addItem(
            LifeIndexCard.DetailItem(
                data.dressing?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_cy,
                data.dressing?.sub_desc ?: ""
            )
        )

        adapter.addItem(
            LifeIndexCard.DetailItem(
                data.cold_risk?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_gm,
                data.cold_risk?.sub_desc ?: ""
            )
        )
        adapter.addItem(
            LifeIndexCard.DetailItem(
                data.car_washing?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_xc,
                data.car_washing?.sub_desc ?: ""
            )
        )
        adapter.addItem(
            LifeIndexCard.DetailItem(
                data.ultraviolet?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_zwx,
                data.ultraviolet?.sub_desc ?: ""
            )
        )

        // One full refresh after all four additions.
        adapter.notifyDataSetChanged()
    }

    override fun bindItem(holder: BaseItemHolder<*>) {
        val recyclerView = holder.getView<RecyclerView>(com.brivirix.party.tts.R.id.recycler_view)
        // Created only once per RecyclerView, so a rebound view keeps its layout manager instead
        // of getting a new one each bind; four spans and four entries give a single row.
        if (recyclerView.layoutManager == null) {
            val layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.layoutManager = layoutManager
        }
        // Assigned on every bind so a recycled holder shows this card's list.
        recyclerView.adapter = adapter
    }

    /**
     * Same four indices, icons and null-to-empty rule as bindDailyItems, read from the realtime
     * bean instead.
     */
    fun bindRealtimeItems(realtime: WeatherResponse.BeanRealtime) {
        adapter.clearItems()
        adapter.addItem(
            LifeIndexCard.DetailItem(
                realtime.dressing?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_cy,
                realtime.dressing?.sub_desc ?: ""
            )
        )

        adapter.addItem(
            LifeIndexCard.DetailItem(
                realtime.cold_risk?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_gm,
                realtime.cold_risk?.sub_desc ?: ""
            )
        )
        adapter.addItem(
            LifeIndexCard.DetailItem(
                realtime.car_washing?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_xc,
                realtime.car_washing?.sub_desc ?: ""
            )
        )
        adapter.addItem(
            LifeIndexCard.DetailItem(
                realtime.ultraviolet?.desc ?: "",
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_home_weather_zwx,
                realtime.ultraviolet?.sub_desc ?: ""
            )
        )

        adapter.notifyDataSetChanged()
    }

    // Spins, then calls spinSecond.
    fun spinFirst() {
        for (i in 0 until 55) {}
        spinSecond()
    }

    fun spinSecond() {
        for (i in 0 until 48) {}
    }

    // Calls repeatedSimpleName, then returns the class's simple name twice.
    fun repeatedClassName(): String {
        repeatedSimpleName()
        // Example: simple name LifeIndexCard gives LifeIndexCardLifeIndexCard; an empty simple
        // name comes back empty.
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatedSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
}
