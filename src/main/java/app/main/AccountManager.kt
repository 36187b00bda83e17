package app.main

import android.content.Context
import app.common.core.support.util.AppUtils2
import app.location.AccountInfo
import app.location.CityWeather
import com.google.gson.Gson

/** Keeps the user's account (its city list) in the app's preferences. */
class AccountManager {

    fun loadAccount(): AccountInfo {
        val json = preferences().getString(KEY_ACCOUNT, null) ?: return AccountInfo()
        return gson.fromJson(json, AccountInfo::class.java)
    }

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

    private fun preferences() = AppUtils2.getApplication<android.app.Application>()
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS = "account"
        private const val KEY_ACCOUNT = "account"
        private val gson = Gson()
        val instance = AccountManager()
    }
}
