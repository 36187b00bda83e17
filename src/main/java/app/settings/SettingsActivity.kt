/*
 * Builds the settings screen: a title bar with a back icon, and a RecyclerView whose adapter is an
 * ItemList of SettingItem cards. Each card pairs an icon, a title and a click action, such as
 * opening another screen, a text page or a feedback chooser. onActivityResult takes the result for
 * request code 113, builds a LocationInfo from its extras, saves it as a fixed city through
 * AccountManager and opens MainActivity. MyItemDecoration adds no spacing and instead paints a
 * rectangle behind each visible row.
 */
package app.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weather.feature.home.base.list.card.BaseCard
import app.weather.feature.home.base.list.card.ItemList
import apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding.ResourceIds
import app.main.MainActivity
import app.location.AccountInfo
import app.location.CityWeather
import app.location.LocationInfo
import app.main.AccountManager
import apc.obxapc.yth.xexdc.kvul.vkl.gradient.TitleBar
import com.app.lib.core.ui.base.AppViewModel
import com.app.lib.core.ui.base.BaseActivity
import app.weather.client.module.notice.setting.page.NoticeActivity
import app.cleaner.core.list.BaseItemHolder
import shared.LayoutId as ContentLayout
import app.ui.DensityUtil
import app.ui.IntentFactory
import app.ui.LogUtils2
import app.ui.Navigator
import app.ui.StringDecoder2
import app.ui.graphics.ResourceHelper

