/*
 * Stand-in for the AMap location SDK's cloud settings (com.brivono.o000OO): no settings come from
 * the server here, so the scan interval is unset (-1) and always-on scanning is allowed.
 */
package com.brivono;

public final class o000OO {
    private o000OO() {
    }

    public static long Oooo00o() {
        return -1L;
    }

    public static boolean Oooo00O() {
        return true;
    }
}
