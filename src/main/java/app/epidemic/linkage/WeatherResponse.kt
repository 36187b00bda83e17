/*
 * Holds a weather reply split into location, alerts, realtime conditions, an hourly list and a
 * daily list, each kept in a Serializable nested bean whose getters turn raw fields into enums,
 * whole numbers and formatted text. Raw strings such as dates and sky codes are stored as received
 * and only converted when read, through TimeParser, Skycon.fromValue, AqiLevel.fromValue and
 * WindDirectionFormatter. Days are compared by formatting both timestamps with the same
 * SimpleDateFormat pattern and matching the resulting text. The hourly section groups its items
 * into per-day lists on the first getHourlyOfDay call and keeps that grouping in a map that later
 * calls reuse, so its item list has to be in place before that first call.
 */
package app.epidemic.linkage

import app.client.yth.epidemic.data.type.AlertLevel
import app.client.yth.epidemic.data.type.AlertType
import app.client.yth.epidemic.data.type.AqiLevel
import app.client.yth.epidemic.data.type.Skycon
import app.client.yth.epidemic.ui.widget.background.serial.BackgroundType
import app.ui.Clock
import app.ui.DateFormatter
import app.ui.LogUtils2
import app.ui.StringDecoder2
import common.TimeParser
import common.WindDirectionFormatter

import java.io.Serializable
import java.text.MessageFormat
import java.text.SimpleDateFormat

/**
 * Weather response: location, alerts, realtime, hourly and daily forecast.
 */
class WeatherResponse : Serializable {

    /**
     * City and adcode of the reply; null until assigned, so callers read it with safe calls.
     */
    var location: Location? = null

    var alert: BeanAlert? = null

    var realtime: BeanRealtime? = null

    var hourly: BeanHourly? = null

    /**
     * Daily forecast; getToDayDaily reads its item list and yields null while this is null.
     */
    var daily: BeanDaily? = null

    /**
     * Daily item whose date falls on the same day as [timestamp].
     */
    fun getToDayDaily(timestamp: Long = Clock.now()): BeanDaily.BeanItem? {
        // The current time and each daily date are formatted with the same pattern, so a match
        // means both fall in the same formatting unit, not that the timestamps are equal.
        val today = DateFormatter.formatDate(timestamp, SimpleDateFormat(StringDecoder2.decode("")))
        // Returns the first item whose formatted date equals today's text, or null when daily is
        // null, its list is null or nothing matches; each item gets its own freshly built
        // SimpleDateFormat.
        return daily?.item?.firstOrNull {
            DateFormatter.formatDate(TimeParser.parse(it.date), SimpleDateFormat(StringDecoder2.decode(""))) == today
        }
    }

