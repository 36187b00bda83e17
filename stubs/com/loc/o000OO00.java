// Stand-in for the AMap location SDK's obfuscated prefs-name helper (com.loc.o000OO00).
package com.loc;

/** The SharedPreferences file name for a store name (the name itself). */
public final class o000OO00 {
    private o000OO00() {
    }

    public static String OooO00o(String name) {
        return name;
    }
}
