// Stand-in for the video engine's log switch (com.ss.ttvideoengine.utils.TTVideoEngineLog).
package com.ss.ttvideoengine.utils;

public final class TTVideoEngineLog {
    private TTVideoEngineLog() {
    }

    public static void turnOn(int level, int enable) {
    }
}
