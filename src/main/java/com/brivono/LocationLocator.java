/*
 * Builds a data chunk from one location request, but only on the first call or once the fix is at
 * least 10 metres from the last handled one. For such a fix it collects cells and filters Wi-Fi,
 * then copies the fix into a reused buffer and hands both results to the assembler. The instance
 * is a lazily created singleton. lastLocation, the buffer and the helper objects carry state from
 * one call to the next, and nothing in this class locks them.
 */
package com.brivono;

import android.os.SystemClock;

import app.ui.DataChunk;
import app.ui.LocationFix;

import java.util.List;

/**
 * 根据定位结果筛选wifi和Cell数据并组装结果
 */
public final class LocationLocator {

	/**
	 * volatile keeps the double-checked creation in getInstance from publishing a partly built
	 * instance to another thread.
	 */
	private static volatile LocationLocator instance;

	private static Object instanceLock = new Object();

	public static LocationLocator getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new LocationLocator();
				}
			}
		}
		return instance;
	}

	private LocationLocator() {
	}

	private long lastLocateMillis;
	private CellCollector cellCollector = new CellCollector();
	private LocationFix lastLocation;
	private ResultAssembler resultAssembler = new ResultAssembler();
	private WifiFilter wifiFilter = new WifiFilter();
	private LocationFix locationBuffer = new LocationFix();

	/**
	 * Returns null for a null request, for a fix under 10 metres from the last handled one, or
	 * when both the cell and Wi-Fi steps return null.
	 */
	public final DataChunk locate(LocateRequest request) {
		DataChunk result = null;
		if (request == null) {
			return null;
		}

		// 当前最新的时间
		long currentSystemMills = System.currentTimeMillis();
		// 开机之后的毫秒数
		long systemCheckTimeMills = SystemClock.elapsedRealtime();

		// 首次定位或与上次位置相距不少于10米时才处理
		if (lastLocation == null || (request.location.distanceTo(lastLocation) >= 10.0)) {
			// 从cell回调中解析回来
			CellCollector.CellCollectorResult cellResult = cellCollector.collect(request.location, request.newApiEnabled, request.source, request.cityCode, request.cellList);

			List<WifiData> wifiList = wifiFilter.filter(request.location, request.wifiList, request.wifiScanEnabled, request.lastWifiScanMillis, currentSystemMills);

			if (cellResult != null || wifiList != null) {
				// 校正后的定位信息对象赋值
				locationBuffer.timeMillis = locationBuffer.fixTimeMillis = request.locationTimeMillis;
				// 系统时间
				locationBuffer.receivedMillis = currentSystemMills;
				// locationBuffer is a single object overwritten on every handled request.
				locationBuffer.altitude = request.location.altitude;
				locationBuffer.latitude = request.location.latitude;
				locationBuffer.longitude = request.location.longitude;
				locationBuffer.hasGps = request.location.hasGps;
				locationBuffer.speed = request.location.speed;
				locationBuffer.accuracy = request.location.accuracy;
				// 组装结果
				result = new DataChunk(0, resultAssembler.assemble(locationBuffer, cellResult, request.scanMillis, wifiList));
			}
			// Updated only for handled fixes: for fixes at 0, 6 and 12 metres along a line, the
			// second is skipped and the third, 12 metres from the first, is handled.
			lastLocation = request.location;
			lastLocateMillis = systemCheckTimeMills;

		}
		return result;
	}

	/**
	 * location must be non-null in any request passed to locate, since locate dereferences it
	 * without a check.
	 */
	public static final class LocateRequest {
		public LocationFix location;
		public long locationTimeMillis;
		public byte source;
		public List<WifiData> wifiList;
		public List<AmapCell> cellList;
		public String cityCode;
		public boolean newApiEnabled;
		public boolean wifiScanEnabled;
		public long lastWifiScanMillis;
		public long scanMillis;
	}
}
