/*
 * Turns the AMap location callback into three optional Kotlin callbacks. Each onLocationChanged
 * call first logs a summary of the fix. It then calls the success callback when the error code is
 * 0, or the failure callback with a LocationError otherwise, and finally calls the complete
 * callback. The log line is assembled in a StringBuffer by appendField, from position details or
 * error details followed by the quality report. An exception from logging or from any callback is
 * caught and logged with the tag, which also skips the completion call.
 */
package app.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import app.ui.LogUtils2
import app.ui.StringDecoder2

/**
 * All callbacks default to null, so an adapter built without them only logs.
 */
internal class LocationListenerAdapter(
        val tag: String = StringDecoder2.decode(""), //log标志，类名等
        val successCallback: ((AMapLocation) -> Unit)? = null,
        val failureCallback: ((LocationError) -> Unit)? = null,
        val completeCallback: (() -> Unit)? = null,
) : AMapLocationListener {

    override fun onLocationChanged(location: AMapLocation?) {
        try {
            // A null location is logged, reported as GPS_NULL, and still reaches the complete
            // callback.
            if (null != location) {
                val errCode = location.errorCode
                //成功或者失败都需要打印结果
                logLocation(location)
                // Only error code 0 counts as success; every other code goes through
                // notifyFailure.
                if (errCode == 0) {
                    notifySuccess(location)
                } else {
                    notifyFailure(location)
                }
            } else {
                logMessage(StringDecoder2.decode(""))
                notifyFailure(null)
            }
            notifyComplete()
        } catch (e: Exception) {
            LogUtils2.logError(tag, "", e)
        }
    }

    private fun logLocation(location: AMapLocation) {
        val sb = StringBuffer()
        val errCode = location.errorCode
        // A successful fix logs its position, address and time fields; a failed one logs the error
        // code, error info and location detail instead.
        if (errCode == 0) {
            appendField(sb, StringDecoder2.decode(""), location.locationType)
            appendField(sb, StringDecoder2.decode(""), location.longitude.toString() + "," + location.latitude.toString())
            appendField(sb, StringDecoder2.decode(""), location.accuracy)
            appendField(sb, StringDecoder2.decode(""), location.provider)
            appendField(sb, StringDecoder2.decode(""), location.speed.toString() + StringDecoder2.decode(""))
            appendField(sb, StringDecoder2.decode(""), location.bearing)
            appendField(sb, StringDecoder2.decode(""), location.satellites)
            appendField(sb, StringDecoder2.decode(""), location.country)
            appendField(sb, StringDecoder2.decode(""), location.province)
            appendField(sb, StringDecoder2.decode(""), location.city)
            appendField(sb, StringDecoder2.decode(""), location.cityCode)
            appendField(sb, StringDecoder2.decode(""), location.district)
            appendField(sb, StringDecoder2.decode(""), location.adCode)
            appendField(sb, StringDecoder2.decode(""), location.address)
            appendField(sb, StringDecoder2.decode(""), location.poiName)
            appendField(sb, StringDecoder2.decode(""), location.time)
        } else {
            appendField(sb, StringDecoder2.decode(""), errCode.toString())
            appendField(sb, StringDecoder2.decode(""), location.errorInfo)
            appendField(sb, StringDecoder2.decode(""), location.locationDetail)
        }

        // The quality report is appended in both branches; the wifi flag picks between two decoded
        // labels.
        appendField(sb, StringDecoder2.decode(""),
                if (location.locationQualityReport.isWifiAble) StringDecoder2.decode("") else StringDecoder2.decode(""))
        appendField(sb, StringDecoder2.decode(""), getGpsStatusText(location.locationQualityReport.gpsStatus))
        appendField(sb, StringDecoder2.decode(""), location.locationQualityReport.gpsSatellites)
        appendField(sb, StringDecoder2.decode(""), location.locationQualityReport.networkType)
        appendField(sb, StringDecoder2.decode(""), location.locationQualityReport.netUseTime)
        logMessage(sb.toString())
    }

    private fun getGpsStatusText(gpsStatus: Int): String {
        // Status values 0 to 4 map to decoded labels. Any other value, for example 7, gives an
        // empty string, so its field shows only the key.
        return when (gpsStatus) {
            0 -> StringDecoder2.decode("")
            1 -> StringDecoder2.decode("")
            2 -> StringDecoder2.decode("")
            3 -> StringDecoder2.decode("")
            4 -> StringDecoder2.decode("")
            else -> ""
        }
    }

    private fun appendField(sb: StringBuffer, key: String, value: Any?) {
        // Each field is written as a decoded prefix, the key, a colon, the value and a closing
        // bracket. A null value is printed as the text null. For example, key k with value 5 gives
        // the prefix followed by k:5].
        sb.append(StringDecoder2.decode("") + key + ":" + value + "]")
    }

    //所有的成功回调进来
    fun notifySuccess(location: AMapLocation) {
        successCallback?.invoke(location)
    }

    //所有的失败回调进来
    fun notifyFailure(amapLocation: AMapLocation?){
        // A null location maps to GPS_NULL, error codes 12 and 13 map to
        // PERMISSION_OR_GPS_EXCEPTION, and any other code, such as 4, maps to UNKNOWN. Nothing
        // happens without a failure callback.
        if (amapLocation == null) {
            failureCallback?.invoke(LocationError.GPS_NULL)
        } else {
            when (amapLocation.errorCode) {
                12,13 -> {
                    failureCallback?.invoke(LocationError.PERMISSION_OR_GPS_EXCEPTION)
                }
                else -> {
                    failureCallback?.invoke(LocationError.UNKNOWN)
                }
            }
        }
    }

    //所有的complete回调进来
    fun notifyComplete() {
        // Runs once per onLocationChanged on both the success and failure paths, after the outcome
        // callback has returned.
        completeCallback?.invoke()
    }

    //打印
    fun logMessage(mes: String) {
        // Every message is prefixed with the tag and a colon, so entries from different adapters
        // can be told apart.
        LogUtils2.infoMessage(tag + ":" + mes)
    }

    // Calls repeatedClassName, then returns the class's simple name twice.
    fun classNameTwice(): String {
        repeatedClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatedClassName(): String {
        // Returns the simple class name written twice, or the empty name unchanged. For this class
        // that gives LocationListenerAdapterLocationListenerAdapter.
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun spinLoopA() { var i = 0; while (i < 97) { i++ } }
    fun spinLoopB() { var i = 0; while (i < 24) { i++ } }
}
