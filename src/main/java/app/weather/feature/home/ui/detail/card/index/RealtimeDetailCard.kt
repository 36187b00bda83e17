/*
 * Builds a card that lists six realtime weather readings in a three-column staggered grid, using
 * one ItemList owned by the card. bindRealtime refills that list from a RealtimeInfo, and bindItem
 * attaches it to the card's RecyclerView, so the grid shows whatever the latest bindRealtime call
 * put there. Each entry draws its value, title and icon and reports a tracking event when tapped.
 */
package app.weather.feature.home.ui.detail.card.index

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cleaner.core.list.BaseItemHolder
import app.common.sdk.stats.report.event.EventReporter
import app.weather.feature.home.base.list.card.BaseCard
import app.weather.feature.home.base.list.card.ItemList
import com.androidweather.projects.coldwarm.R
import ui.RealtimeInfo
import app.ui.StringDecoder2
import ui.TextFormat

private class RealtimeDetailCard : BaseCard(R.layout.card_realtime_detail) {
    /**
     * Kept across rebinds; only bindRealtime changes its contents.
     */
    private val adapter = ItemList<BaseCard>()

    class DetailItem(
        var value: String,
        var title: String,
        var icon: Int,
        var detail: String
    ) : BaseCard(R.layout.item_weather_index) {
        override fun onItemClick(context: Context) {
            super.onItemClick(context)
            // Event 610173 is reported with the entry title as its label, after the base click
            // handling.
            EventReporter.trackWithLabel(
                610173,
                title
            )
        }

        override fun bindItem(holder: BaseItemHolder<*>) {
            holder.setText(com.brivirix.party.tts.R.id.tv_value, TextFormat.toDisplayText(value))
            holder.setText(com.brivirix.party.tts.R.id.tv_title, TextFormat.toDisplayText(title))
            holder.setImageResource(com.brivirix.party.tts.R.id.iv_icon, icon)
        }
    }

    /**
     * Adds six entries in this order: feels-like, wind direction, humidity, pressure, visibility,
     * cloudiness, each with an empty detail string and its value taken straight from the matching
     * RealtimeInfo field.
     */
    fun bindRealtime(data: RealtimeInfo) {
        // Clearing first means a second call replaces the six entries rather than adding six more.
        adapter.clearItems()
        adapter.addItem(
            RealtimeDetailCard.DetailItem(
                data.feelsLike,
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_day15_somatosensory_tem,
                ""
            )
        )
        adapter.addItem(
            RealtimeDetailCard.DetailItem(
                data.windDirection,
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_day15_wind_direction,
                ""
            )
        )

        adapter.addItem(
            RealtimeDetailCard.DetailItem(
                data.humidity,
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_day15_humidity,
                ""
            )
        )
        adapter.addItem(
            RealtimeDetailCard.DetailItem(
                data.pressure,
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_day15_pressure,
                ""
            )
        )
        adapter.addItem(
            RealtimeDetailCard.DetailItem(
                data.visibility,
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_day15_visibility,
                ""
            )
        )
        adapter.addItem(
            RealtimeDetailCard.DetailItem(
                data.cloudiness,
                StringDecoder2.decode(""),
                com.brivirix.party.tts.R.drawable.ic_day15_cloudiness,
                ""
            )
        )

        // A single refresh once all six are in place.
        adapter.notifyDataSetChanged()
    }

    override fun bindItem(holder: BaseItemHolder<*>) {
        val recyclerView = holder.getView<RecyclerView>(com.brivirix.party.tts.R.id.recycler_view)
        // Set up only the first time; with three spans the six entries fill two rows of three.
        if (recyclerView.layoutManager == null) {
            val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.layoutManager = layoutManager
        }
        // Reattached on each bind so a recycled view shows this card's list.
        recyclerView.adapter = adapter
    }

    // Empty loop, then the second empty loop.
    fun spinShort() {
        for (i in 0 until 17) {}
        spinLong()
    }

    // Calls doubledSimpleName, then doubles the simple name.
    fun doubledClassName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        // Example: simple name RealtimeDetailCard gives RealtimeDetailCardRealtimeDetailCard; an
        // empty name is returned as is.
        return simpleName + simpleName
    }

    // Doubles the simple name.
    fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Reached at the end of spinShort, so one spinShort call runs 17 and then 63 empty iterations.
     */
    fun spinLong() {
        for (i in 0 until 63) {}
    }
}
