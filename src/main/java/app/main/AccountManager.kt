package app.main

import android.content.Context
import app.common.core.support.util.AppUtils2
import app.common.core.support.util.ThreadUtils
import app.epidemic.linkage.EpidemicRecord
import app.net.interceptor.CryptoInterceptor
import app.ui.graphics.GsonProvider
import app.location.AccountInfo
import app.location.CityWeather
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Keeps the user's account (its city list) in the app's preferences. */
open class AccountManager {

    fun loadAccount(): AccountInfo {
        val json = preferences().getString(KEY_ACCOUNT, null) ?: return AccountInfo()
        return gson.fromJson(json, AccountInfo::class.java)
    }

    private val session = Session()

    /** The app server's data requests. */
    fun getSession(): Session = session

    /** The cities of the account, in the order they were added. */
    fun getCityList(): List<CityWeather> = loadAccount().cities

    /** Adds the city to the account, or replaces the one at the same place. */
    fun saveCity(city: CityWeather) {
        val account = loadAccount()
        account.cities.removeAll {
            it.location.latitude == city.location.latitude && it.location.longitude == city.location.longitude
        }
        account.cities.add(city)
        preferences().edit().putString(KEY_ACCOUNT, gson.toJson(account)).apply()
    }

    /** Asks the app server for the weather of [city]. */
    open fun updateWeather(city: CityWeather) {
    }

    private fun preferences() = AppUtils2.getApplication<android.app.Application>()
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Answers of a data request, on the main thread. */
    open class ApiCallback {
        open fun onSuccess(record: EpidemicRecord) {}

        open fun onError(message: String) {}
    }

    /**
     * Requests to the app server, whose address is the "app.server" setting (a system property);
     * answers pass the app's [CryptoInterceptor] and come back in the server's envelope.
     */
    class Session {
        private val client = OkHttpClient.Builder().addInterceptor(CryptoInterceptor()).build()

        /** The latest epidemic figures. */
        fun fetchData(mode: RequestMode, callback: ApiCallback) {
            val server = System.getProperty(SERVER_SETTING, "")!!
            if (server.isEmpty()) {
                callback.onError("no server")
                return
            }
            val request = Request.Builder().url(server.trimEnd('/') + "/epidemic").build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    ThreadUtils.runOnMainThread { callback.onError(e.toString()) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.use { it.body?.string() ?: "" }
                    val envelope = try {
                        GsonProvider.get().fromJson(body, app.epidemic.linkage.ApiResponse::class.java)
                    } catch (e: RuntimeException) {
                        null
                    }
                    ThreadUtils.runOnMainThread {
                        if (envelope != null && envelope.isSucceed && envelope.data != null) {
                            val gson = GsonProvider.get()
                            callback.onSuccess(gson.fromJson(gson.toJsonTree(envelope.data), EpidemicRecord::class.java))
                        } else {
                            callback.onError(body)
                        }
                    }
                }
            })
        }
    }

    companion object {
        /** The system property holding the app server's base URL. */
        const val SERVER_SETTING = "app.server"

        private const val PREFS = "account"
        private const val KEY_ACCOUNT = "account"
        private val gson = Gson()
        val instance = AccountManager()
    }
}
