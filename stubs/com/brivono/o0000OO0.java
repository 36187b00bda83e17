/*
 * Stand-in for the AMap location SDK's reflection helper (com.brivono.o0000OO0): calls a static
 * method by class and method name.
 */
package com.brivono;

public final class o0000OO0 {
    private o0000OO0() {
    }

    public static Object OooO0Oo(String className, String method, Object[] args, Class<?>[] types) throws Exception {
        return Class.forName(className).getMethod(method, types).invoke(null, args);
    }
}
