package common;

/** An event on the content SDK's data-change bus ({@link com.bytedance.sdk.dp.proguard.bus.DataChangeBus}). */
public class Event {
}
