package app.main

import android.content.Context
import app.common.core.support.util.AppUtils2
import app.common.core.support.util.ThreadUtils
import app.epidemic.linkage.EpidemicRecord
import app.net.interceptor.CryptoInterceptor
import app.ui.graphics.GsonProvider
import app.location.AccountInfo
import app.location.CityWeather
import app.epidemic.linkage.WeatherResponse
import app.ui.ResultCallback
import androidx.lifecycle.MutableLiveData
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
        store(account)
    }

    /** The latest weather that the app server gave for a city, on the main thread. */
    val weather = MutableLiveData<Pair<CityWeather, WeatherResponse>>()

    /**
     * Asks the app server for the weather of [city] and hands the answer on through [weather]; a located
     * (not fixed) city is first kept as the account's located city, in place of the one before.
     */
    open fun updateWeather(city: CityWeather) {
        if (!city.fixed) {
            val account = loadAccount()
            account.cities.removeAll { !it.fixed }
            account.cities.add(0, city)
            store(account)
        }
        session.fetchWeather(city) { _, _, response -> if (response != null) weather.value = Pair(city, response) }
    }

    private fun store(account: AccountInfo) = preferences().edit().putString(KEY_ACCOUNT, gson.toJson(account)).apply()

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
            get("/epidemic", EpidemicRecord::class.java) { _, message, record ->
                if (record != null) callback.onSuccess(record) else callback.onError(message)
            }
        }

        /** The weather of [city]; the callback gets null where the request failed. */
        fun fetchWeather(city: CityWeather, callback: ResultCallback<WeatherResponse>) {
            val place = city.location
            get("/weather?lat=${place.latitude}&lon=${place.longitude}&adcode=${place.adCode}", WeatherResponse::class.java, callback)
        }

        /**
         * Sends a GET for [path] to the app server and hands the envelope's data as [type] to [callback] on the
         * main thread: code 0 with the data, else a negative code with the body, the failure or "no server" and no data.
         */
        private fun <T> get(path: String, type: Class<T>, callback: ResultCallback<T>) {
            val server = System.getProperty(SERVER_SETTING, "")!!
            if (server.isEmpty()) {
                callback.onCallback(-2, "no server", null)
                return
            }
            val request = Request.Builder().url(server.trimEnd('/') + path).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    ThreadUtils.runOnMainThread { callback.onCallback(-1, e.toString(), null) }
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
                            callback.onCallback(0, body, gson.fromJson(gson.toJsonTree(envelope.data), type))
                        } else {
                            callback.onCallback(-1, body, null)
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
