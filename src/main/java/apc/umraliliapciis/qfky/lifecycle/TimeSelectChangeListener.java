package apc.umraliliapciis.qfky.lifecycle;

import java.util.Date;

/**
 * Callback taking one Date; implementations receive the value, return nothing.
 */
public interface TimeSelectChangeListener {
    @SuppressWarnings("UnusedReturnValue")
    void onTimeSelectChanged(Date date);
}
