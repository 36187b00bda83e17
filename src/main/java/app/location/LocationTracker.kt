/*
 * Supplies device locations from the AMap SDK in two ways: a continuous background client and
 * one-shot requests. init starts the long-running client on a cached thread pool, and its fixes
 * only refresh a location cache in PrefsStore. Each request method moves to the main thread and
 * calls performRequest, which builds a fresh one-shot client in the chosen mode. Every fix goes
 * through acceptLocation, which decides whether it replaces the cached location. That cache
 * answers requestLastLocation and stands in when a one-shot fix is rejected, and results reach
 * callers through a LifecycleTransfer that wraps their callback.
 */
package app.location

import android.graphics.PointF
import androidx.lifecycle.Lifecycle
import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore
import app.permission.request.PermissionRequester
import apc.obxapc.yth.xexdc.kvul.vkl.gradient.GeoUtils
import app.common.core.support.util.AppUtils2
import app.common.core.support.util.DeviceChecker
import app.common.core.support.util.ThreadUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import ui.LocationCallback
import ui.LocationProvider
import ui.LogStrings.stringDefault
import app.ui.LogUtils2.errorWithTag
import app.ui.LogUtils2.infoMessage
import app.ui.LogUtils2.infoWithTag
import ui.ThreadChecker

class LocationTracker : LocationProvider {
    /**
     * Continuous client, set by initClient on a pool thread; it stays null until init has run, and
     * the one-shot request path never reads it.
     */
    private var client: AMapLocationClient? = null

    /**
     * Must be called to get background updates; the client is built on a pool thread so SDK setup
     * does not block the caller.
     */
    fun init() {
        ThreadUtils.runInCachedPool { initClient() }
    }

    /**
     * Returns true as written, so the guards at the top of each request method let every call
     * through.
     */
    fun isEnabled(): Boolean {
        return true
    }

    private fun initClient() {
        stringDefault("")
        infoMessage(stringDefault(""))
        client = AMapLocationClient(AppUtils2.getApplication<android.app.Application>().getApplicationContext())
        val option = createClientOption()
        // Overrides the 2000 ms interval from createClientOption with 15000 ms between background
        // updates.
        option.setInterval(intervalMillis.toLong())
        option.setNeedAddress(true)
        option.setLocationCacheEnable(true)
        option.setGpsFirst(false)
        option.setLocationCacheEnable(true)
        option.setOnceLocation(false)
        option.setOnceLocationLatest(false)
        option.setSensorEnable(false)
        client!!.setLocationOption(option)
        // Updates from this client matter only for their side effect: acceptLocation stores
        // qualifying fixes in the cache that the request methods read.
        client!!.setLocationListener(
            LocationListenerAdapter(stringDefault(""),
                {
                    stringDefault("Chs=")
                    it.acceptLocation()
                })
        )
        client!!.startLocation()
    }

    override fun requestLocation(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        if (!isEnabled()) return
        // Runs inline when already on the main thread and otherwise posts the same request there,
        // so performRequest always starts on the main thread.
        if (ThreadChecker.isMainThread()) performRequest(listener, lifecycle)
        else ThreadUtils.runOnMainThread { requestDefault(listener, lifecycle) }
    }

    private fun requestDefault(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        stringDefault("")
        performRequest(listener, lifecycle)
    }

    override fun requestBatterySavingLocation(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        if (!isEnabled()) return
        if (ThreadChecker.isMainThread()) performRequest(
            listener, lifecycle, AMapLocationClientOption.AMapLocationMode.Battery_Saving
        )
        else ThreadUtils.runOnMainThread { requestBatterySaving(listener, lifecycle) }
    }

    private fun requestBatterySaving(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        stringDefault("")
        performRequest(
            listener, lifecycle, AMapLocationClientOption.AMapLocationMode.Battery_Saving
        )
    }

    override fun requestDeviceSensorsLocation(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        if (!isEnabled()) return
        if (ThreadChecker.isMainThread()) performRequest(
            listener, lifecycle, AMapLocationClientOption.AMapLocationMode.Device_Sensors
        )
        else ThreadUtils.runOnMainThread { requestDeviceSensors(listener, lifecycle) }
    }

    private fun requestDeviceSensors(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        stringDefault("")
        performRequest(
            listener, lifecycle, AMapLocationClientOption.AMapLocationMode.Device_Sensors
        )
    }

    override fun requestLastLocation(listener: LocationCallback, lifecycle: Lifecycle?) {
        stringDefault("")
        infoMessage(stringDefault(""))
        if (!isEnabled()) return
        // Read fresh from PrefsStore; a stored fix is reported at once with no age check, and only
        // an empty cache leads to a new request.
        val cachedLocation = cachedLocation
        if (cachedLocation != null) {
            listener.onSuccess(cachedLocation.toLocationInfo())
        } else {
            infoMessage(stringDefault(""))
            requestLocation(listener, lifecycle)
        }
    }

