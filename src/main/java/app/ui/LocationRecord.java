/*
 * Mutable record of one location result, held entirely in public fields and with no behaviour.
 */
package app.ui;

import com.brivono.OooOO0;

/**
 * 定位信息
 */
public final class LocationRecord {
    public UpdateSource location;
    public long timestamp;

    public int level;
    public String code;
    public String address;
    public String label;

    public OooOO0 cellSignal;
    public com.loc.oo000o extras;

    public int type;
}