@ContentLayout(com.androidweather.projects.coldwarm.R.layout.apcilyaeaw)
class SettingsActivity : BaseActivity<ViewDataBinding?>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 标题设定
        findViewById<TitleBar>(ResourceIds.id.apciieaeaw).setStyle(TitleBar.Style.LIGHT)
        findViewById<TitleBar>(ResourceIds.id.apciieaeaw).title = StringDecoder2.decode("")
        findViewById<TitleBar>(ResourceIds.id.apciieaeaw).setLeftIcon(com.brivirix.party.tts.R.drawable.ic_back_black) {
            finish()
        }

        // 列表设定
        findViewById<RecyclerView>(ResourceIds.id.apciieaefd).layoutManager = LinearLayoutManager(context)
        // itemList is declared further down, but property initializers run during construction,
        // before the framework calls onCreate, so it is already set here.
        findViewById<RecyclerView>(ResourceIds.id.apciieaefd).adapter = itemList
        findViewById<RecyclerView>(ResourceIds.id.apciieaefd).addItemDecoration(MyItemDecoration())

        itemList.addItem(SettingItem(com.brivirix.party.tts.R.drawable.ic_setting_notice, StringDecoder2.decode("")) {
            activity.startActivity(IntentFactory.prepare(Intent(activity, NoticeActivity::class.java)))
        })

        itemList.addItem(SettingItem(com.brivirix.party.tts.R.drawable.ic_setting_agreement, StringDecoder2.decode("")) {
            // The user-agreement text comes from a string resource and is passed to
            // Navigator.startTextActivity; the privacy item below does the same with its own
            // resource.
            Navigator.startTextActivity(this, resources.getString(com.androidweather.projects.coldwarm.R.string.PROTOCOL_USER))
        })

        itemList.addItem(SettingItem(com.brivirix.party.tts.R.drawable.ic_setting_privacy, StringDecoder2.decode("")) {
            Navigator.startTextActivity(this, resources.getString(com.androidweather.projects.coldwarm.R.string.PROTOCOL_PRIVACY))
        })

        itemList.addItem(SettingItem(com.brivirix.party.tts.R.drawable.ic_setting_gxtj, StringDecoder2.decode("")) {
            startActivity(IntentFactory.prepare(Intent(context, RecommendActivity::class.java)))
        })

        itemList.addItem(SettingItem(com.brivirix.party.tts.R.drawable.ic_setting_yjfk, StringDecoder2.decode("")) {
            // The action, type, data URI and both extras all come from decoded strings; the first
            // extra carries an array holding one string.
            val feedbackIntent = Intent(StringDecoder2.decode(""))
            feedbackIntent.type = StringDecoder2.decode("")
            feedbackIntent.data = Uri.parse(StringDecoder2.decode(""))
            feedbackIntent.putExtra(StringDecoder2.decode(""), arrayOf(StringDecoder2.decode("")))
            feedbackIntent.putExtra(StringDecoder2.decode(""), StringDecoder2.decode(""))
            // resolveActivity returns null when no installed activity matches the intent, and
            // startActivity would then throw ActivityNotFoundException, so the chooser only opens
            // when a match exists.
            if (feedbackIntent.resolveActivity(context.packageManager) != null) {
                // Both application-scope AppViewModel flags are set as soon as the chooser is
                // launched, whether or not the user goes on to send anything.
                startActivity(Intent.createChooser(feedbackIntent, StringDecoder2.decode(""))) // 跳转
                (getViewModelAtApplication(AppViewModel::class.java) as AppViewModel).feedbackSent = true
                (getViewModelAtApplication(AppViewModel::class.java) as AppViewModel).rated = true
            } else {
                LogUtils2.warnMessage(StringDecoder2.decode(""))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode){
            // Any other request code is handled only by the super call.
            113 -> {
                if (resultCode == Activity.RESULT_OK){
                    // 获取详细地址
                    val detailAddress = data?.getStringExtra(StringDecoder2.decode("")) ?: ""
                    val province = data?.getStringExtra(StringDecoder2.decode("")) ?: ""
                    // 获取经纬度
                    val latitude = data?.getDoubleExtra(StringDecoder2.decode(""), 0.0) ?: 0.0
                    val longitude = data?.getDoubleExtra(StringDecoder2.decode(""), 0.0) ?: 0.0

                    // The arguments are positional: the two coordinates first, the detail address
                    // seventh, then three decoded strings, with the province last; empty strings
                    // fill the other fields.
                    val locationInfo = LocationInfo(
                        latitude, longitude, "", "", "", "",
                        detailAddress, "", "", StringDecoder2.decode(""), StringDecoder2.decode(""),
                        StringDecoder2.decode(""), province
                    )
                    // 保存城市信息
                    val cityWeather = CityWeather(locationInfo)
                    // Marked fixed before saveCity so the stored CityWeather carries the flag.
                    cityWeather.fixed = true
                    AccountManager.instance.saveCity(cityWeather)
                    // 跳转至天气界面
                    startActivity(IntentFactory.prepare(Intent(context, MainActivity::class.java)))
                }
            }
        }
    }

    private val itemList = ItemList<SettingItem>()
    var account: AccountInfo? = AccountManager.instance.loadAccount()

    fun countTo51ThenTo66() {
        for (i in 0 until 51) {}
        countTo66()
    }

    fun doubleSimpleName(): String {
        repeatSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatSimpleName(): String {
        doubleSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun simpleNameTwice(): String {
        doubleSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun simpleNameDoubled(): String {
        doubleSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun countTo66() {
        for (i in 0 until 66) {}
    }

    /**
     * 设置项
     */
    inner class SettingItem(
        val icon: Int,
        val title: String,
        val onClick: () -> Unit
    ) : BaseCard(com.androidweather.projects.coldwarm.R.layout.apcilyaefb) {

        override fun bindItem(holder: BaseItemHolder<*>) {
            holder.setImageResource(com.brivirix.party.tts.R.id.ssrlfCPWmh2X5R, icon)
            holder.setText(com.brivirix.party.tts.R.id.ssrlfCiA0hVz93, title)
        }

        /**
         * BaseCard's handling runs first, then the action passed in at construction.
         */
        override fun onItemClick(context: Context?) {
            super.onItemClick(context)
            onClick()
        }
    }

    /**
     * 分割线
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Used as an Int in the Rect below, extending each drawn rectangle past the row's top and
         * bottom.
         */
        private val dividerHeight = DensityUtil.toPx(0.5f)

        /**
         * 画笔
         */
        private val mPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

        /**
         * Reading mPaint here forces the lazy delegate, so the Paint is created and colored when
         * the decoration is constructed.
         */
        init {
            mPaint.color = ResourceHelper.getColor(com.brivirix.party.tts.R.color.colorTransparency)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            parent.adapter?.itemCount

            // Zero offsets on every side mean the decoration reserves no space, so rows sit
            // directly against each other.
            outRect.set(0,0,0,0)
        }

        /**
         * ItemDecoration.onDraw paints before the item views, so the rows drawn afterwards cover
         * the rectangle wherever they are opaque.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            // childCount covers only the children currently laid out, not every adapter item, so
            // rows off screen get no rectangle.
            val childCount = parent.childCount
            if(childCount > 0){
                for(i in 0 until childCount){
                    val childView = parent.getChildAt(i)
                    // For example, a row with top 100, bottom 200 and a dividerHeight of 1 gives a
                    // rectangle from 99 to 201 across the row's full width.
                    val rect = Rect(
                        childView.left, childView.top - dividerHeight,
                        childView.right, childView.bottom + dividerHeight)
                    canvas.drawRect(rect, mPaint)
                }
            }
        }
    }
}