    // Requests a single fix in the given mode and reports it through the lifecycle-aware transfer.
    private fun performRequest(
        listener: LocationCallback,
        lifecycle: Lifecycle?,
        locationMode: AMapLocationClientOption.AMapLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
    ) {
        // The tag is a fixed prefix plus a random suffix from 0 to 99, so log lines of overlapping
        // requests can be told apart; for example, Math.random() returning 0.4237 gives suffix 42.
        val mTAG: String = stringDefault("") + (Math.random() * 100).toInt()
        infoWithTag(mTAG, stringDefault(""))
        // Missing network and missing permissions are both reported as NETWORK_EXCEPTION, before
        // any client is created.
        if (!DeviceChecker.isNetworkAvailable() || !PermissionRequester.areAllGranted(stringDefault(""))) {
            errorWithTag(mTAG, stringDefault(""))
            listener.onFailure(LocationError.NETWORK_EXCEPTION)
            return
        }
        infoWithTag(mTAG, stringDefault(""))

        val start = System.currentTimeMillis()
        // Results go through LifecycleTransfer rather than straight to listener, tying delivery to
        // the given lifecycle, which may be null.
        val lifecycleTransfer = LifecycleTransfer(listener, lifecycle)
        // Each request gets its own client, separate from the continuous one, so the once-only
        // option and mode set here leave background updates unchanged.
        val single = AMapLocationClient(AppUtils2.getApplication<android.app.Application>().getApplicationContext())
        val option = createClientOption()
        option.setOnceLocation(true)
        option.setLocationMode(locationMode)
        single.setLocationOption(option)

        var mAMapLocation : AMapLocation? = null
        single.setLocationListener(LocationListenerAdapter(mTAG,
            {
                stringDefault("")
                mAMapLocation = it
                if (it.acceptLocation()) {
                    infoWithTag(mTAG, stringDefault("") + mAMapLocation)
                    lifecycleTransfer.onSuccess(mAMapLocation!!.toLocationInfo())
                } else cachedLocation.let {
                    infoWithTag(mTAG, stringDefault("") + it)
                    if (it != null) lifecycleTransfer.onSuccess(it.toLocationInfo())
                    else lifecycleTransfer.onFailure(LocationError.GPS_NULL)
                }
            },
            {
                stringDefault("")
                errorWithTag(mTAG, stringDefault("") + it)
                lifecycleTransfer.onFailure(it)
            },
            {
                // The adapter's third callback logs the time elapsed since start, then stops and
                // destroys this one-shot client so each request releases its own client.
                infoWithTag(
                    mTAG,
                    stringDefault("") + (System.currentTimeMillis() - start) + stringDefault("")
                )
                single.stopLocation()
                single.onDestroy()
                mAMapLocation?.acceptLocation()
            }
        ))
        single.startLocation()
    }

    /**
     * Not a stored field: every read deserializes from PrefsStore under cacheKey, so it reflects
     * the latest write made by acceptLocation.
     */
    private val cachedLocation: AMapLocation?
        get() = PrefsStore.getObject(cacheKey, AMapLocation::class.java)

    private fun createClientOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setGpsFirst(false)
        // HTTP timeout in milliseconds for network positioning.
        option.setHttpTimeOut(15000)
        option.setInterval(2000)
        option.setNeedAddress(true)
        option.setOnceLocation(false)
        option.setOnceLocationLatest(false)
        // This setter is static, so it sets the protocol for all AMap clients, not just this
        // option, each time an option is built.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        option.setSensorEnable(false)
        option.setWifiScan(true)
        option.setLocationCacheEnable(true)
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        return option
    }

    // Caches the location unless it has no area code or lies within the threshold of the cached one.
    private fun AMapLocation.acceptLocation(): Boolean {
        if (adCode.isNullOrEmpty()) return false
        var accept = true
        val last = cachedLocation
        if (last != null) {
            // Distance is in whatever unit GeoUtils.distance returns; with the threshold of 0.001,
            // a distance of 0.0005 rejects the fix and leaves the cache untouched.
            val distance = distance(last)
            if (distance < distanceThreshold) {
                infoWithTag(
                    stringDefault(""),
                    stringDefault("") + distance.toFloat() + stringDefault("") + distanceThreshold + " "
                )
                accept = false
            }
        }
        // When nothing is cached yet, the first fix with an area code is accepted; after that, the
        // cache changes only when a fix lies at least distanceThreshold from it.
        if (accept) {
            PrefsStore.putObject(cacheKey, this)
            errorWithTag(
                stringDefault(""),
                stringDefault("") + longitude + "," + latitude + "}"
            )
        }
        return accept
    }

    /**
     * Coordinates are narrowed to Float for PointF, with latitude as x and longitude as y, and the
     * cached fix is passed first.
     */
    private fun AMapLocation.distance(last: AMapLocation): Double = GeoUtils.Companion.distance(
        PointF(
            last.latitude.toFloat(), last.longitude.toFloat()
        ), PointF(
            latitude.toFloat(), longitude.toFloat()
        )
    )

    /**
     * Copies coordinates, coordinate type, address fields and codes into LocationInfo; the eighth
     * argument is always an empty string, and poiName does not come from the fix.
     */
    private fun AMapLocation.toLocationInfo(): LocationInfo {
        val latitude = latitude
        val longitude = longitude
        val type = coordType
        stringDefault("")
        val country = country
        stringDefault("")
        val province = province
        stringDefault("")
        val city = city
        stringDefault("")
        val district = district
        stringDefault("")
        val street = street
        stringDefault("")
        val address = address
        stringDefault("")
        val poiName = stringDefault("")
        val cityCode = cityCode
        stringDefault("")
        val areaCode = adCode
        stringDefault("")
        return LocationInfo(
            latitude,
            longitude,
            type,
            country,
            province,
            city,
            district,
            "",
            street,
            address,
            poiName,
            cityCode,
            areaCode
        )
    }

    companion object {
        /**
         * Milliseconds between updates of the continuous client only; one-shot requests run in
         * once-location mode.
         */
        private const val intervalMillis = 15000
        /**
         * Compared against the result of distance() in acceptLocation.
         */
        private const val distanceThreshold: Double = 0.001
        /**
         * PrefsStore key under which the single cached fix is kept.
         */
        private val cacheKey = stringDefault("")
    }
}
