/*
 * Stand-in for the content SDK's reflection helper (com.bytedance.sdk.dp.proguard.bp.w): finds a
 * class, then one of its static methods, and calls it.
 */
package com.bytedance.sdk.dp.proguard.bp;

import java.lang.reflect.Method;

public final class w {
    private final Class<?> type;
    private Method method;

    private w(Class<?> type) {
        this.type = type;
    }

    /** The helper for the named class; throws when the class is missing. */
    public static w OooO0O0(String className) throws ClassNotFoundException {
        return new w(Class.forName(className));
    }

    /** Picks the static method to call. */
    public w OooO0Oo(String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        method = type.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return this;
    }

    /** Calls the picked method. */
    public Object OooOOO0(Object... args) throws Exception {
        return method.invoke(null, args);
    }
}
