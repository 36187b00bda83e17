// Stand-in for the video engine's resolutions (com.ss.ttvideoengine.Resolution).
package com.ss.ttvideoengine;

public enum Resolution {
    SuperHigh
}
