/*
 * Orders WifiData entries by rssi from strongest to weakest by subtracting the first rssi from the
 * second.
 */
package com.brivono;

import java.util.Comparator;

/**
 * 强度的比较器 按信号强度降序
 * 
 */
final class SignalStrengthComparator implements Comparator {

	private WifiFilter outer;

	public SignalStrengthComparator(WifiFilter wifiFilter) {
		this.outer = wifiFilter;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {

		return ((WifiData) obj2).rssi - ((WifiData) obj1).rssi;
	}
}
