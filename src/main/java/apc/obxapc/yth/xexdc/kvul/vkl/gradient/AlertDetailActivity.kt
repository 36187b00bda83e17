/*
 * Shows the detail screen for one weather alert. onCreate first reads an alert item and a city
 * record from the launching intent's extras. If the city record is missing, it shows a notice and
 * closes. Otherwise it fills the title bar, alert text, source line and icon from the item, then
 * requests an ad into the ad container. The city record only decides whether the title bar shows a
 * location icon, and leaving the screen requests a further ad in onDestroy.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient

import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.epidemic.linkage.WeatherResponse
import apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding.ResourceIds
import app.location.CityWeather
import com.app.lib.core.ui.base.BaseActivity
import app.ui.graphics.ResourceHelper
import app.common.sdk.stats.report.event.EventReporter

import com.androidweather.projects.coldwarm.R

import app.ui.AdLoader
import support.Notifier
import app.ui.LogUtils2
import app.ui.DateFormatter
import ui.AdContainerListener
import common.TimeParser as DateParser
import shared.LayoutId as ContentView
import app.ui.StringDecoder2

import java.text.MessageFormat
import java.text.SimpleDateFormat

/**
 * The layout resource comes from this annotation; this class never calls setContentView itself.
 */
@ContentView(R.layout.activity_alert_detail)
class AlertDetailActivity : BaseActivity<ViewDataBinding>() {

    //灾害item数据
    var beanItem: WeatherResponse.BeanAlert.BeanItem? = null

    //城市数据
    var params: CityWeather? = null

    /**
     * 获取数据
     */
    private fun readExtras() {
        // With no extras, both fields stay null. A null extra passes the nullable casts, but an
        // extra of another type makes the cast throw.
        val extras = intent.extras
        if (extras != null) {
            beanItem = extras.getSerializable(StringDecoder2.decode("")) as WeatherResponse.BeanAlert.BeanItem?
            params = extras.getParcelable<Parcelable>(StringDecoder2.decode("")) as CityWeather?
        }
    }

    /**
     * 加载广告
     */
    fun loadAdIntoContainer() {
        val frameLayout =
            this.findViewById<FrameLayout>(ResourceIds.id.ad_container)
        // The lambda receives the container and a width in pixels. The width is passed on as a
        // float alongside 0.0f, and the listener wraps that same container.
        AdLoader.applyAvailableWidth(frameLayout) { fl: FrameLayout, px: Int ->
            AdLoader.loadFloatAd(
                this@AlertDetailActivity.getActivity(),
                StringDecoder2.decode(""),
                px.toFloat(),
                0.0f,
                AdContainerListener(fl)
            )
            // The explicit Unit makes the lambda's result Unit instead of whatever loadFloatAd
            // returns.
            Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras must be read before the null check below, or params would always be null.
        readExtras()
        // Logging happens before the check, so a missing city record is logged as well.
        LogUtils2.errorMessage(MessageFormat.format(StringDecoder2.decode(""), params))
        // The early return keeps everything below from running without a city record; the params!!
        // further down depends on this guard.
        if (params == null) {
            Notifier.INSTANCE.show(StringDecoder2.decode(""))
            finish()
            return
        }

        // The event is sent only after the city check passes, so screens that close early report
        // nothing.
        EventReporter.track(610026)

        findViewById<TitleBar>(ResourceIds.id.title_bar).setStyle(TitleBar.Style.LIGHT)
        findViewById<TitleBar>(ResourceIds.id.title_bar)
            .setLeftIcon(com.brivirix.party.tts.R.drawable.ic_back_black) { finish() }

        // Without an alert item, the title, texts and icon keep their layout defaults, but the ad
        // below still loads.
        beanItem?.let {
            findViewById<TitleBar>(ResourceIds.id.title_bar).setTitle(it.location)
            findViewById<TitleBar>(ResourceIds.id.title_bar)
                .setDrawables(null, null,
                    if (params!!.isShowGpsIco) { ResourceHelper.getDrawable2(com.brivirix.party.tts.R.drawable.ic_local_black) } else null,
                    null)
            // Text colour here and icon background below both come from the item's code level,
            // while the icon image comes from its code type.
            findViewById<TextView>(ResourceIds.id.alert_title).setTextColor(it.getCodeLevel().getTextcolor())
            findViewById<TextView>(ResourceIds.id.alert_title).setText(it.title)
            findViewById<TextView>(ResourceIds.id.alert_description).setText(it.description)
            // The source line is the source, a space, the publish time parsed and reformatted with
            // a decoded pattern, and then a decoded suffix.
            findViewById<TextView>(ResourceIds.id.alert_source)
                .setText(
                    it.source + " " + DateFormatter.formatDate(
                        DateParser.parse(it.publish_time),
                        SimpleDateFormat(StringDecoder2.decode(""))
                    ) + StringDecoder2.decode("")
                )

            findViewById<ImageView>(ResourceIds.id.alert_icon).setImageResource(it.getCodeType().getLogo())
            findViewById<ImageView>(ResourceIds.id.alert_icon).setBackgroundResource(it.getCodeLevel().getBgid_bit())
        }

        loadAdIntoContainer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A draw ad is requested after super.onDestroy, using the activity reference from
        // getActivity().
        AdLoader.showDrawAd(getActivity(), StringDecoder2.decode(""))
    }

    fun runPhases() {
        spinLoopC()
        var i = 0
        while (i < 26) { i++ }
        spinLoopA()
    }

    // classNameTwice and repeatedClassName each call the other first
    fun classNameTwice(): String {
        repeatedClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatedClassName(): String {
        classNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun spinLoopA() { var i = 0; while (i < 93) { i++ } }
    fun spinLoopB() { var i = 0; while (i < 29) { i++ } }
    fun spinLoopC() { var i = 0; while (i < 32) { i++ } }
}
