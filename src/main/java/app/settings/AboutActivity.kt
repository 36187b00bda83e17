/*
 * Shows an about screen: a light title bar whose back icon closes the activity, the app name, a
 * version line and one more text. All of these are set in onCreate from the layout named by the
 * ContentLayout annotation. The version line also gets a ClickCounter, so tapping it repeatedly
 * triggers the switch handled in that class.
 */
package app.settings

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding.ResourceIds
import apc.obxapc.yth.xexdc.kvul.vkl.gradient.TitleBar
import com.app.lib.core.ui.base.BaseActivity
import app.library.adapter.utils.info.AppUtils
import shared.LayoutId as ContentLayout
import app.ui.StringDecoder2
import com.androidweather.projects.coldwarm.R

@ContentLayout(R.layout.apcilyadwh)
class AboutActivity : BaseActivity<ViewDataBinding?>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same TitleBar is looked up again for each call, and style, title and back icon are
        // all set on that one view.
        findViewById<TitleBar>(ResourceIds.id.apciieadzt).setStyle(TitleBar.Style.LIGHT)
        findViewById<TitleBar>(ResourceIds.id.apciieadzt).title = StringDecoder2.decode("")
        findViewById<TitleBar>(ResourceIds.id.apciieadzt).setLeftIcon(com.brivirix.party.tts.R.drawable.ic_back_black) {
            finish()
        }

        findViewById<TextView>(ResourceIds.id.apciieadrq).text = AppUtils.appName
        // The version label is a decoded prefix followed by AppUtils.versionName, joined as plain
        // text.
        findViewById<TextView>(ResourceIds.id.apciieaebi).text = StringDecoder2.decode("") + AppUtils.versionName
        findViewById<TextView>(ResourceIds.id.apciieadnq).text = StringDecoder2.decode("")



        // A new ClickCounter is made on each onCreate, so its tap count starts at zero each time
        // the screen is created.
        findViewById<TextView>(ResourceIds.id.apciieaebi).setOnClickListener(ClickCounter())
    }

    fun countTo10ThenTo42() {
        countTo10()
        for (i in 0 until 42) {}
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

    fun countTo10() {
        for (i in 0 until 10) {}
    }

    fun countTo46() {
        for (i in 0 until 46) {}
    }

    fun countTo21() {
        for (i in 0 until 21) {}
    }
}
