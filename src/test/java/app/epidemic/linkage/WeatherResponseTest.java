/*
 * Checks that Gson maps sample server weather JSON onto WeatherResponse and its nested beans, and
 * that the enum and parsing helpers around it handle unknown, null and out-of-range input. The
 * first test builds one JSON string whose hourly array comes from hours, then reads back realtime
 * values, today's daily item and one day's hours. The second test covers Skycon, AqiLevel,
 * TimeParser, alert codes and GeocodeResult status, each on its own.
 */
package app.epidemic.linkage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.module.weather.bean.AlertResponse;
import app.client.yth.epidemic.data.type.AlertLevel;
import app.client.yth.epidemic.data.type.AlertType;
import app.client.yth.epidemic.data.type.AqiLevel;
import app.client.yth.epidemic.data.type.Skycon;
import common.TimeParser;

@RunWith(RobolectricTestRunner.class)
public class WeatherResponseTest {
    /** The hours from 08:00 of 2024-05-01 on, n of them (past midnight into 2024-05-02). */
    private static String hours(int n) {
        // Each item's hour counts on from 08:00. For example, i = 15 gives (8+15)/24 = 0, so the
        // text is day 01 at hour 23, and i = 16 gives 24/24 = 1, so it is day 02 at hour 00. The
        // temperature of item i is 20 + i.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // The day is one digit appended after the fixed "2024-05-0". For the date to stay well
            // formed, n must keep 1 + (8+i)/24 at 9 or below.
            sb.append(i == 0 ? "" : ",").append("{\"date\":\"2024-05-0").append(1 + (8 + i) / 24).append('T')
                    .append(String.format("%02d", (8 + i) % 24)).append(":00+08:00\",\"temperature\":").append(20 + i).append("}");
        }
        return sb.toString();
    }

    @Test
    public void parsesServerJsonIntoTodayDailyHoursAndEnums() {
        String json = "{\"realtime\":{\"temperature\":21.6,\"skycon\":\"LIGHT_RAIN\",\"aqi\":{\"value\":120},"
                + "\"direction\":{\"value\":90},\"speed\":{\"value\":3.4}},"
                + "\"daily\":{\"item\":[{\"date\":\"2024-05-01\",\"temperature_max\":25.2},{\"date\":\"2024-05-02\"}]},"
                + "\"hourly\":{\"item\":[" + hours(24) + "]}}";
        WeatherResponse weather = new Gson().fromJson(json, WeatherResponse.class);

        // 21.6 comes back as 21, not 22, so the getter drops the fraction rather than rounding.
        assertEquals(21, weather.getRealtime().getTemperature());
        assertSame(Skycon.LIGHT_RAIN, weather.getRealtime().getSkycon());
        // An AQI value of 120 falls in AqiLevel.LIGHT.
        assertSame(AqiLevel.LIGHT, weather.getRealtime().getAqiEnum());
        // A direction value of 90 is described as "E wind".
        assertEquals("E wind", weather.getRealtime().getDirection().getDesc());
        // A wind speed of 3.4 maps to level 3.
        assertEquals(3, weather.getRealtime().getSpeed().getLevel());
        // the day patterns are hidden strings (""), so every date formats alike: today is the first item
        assertSame(weather.getDaily().getItem().get(0), weather.getToDayDaily(TimeParser.parse("2024-05-01")));
        // temperature_max 25.2 reads as 25, cut the same way as the realtime temperature.
        assertEquals(25, weather.getDaily().getItem().get(0).getTemperatureMax());
        // 16 hours of the first day topped up with the 8 of the next: the 24 hours in the server's order
        assertEquals(weather.getHourly().getItem(), weather.getHourly().getHourlyOfDay(TimeParser.parse("2024-05-01")));
    }

    @Test
    public void enumsAlertsAndResultRules() {
        // An unknown sky name falls back to UNKNOWN instead of throwing.
        assertSame(Skycon.UNKNOWN, Skycon.fromValue("NOT_A_SKY"));
        // A null AQI is treated as EXCELLENT, and 500 at the top of the range is SEVERE.
        assertSame(AqiLevel.EXCELLENT, AqiLevel.fromValue(null));
        assertSame(AqiLevel.SEVERE, AqiLevel.fromValue(500.0));
        // Unparseable text gives 0 rather than an exception.
        assertEquals(0L, TimeParser.parse("not a date"));

        // The single code string of an alert item yields both its AlertType and its AlertLevel.
        AlertResponse alerts = new Gson().fromJson("{\"alert\":{\"item\":[{\"code\":\"0902\",\"title\":\"Lightning\"}]}}", AlertResponse.class);
        WeatherResponse.BeanAlert.BeanItem item = alerts.getAlert().getItem().get(0);
        assertSame(AlertType.LIGHTNING, item.getCodeType());
        assertSame(AlertLevel.YELLOW, item.getCodeLevel());
        // When the JSON has no "alert" key, getAlert returns null, so callers must check before
        // reading items.
        assertNull(new Gson().fromJson("{}", AlertResponse.class).getAlert());

        // Success depends on status alone: 1 succeeds and 0 fails, whatever the info text says.
        assertTrue(new Gson().fromJson("{\"status\":1}", GeocodeResult.class).isSucceed());
        assertFalse(new Gson().fromJson("{\"status\":0,\"info\":\"INVALID_KEY\"}", GeocodeResult.class).isSucceed());
    }
}