    /**
     * Calls classNameRepeated and drops its result, then returns the simple class name written
     * twice; since the class is final the name is WeatherResponse, so the result is
     * WeatherResponseWeatherResponse.
     */
    fun classNameTwice(): String {
        // Starts a call chain classNameRepeated then classNamePaired; neither result is used here.
        classNameRepeated()
        val simpleName = javaClass.simpleName
        // An empty simple name is returned as is, so the doubled form never contains an empty-name
        // artifact.
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Same result as classNameTwice, but calls classNamePaired directly first and discards its
     * value.
     */
    fun classNameDoubled(): String {
        classNamePaired()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Calls classNamePaired first, discards its value, then builds the doubled name itself.
     */
    fun classNameRepeated(): String {
        classNamePaired()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * The end of the chain: no further call, only the doubled simple name, or the empty name
     * unchanged when it is empty.
     */
    fun classNamePaired(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Runs an empty loop 27 times; it changes no state and returns nothing.
     */
    fun idleLoop27() {
        for (i in 0 until 27) {
        }
    }

    /**
     * Runs an empty loop 70 times; it changes no state and returns nothing.
     */
    fun idleLoop70() {
        for (i in 0 until 70) {
        }
    }

    /**
     * Weather alerts.
     */
    class BeanAlert : Serializable {

        /**
         * Nothing in this class assigns it except debugItem; readers go through getItem.
         */
        private var item: List<BeanItem>? = null

        /**
         * Returns an empty list instead of null, so callers can iterate without a null check.
         */
        fun getItem(): List<BeanItem> = item ?: listOf<BeanItem>()

        /**
         * Readable from outside but only writable inside BeanAlert.
         */
        var description = ""
            private set

        /**
         * Replaces the alert list with two test items.
         */
        fun debugItem() {
            // Builds a fresh list each call, so repeated calls still leave exactly two items
            // rather than appending.
            item = arrayListOf<BeanItem>().apply {
                this.add(BeanItem().debug1())
                this.add(BeanItem().debug2())
            }
        }

        class BeanItem : Serializable {
            var publish_time = ""
                set(value) {
                    field = value
                }

            /**
             * Alert code: the first two characters are the [AlertType],
             * the next two the [AlertLevel].
             */
            var code = ""
                set(value) {
                    field = value
                }

            var status = ""
                set(value) {
                    field = value
                }

            var location = ""
                set(value) {
                    field = value
                }

            var source = ""
                set(value) {
                    field = value
                }

            var title = ""
                set(value) {
                    field = value
                }

            var description = ""
                set(value) {
                    field = value
                }

            /**
             * Fills this item with test data.
             */
            fun debug1(): BeanItem {
                // Overwrites every field of this instance and returns the same instance, so it can
                // be chained straight after the constructor.
                return apply {
                    publish_time = StringDecoder2.decode("")
                    code = StringDecoder2.decode("")
                    status = StringDecoder2.decode("")
                    location = StringDecoder2.decode("")
                    source = StringDecoder2.decode("")
                    title = StringDecoder2.decode("")
                    description = StringDecoder2.decode("")
                }
            }

            /**
             * Fills this item with test data.
             */
            fun debug2(): BeanItem {
                // Works like debug1 on the same seven fields, differing only in the decoded
                // values.
                return apply {
                    publish_time = StringDecoder2.decode("")
                    code = StringDecoder2.decode("")
                    status = StringDecoder2.decode("")
                    location = StringDecoder2.decode("")
                    source = StringDecoder2.decode("")
                    title = StringDecoder2.decode("")
                    description = StringDecoder2.decode("")
                }
            }

            /**
             * Takes characters at indices 2 and 3; for a code "abcd" the level text is "cd". A
             * code shorter than four characters makes substring throw
             * StringIndexOutOfBoundsException.
             */
            fun getCodeLevel(): AlertLevel {
                val temp = code.substring(2, 4)
                return AlertLevel.fromCode(temp)
            }

            /**
             * Takes the first two characters; for a code "abcd" the type text is "ab". A code
             * shorter than two characters throws from substring.
             */
            fun getCodeType(): AlertType {
                val temp = code.substring(0, 2)
                return AlertType.fromCode(temp)
            }
        }
    }

    class Location : Serializable {
        var city = ""
            set(value) {
                field = value
            }

        var adcode = ""
            set(value) {
                field = value
            }
    }

    /**
     * Daily forecast.
     */
    class BeanDaily : Serializable {

        /**
         * Left nullable; getToDayDaily treats null as no daily items.
         */
        var item: List<BeanItem>? = null

        var forecast_keypoint = ""
            set(value) {
                field = value
            }

        class BeanItem : Serializable {
            var aqi: BeanAqi? = null

            var astro: BeanAstro? = null

            var car_washing: BeanCarWashing? = null

            var cloudrate: BeanCloudrate? = null

            var cold_risk: BeanColdRisk? = null

            var direction_avg: BeanDirectionAvg? = null

            var dressing: BeanDressing? = null

            /**
             * Stored as a fraction; only humidityAvgFormat reads it, after scaling by 100.
             */
            private var humidity_avg = 0.0

            /**
             * For humidity_avg 0.65 the argument passed to the pattern is 65.0.
             */
            val humidityAvgFormat: String
                get() = MessageFormat.format(StringDecoder2.decode(""), humidity_avg * 100)

            private var pressure_avg = 0.0

            /**
             * Average pressure divided by 100.
             */
            val pressureAvg: Int
                get() = (pressure_avg / 100).toInt()

            /**
             * Formats the truncated whole-number value from pressureAvg, not the raw double.
             */
            val pressureAvgFormat: String
                get() = MessageFormat.format(StringDecoder2.decode(""), pressureAvg)

            var speed_avg: BeanSpeedAvg? = null

            var speed_max: BeanSpeedMax? = null

            var speed_min: BeanSpeedMin? = null

            private var temperature_avg = 0.0

            /**
             * toInt truncates toward zero, so -3.7 becomes -3 and 25.9 becomes 25.
             */
            val temperatureAvg: Int
                get() = temperature_avg.toInt()

            /**
             * Unlike temperatureAvg this passes the unrounded double to the pattern.
             */
            val temperatureAvgFormat: String
                get() = MessageFormat.format(StringDecoder2.decode(""), temperature_avg)


            private var temperature_max = 0.0

            /**
             * Truncated toward zero like temperatureAvg.
             */
            val temperatureMax: Int
                get() = temperature_max.toInt()

            private var temperature_min = 0.0

            /**
             * Truncated toward zero like temperatureAvg.
             */
            val temperatureMin: Int
                get() = temperature_min.toInt()

            var ultraviolet: BeanUltraviolet? = null

            private var visibility_avg = 0.0

            /**
             * Passes the raw double to the pattern without scaling.
             */
            val visibilityAvgFormat: String
                get() = MessageFormat.format(StringDecoder2.decode(""), visibility_avg)

            /**
             * Raw forecast date.
             */
            var date = ""
                set(value) {
                    field = value
                }

            /**
             * [date] parsed to milliseconds.
             */
            val time: Long
                get() = TimeParser.parse(date)

            private var skycon = ""

            /**
             * The raw code stays private; callers only see the enum mapped by Skycon.fromValue.
             */
            fun getSkycon(): Skycon = Skycon.fromValue(skycon)

            private var skycon_08h_20h = ""

            /**
             * Sky code for the daytime window named by the field.
             */
            fun getSkycon_08h_20h(): Skycon = Skycon.fromValue(skycon_08h_20h)

            private var skycon_20h_32h = ""

            /**
             * Sky code for the night window named by the field.
             */
            fun getSkycon_20h_32h(): Skycon = Skycon.fromValue(skycon_20h_32h)

            /**
             * A null aqi passes null to AqiLevel.fromValue, which then decides the level.
             */
            val aqiEnum: AqiLevel
                get() = AqiLevel.fromValue(aqi?.value)

            /**
             * True when the forecast day lies before today, or when the days cannot be compared.
             */
            val isOverdue: Boolean
                get() {
                    val format = SimpleDateFormat(StringDecoder2.decode(""))
                    val time = DateFormatter.formatDate(this.time, format)
                    val now = DateFormatter.formatDate(Clock.now(), format)
                    return try {
                        // Compares the formatted day texts as integers; this only succeeds when
                        // the pattern output is a whole number, otherwise toInt throws
                        // NumberFormatException.
                        time.toInt() < now.toInt()
                    } catch (e: Exception) {
                        // The failure is logged and the day counts as overdue.
                        LogUtils2.logError(e)
                        true
                    }
                }

            /**
             * Day and night weather text, a single one when both are the same.
             */
            fun get15SkyconAllDay(): String {
                val skycon08 = getSkycon_08h_20h()
                val skycon20 = getSkycon_20h_32h()
                // Compares by display text, so two different codes with the same text count as
                // equal; different texts are joined with no separator.
                return if (skycon08.text == skycon20.text) skycon08.text else "${skycon08.text}${skycon20.text}"
            }

            class BeanAqi : Serializable {
                var desc = ""
                    set(value) {
                        field = value
                    }

                /**
                 * Read by aqiEnum in daily, hourly and realtime items, which all share this type.
                 */
                var value = 0.0
            }

            class BeanAstro : Serializable {
                var sunrise = ""
                    set(value) {
                        field = value
                    }

                var sunset = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanCarWashing : Serializable {
                var index = 0

                var desc = ""
                    set(value) {
                        field = value
                    }

                var sub_desc = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanCloudrate : Serializable {
                var desc = ""
                    set(value) {
                        field = value
                    }

                var value = 0.0

                /**
                 * [value] as a percentage.
                 */
                val valueStr: String
                    get() = MessageFormat.format(StringDecoder2.decode(""), value * 100f)
            }

            class BeanColdRisk : Serializable {
                var index = 0

                var desc = ""
                    set(value) {
                        field = value
                    }

                var sub_desc = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanDirectionAvg : Serializable {
                var value = 0.0

                /**
                 * Wind direction text derived from [value].
                 */
                var desc = ""
                    get() = WindDirectionFormatter.format(value)
                    private set
            }

            class BeanDressing : Serializable {
                var index = 0

                var desc = ""
                    set(value) {
                        field = value
                    }

                var sub_desc = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanSpeedAvg : Serializable {
                var desc = ""
                    set(value) {
                        field = value
                    }

                private var value = ""

                /**
                 * [value] parsed as a number, 0 when it is not one.
                 */
                fun getValue(): Float {
                    return try {
                        value.toFloat()
                    } catch (e: Exception) {
                        0F
                    }
                }
            }

            class BeanSpeedMax : Serializable {
                var desc = ""
                    set(value) {
                        field = value
                    }

                /**
                 * Kept as raw text; unlike BeanSpeedAvg there is no numeric getter.
                 */
                var value = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanSpeedMin : Serializable {
                var desc = ""
                    set(value) {
                        field = value
                    }

                var value = ""
                    set(value) {
                        field = value
                    }
            }

            class BeanUltraviolet : Serializable {
                var index = 0

                var desc = ""
                    set(value) {
                        field = value
                    }

                var sub_desc = ""
                    set(value) {
                        field = value
                    }
            }
        }
    }

    /**
     * Hourly forecast.
     */
    class BeanHourly : Serializable {

        /**
         * Nothing in this class assigns it; getItem supplies an empty list while it is null.
         */
        private var item: List<BeanItem>? = null

        fun getItem(): List<BeanItem> = item ?: listOf()

        var description = ""
            private set

        companion object {
            /**
             * Companion values are shared by all BeanHourly instances and built on first access.
             */
            private val format_hour: SimpleDateFormat by lazy { SimpleDateFormat(StringDecoder2.decode("")) }
            /**
             * Pattern that turns a timestamp into the day key used by mCache.
             */
            private val format_day: SimpleDateFormat by lazy { SimpleDateFormat(StringDecoder2.decode("")) }
        }

        /**
         * Hourly items grouped by day key.
         */
        private val mCache = mutableMapOf<String, MutableList<BeanItem>>()

        /**
         * Returns the list for key, inserting a new empty list first when none exists, so a lookup
         * always adds the key to mCache.
         */
        private fun getNotNull(key: String): MutableList<BeanItem> {
            return if (mCache[key] != null) mCache[key]!! else {
                mCache[key] = mutableListOf()
                mCache[key]!!
            }
        }

        /**
         * Hourly items of the day of [time]; a day with fewer than 24 items
         * is topped up with items of the following day.
         */
        fun getHourlyOfDay(time: Long): List<BeanItem> {
            // Grouping runs only while the cache is empty; with no items nothing is added here.
            if (mCache.isEmpty()) {
                for (hour in getItem()) {
                    // Each item goes into the list for its own day key, keeping the order of the
                    // item list.
                    getNotNull(DateFormatter.formatDate(hour.getDate(), format_day)).add(hour)
                }
                for (aDay in mCache.keys) {
                    val hourOfToday = mCache[aDay]!!
                    // Days with at least 24 items are left untouched.
                    if (hourOfToday.size < 24) {
                        // The next day key is found by parsing this key, adding 86,400,000 ms and
                        // formatting again.
                        val nextDay = DateFormatter.formatDate(
                            DateFormatter.parseDate(
                                aDay,
                                format_day
                            ) + 1 * 24 * 60 * 60 * 1000, format_day
                        )
                        // No top-up happens when the following day has no list.
                        val hourOfNextDay = mCache[nextDay]
                        if (hourOfNextDay != null) {
                            // Copies at most the missing count: a day holding 20 items takes the
                            // first 4 items of the next day, fewer if the next day has fewer.
                            for (i in 0 until 24 - hourOfToday.size) {
                                if (hourOfNextDay.size > i) {
                                    // The copied items stay in the next day's list too, so one
                                    // item can appear under two day keys.
                                    hourOfToday.add(hourOfNextDay[i])
                                }
                            }
                        }
                    }
                }
            }
            val key = DateFormatter.formatDate(time, format_day)
            // A day never seen gets an empty list that is also stored in mCache, and the returned
            // list is the cached mutable list itself.
            val res = getNotNull(key)
            return res
        }

        class BeanItem : Serializable {
            /**
             * Reuses the daily air-quality type, so aqiEnum maps values the same way for hourly
             * and daily items.
             */
            var aqi: BeanDaily.BeanItem.BeanAqi? = null
                private set

            var cloudrate: BeanCloudrate? = null
                private set

            private var date = ""

            /**
             * [date] parsed to milliseconds.
             */
            fun getDate(): Long = TimeParser.parse(date)

            var description = ""
                private set

            /**
             * A null aqi passes null to AqiLevel.fromValue.
             */
            val aqiEnum: AqiLevel
                get() = AqiLevel.fromValue(aqi?.value)

            private var temperature = 0.0

            /**
             * Truncated toward zero, so 18.6 becomes 18.
             */
            fun getTemperature(): Int = temperature.toInt()

            private var skycon: String = ""

            fun getSkycon(): Skycon = Skycon.fromValue(skycon)

            /**
             * Shares the realtime wind types so its desc comes from WindDirectionFormatter as
             * well.
             */
            private var wind_direction: BeanRealtime.BeanDirection? = null

            val windDirection: BeanRealtime.BeanDirection?
                get() = wind_direction

            /**
             * Exposed read-only through windSpeed.
             */
            private var wind_speed: BeanRealtime.BeanSpeed? = null

            val windSpeed: BeanRealtime.BeanSpeed?
                get() = wind_speed

            class BeanCloudrate : Serializable {
                var value = 0.0

                var desc = ""
                    set(value) {
                        field = value
                    }
            }
        }
    }

    /**
     * Realtime weather.
     */
    class BeanRealtime : Serializable {

        /**
         * Stored as a double and only exposed truncated by getTemperature.
         */
        private var temperature: Double = 0.0
        fun getTemperature(): Int = temperature.toInt()

        /**
         * Text of the truncated temperature, so 21.8 shows as 21.
         */
        val temperatureStr: String get() = getTemperature().toString()

        private var humidity = 0.0

        /**
         * [humidity] as a percentage.
         */
        val humidityFormat: String
            get() {
                return MessageFormat.format(StringDecoder2.decode(""), humidity * 100f)
            }

        private var date = ""

        /**
         * [date] parsed to milliseconds.
         */
        fun getDate(): Long {
            return TimeParser.parse(date)
        }

        private var skycon: String = ""

        fun getSkycon(): Skycon = Skycon.fromValue(skycon)

        /**
         * Stores the enum's value, so getSkycon maps it back through Skycon.fromValue.
         */
        fun setSkycon(style: Skycon) {
            skycon = style.value
        }

        private var temperature_max: Double = 0.0
        private var temperature_min: Double = 0.0
        private var apparent_temperature: Double = 0.0

        /**
         * Truncated toward zero like the other temperature getters.
         */
        val temperatureApparent: Int get() = apparent_temperature.toInt()

        /**
         * Formats the truncated apparent temperature.
         */
        val temperatureApparentFormat: String
            get() = MessageFormat.format(StringDecoder2.decode(""), temperatureApparent)

        /**
         * Formats the truncated current temperature.
         */
        val temperatureFormat: String
            get() = MessageFormat.format(StringDecoder2.decode(""), getTemperature())

        val temperatureMax: Int get() = temperature_max.toInt()

        val temperatureMin: Int get() = temperature_min.toInt()

        private var pressure: Double = 0.0

        /**
         * Pressure divided by 100.
         */
        fun getPressure(): Int = (pressure / 100f).toInt()

        val pressureFormat: String
            get() {
                // Formats the truncated value from getPressure.
                return MessageFormat.format(StringDecoder2.decode(""), getPressure())
            }

        var visibility: Double = 0.0
            private set

        /**
         * Passes the raw visibility double to the pattern without scaling.
         */
        val visibilityFormat: String
            get() {
                return MessageFormat.format(StringDecoder2.decode(""), visibility)
            }

        var aqi: BeanDaily.BeanItem.BeanAqi? = null
            private set

        /**
         * A null aqi passes null to AqiLevel.fromValue.
         */
        val aqiEnum: AqiLevel get() = AqiLevel.fromValue(aqi?.value)

        var pm25 = 0.0
            private set

        var pm10 = 0.0
            private set

        var no2 = 0.0
            private set

        var co = 0.0
            private set

        var o3 = 0.0
            private set

        var so2 = 0.0
            private set

        var cold_risk: BeanDaily.BeanItem.BeanColdRisk? = null

        var car_washing: BeanDaily.BeanItem.BeanCarWashing? = null

        var astro: BeanDaily.BeanItem.BeanAstro? = null

        var dressing: BeanDaily.BeanItem.BeanDressing? = null

        var ultraviolet: BeanUltraviolet? = null

        var comfort: BeanComfort? = null

        var direction: BeanDirection? = null

        var speed: BeanSpeed? = null

        var cloudrate: BeanCloudrate? = null

        private var skycon_08h_20h = ""

        fun getSkycon_08h_20h(): Skycon = Skycon.fromValue(skycon_08h_20h)

        private var skycon_20h_32h = ""

        fun getSkycon_20h_32h(): Skycon = Skycon.fromValue(skycon_20h_32h)

        /**
         * Compares the display texts of the two window codes, not the codes themselves.
         */
        val skyconAllDay_equal: Boolean get() = getSkycon_08h_20h().text == getSkycon_20h_32h().text
        /**
         * One text when both windows read alike, otherwise day and night texts joined with no
         * separator.
         */
        val skyconAllDay: String get() = if (skyconAllDay_equal) getSkycon_08h_20h().text else "${getSkycon_08h_20h().text}${getSkycon_20h_32h().text}"

        private var bg_resource: WeatherBackground? = null

        fun getWeatherBackground(): WeatherBackground {
            // When no background is stored, each call returns a new default instance whose type
            // maps to IMAGE and whose url is empty; it is not saved back into bg_resource.
            return bg_resource ?: WeatherBackground()
        }

        /**
         * Background resource shown for the current weather.
         */
        class WeatherBackground : Serializable {

            private var type = 0

            /**
             * Codes 0, 1 and 2 map to IMAGE, MP4 and JSON_ANIM; any other number, such as 3 or -1,
             * gives UNKNOWN.
             */
            fun getType(): BackgroundType = when (type) {
                0 -> BackgroundType.IMAGE
                1 -> BackgroundType.MP4
                2 -> BackgroundType.JSON_ANIM
                else -> BackgroundType.UNKNOWN
            }

            var url: String = ""
        }

        class BeanUltraviolet : Serializable {
            private var index = 0

            var desc = ""
                private set

            var sub_desc = ""
                set(value) {
                    field = value
                }
        }

        class BeanComfort : Serializable {
            private var index = 0

            private var desc = ""
        }

        class BeanDirection : Serializable {
            private var value: Double = 0.0

            /**
             * Wind direction text derived from [value].
             */
            var desc = ""
                get() = WindDirectionFormatter.format(value)
                private set
        }

        class BeanSpeed : Serializable {
            private var value: Double = 0.0

            var desc = ""
                private set

            val level: Int
                get() {
                    // Truncates toward zero, so 5.9 gives level 5 and -0.5 gives 0.
                    return value.toInt()
                }

            val windLevel: String
                get() = when (level) {
                    0 -> StringDecoder2.decode("")
                    1 -> StringDecoder2.decode("")
                    2 -> StringDecoder2.decode("")
                    3 -> StringDecoder2.decode("")
                    4 -> StringDecoder2.decode("")
                    5 -> StringDecoder2.decode("")
                    6 -> StringDecoder2.decode("")
                    7 -> StringDecoder2.decode("")
                    8 -> StringDecoder2.decode("")
                    else -> "${level}${StringDecoder2.decode("")}"
                }
        }

        class BeanCloudrate : Serializable {

            private var value: Double = 0.0

            private var desc: String = ""

            /**
             * [value] as a percentage.
             */
            val valueStr: String
                get() = MessageFormat.format(StringDecoder2.decode(""), value * 100f)
        }
    }

}
