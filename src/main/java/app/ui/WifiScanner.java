/*
 * Keeps a working list of Wi-Fi scan results from WifiManager, decides when to request a new scan,
 * and turns the list into sorted results, optional per-access-point records and a text summary.
 * updateScan drives the cycle: startWifiScan checks canStartScan and several time gaps before
 * calling startScan, fetchScanResults pulls the list, and processScanResults filters it, rewrites
 * SSIDs and reorders it by signal level. Timing state such as lastResultTime, lastListTime and
 * lastScanStart is static, so every instance shares it. refreshScanTime moves lastResultTime
 * forward, which makes the next updateScan fetch a new list. checkWifiState sets stateChanged, and
 * the next updateScan consumes it by clearing the cache.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.brivono.o0000;
import com.brivono.o00000O;
import com.brivono.o0000O;
import com.brivono.o0000OO0;
import com.brivono.o000O000;
import com.brivono.o000OO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public final class WifiScanner {
	/**
	 * Maps each BSSID to its timestamp from the previous fetch on API 17 and later; lastScanMillis
	 * moves only when a new fetch yields a different map.
	 */
	public static HashMap<String, Long> lastBssidTimestamps = new HashMap<String, Long>(36);
	/**
	 * Set each time startWifiScan is about to call startScan, whatever that call returns;
	 * startWifiScan measures its 4900 and 9900 gaps from this value.
	 */
	public static long lastScanStart=0L;
	
	public static long lastScanMillis=0L;// 上一次扫描时间
	
	/**
	 * Written at the end of every updateScan. A gap of 10000 or more since this value makes
	 * updateScan(true) drop old results and wait for new ones.
	 */
	public static long lastUpdateTime;
	
	/**
	 * Counts startScan calls but stops at 2; while it is 0 or 1, startWifiScan skips the interval
	 * rule.
	 */
	public static int scanAttempts = 0;

	/**
	 * Copy of lastResultTime taken when a list was last fetched; any difference between the two
	 * marks a newer list as pending.
	 */
	public static long lastListTime;
	
	public static long lastResultTime;
	
	/**
	 * Set only when startScan returns true; while it is 0, canStartScan applies no throttle.
	 */
	public static long lastScanTime;

	public static long lastNotifyTime = 0;

	/**
	 * Requires a non-empty SSID and a BSSID accepted by o000O000.OooOOo0; a null WifiInfo gives
	 * false.
	 */
	public static boolean isValidConnection(WifiInfo info) {
        return info != null && !TextUtils.isEmpty(info.getSSID())
                && o000O000.OooOOo0(info.getBSSID());
    }

	private o0000 callback;

	public Context context;

	/**
	 * Replaced by refreshConnectionInfo and cleared by clearCache; volatile so other threads see
	 * the latest reference.
	 */
	private volatile WifiInfo cachedWifiInfo;

	public boolean enableWifiScan;

	public boolean forceMode;

	public String lastError;

	/**
	 * Never below 10000 once setConfig runs. The exact value 30000 makes startWifiScan use
	 * o000OO.Oooo00o() instead, falling back to 30000 when that returns -1.
	 */
	private long scanIntervalMs;

	public ConnectivityManager connectivityManager;

	public boolean alwaysScan;

	public ArrayList<ScanResult> scanResults = new ArrayList<ScanResult>();

	/**
	 * Rebuilt by processScanResults only when forceMode is set and the call asks for a refresh;
	 * otherwise its entries stay as they were.
	 */
	public ArrayList<o00000O> recordList = new ArrayList<o00000O>();

	public boolean showUnknownSsid;

	public TreeMap<Integer, ScanResult> sortedResults;

	public WifiManager wifiManager;

	/**
	 * Set by checkWifiState and cleared by the next updateScan, which then empties the result
	 * list.
	 */
	public volatile boolean stateChanged;

	public boolean wifiAvailable;

	/**
	 * Starts with scanning enabled, a 30000 interval and no ConnectivityManager; startWifiScan
	 * fetches the ConnectivityManager on first use.
	 */
	public WifiScanner(final Context context, final WifiManager wifiManager) {
		this.cachedWifiInfo = null;
		this.stateChanged = false;
        forceMode = false;
		this.noAccessPoint = false;
		this.summaryBuilder = null;
		this.enableWifiScan = true;
		this.showUnknownSsid = true;
        this.alwaysScan = true;

		this.lastError = null;
		this.sortedResults = null;
		this.wifiAvailable = true;
		this.scanIntervalMs = 30000L;
		this.connectivityManager = null;
		this.wifiManager = wifiManager;
		this.context = context;
	}

	/**
	 * Maps the level onto 20 buckets, 0 to 19, and treats bucket 0 as unusable. If
	 * calculateSignalLevel throws, quality stays 20 and the result is true.
	 */
	private static boolean hasUsableSignal(final int paramInt) {
        int quality=20;
        try{
            quality = WifiManager.calculateSignalLevel(paramInt, 20);
        }
        catch (ArithmeticException ex){
            o0000O.OooO0oO(ex,"Aps","wifiSigFine");
        }
		return quality > 0;
	}



	/**
	 * Adds 1 after integer division, so a difference of 2500 reports 3 and a difference of 0
	 * reports 1.
	 */
	public static long getSecondsSinceScan() {
        return (o000O000.OooOoO() - lastScanMillis)/1000L + 1L;
	}

	/**
	 * Sorts scanResults in place by descending level, after dropping invalid BSSIDs and, for lists
	 * above 20 entries, weak signals. With forceMode and onlyRefresh it also rebuilds recordList
	 * from the same filtered entries. A null or empty list returns at once and leaves recordList
	 * untouched.
	 */
	private void processScanResults(boolean onlyRefresh) {
		if (this.scanResults == null || this.scanResults.isEmpty()) {
			return;
		}
		// If lastResultTime is more than 3600000 behind, clearCache empties scanResults, so the
		// loop below sees size 0 and the list ends empty.
		if (o000O000.OooOoO() - lastResultTime > 3600000L) {
			this.clearCache();
		}
		if (this.sortedResults == null) {
			this.sortedResults = new TreeMap<Integer, ScanResult>(Collections.reverseOrder());
		}
		this.sortedResults.clear();
		if (forceMode && onlyRefresh) {
			try {
				this.recordList.clear();
			} catch (Throwable t) {
			}
		}
		int size = scanResults.size();
		for (int i = 0; i < size; ++i) {
			ScanResult scanResult = scanResults.get(i);
			String macStr;
			if (scanResult != null) {
				macStr = scanResult.BSSID;
			} else {
				macStr = "";
			}
			// The signal filter applies only when more than 20 results are present, so small lists
			// keep their weak entries.
			if (!o000O000.OooOOo0(macStr)|| (size > 20 && !hasUsableSignal(scanResult.level))) {
				continue;
			}
			if (forceMode && onlyRefresh) {
				try {
                    o00000O wifiData = new o00000O(false);
					wifiData.OooO0O0 = scanResult.SSID;
					wifiData.OooO0Oo = scanResult.frequency;
					wifiData.OooO0o0 = scanResult.timestamp;
					wifiData.OooO00o = o00000O.OooO00o(scanResult.BSSID);
					wifiData.OooO0OO = (short)scanResult.level;

					// ScanResult.timestamp is in microseconds since boot, so dividing by 1000
					// gives milliseconds comparable to elapsedRealtime. For example, 95000000
					// against 100000 gives an age of 5 seconds; negative ages are clamped to 0.
					if (Build.VERSION.SDK_INT >= 17) {
						long timestamp_scan = scanResult.timestamp / 1000;
						long update_time = (SystemClock.elapsedRealtime() - timestamp_scan) / 1000;
						wifiData.OooO0oO = (short) update_time;
						if (wifiData.OooO0oO < 0) {
							wifiData.OooO0oO = 0;
						}
					}
					wifiData.OooO0o = System.currentTimeMillis();
					recordList.add(wifiData);
				} catch (final Throwable t2) {
				}
			}
			// After this step SSID holds the result's index in the incoming list. "<unknown ssid>"
			// is kept as it is, and a null or empty SSID becomes "unkwn"; buildScanSummary
			// compares against the kept "<unknown ssid>" value.
			if (!TextUtils.isEmpty(scanResult.SSID)) {
				if (!"<unknown ssid>".equals(scanResult.SSID)) {
					scanResult.SSID = String.valueOf(i);
				}
			} else {
				scanResult.SSID = "unkwn";
			}
			// The key puts stronger levels first under reverseOrder, with the index separating
			// equal levels, e.g. with 10 results level -50 at index 3 gives -497, which sorts
			// ahead of -600 for level -60 at index 0.
			sortedResults.put(scanResult.level * size + i, scanResult);
		}
		// Copies the map's values back so scanResults ends in key order, and empties the scratch
		// map for the next call.
		scanResults.clear();
		Iterator<ScanResult> iterator = sortedResults.values().iterator();
		while (iterator.hasNext()) {
			scanResults.add(iterator.next());
		}
		sortedResults.clear();
	}

	/**
	 * Returns null when wifiManager is missing or the call throws. A SecurityException leaves its
	 * message in lastError for getScanError; any other failure clears lastError.
	 */
	private List<ScanResult> fetchScanResults() {
		if (wifiManager == null) {
			return null;
		}
		try {
			List<ScanResult> list = wifiManager.getScanResults();
			if (Build.VERSION.SDK_INT >= 17) {
				HashMap<String,Long> timestampMap =new HashMap<String, Long>(36);
				if (list!=null) {
					for (ScanResult scanResult : list) {
						timestampMap.put(scanResult.BSSID, scanResult.timestamp);
					}
				}
				// Because the whole map is compared, lastScanMillis stays put when the platform
				// returns an unchanged list. getSecondsSinceScan therefore keeps growing until the
				// BSSIDs or their timestamps change.
				if(lastBssidTimestamps.isEmpty()||!lastBssidTimestamps.equals(timestampMap)) {
					lastBssidTimestamps=timestampMap;
					lastScanMillis = o000O000.OooOoO();
				}
			}
			else{
				lastScanMillis = o000O000.OooOoO();
			}

			lastError = null;
			return list;
		} catch (SecurityException e) {
			lastError = e.getMessage();
		} catch (Throwable t) {
			lastError = null;
            o0000O.OooO0oO(t,"WifiManagerWrapper","getScanResults");
		}
		return null;
	}

	public static String getScanAgeString() {
		return String.valueOf(o000O000.OooOoO() - lastResultTime);
	}

	/**
	 * Also refreshes wifiAvailable as a side effect. Once any scan has succeeded, it refuses
	 * within 4900 of lastScanTime or within 1500 of lastResultTime.
	 */
	private boolean canStartScan () {
		wifiAvailable = wifiManager != null && o000O000.OoooOOo(context);
		if (wifiAvailable && enableWifiScan) {
			if (lastScanTime != 0) {
				if (o000O000.OooOoO() - lastScanTime < 4900 || o000O000.OooOoO() - lastResultTime < 1500) {
					return false;
				}
				// the value is not used
				o000O000.OooOoO();
			}
			return true;
		}
		return false;
	}

	/**
	 * Calls startScan only when canStartScan passes and at least 4900 has passed since
	 * lastScanStart; while Wi-Fi is the active connected network, the required gap is 9900
	 * instead.
	 */
	private void startWifiScan() {
		if (!canStartScan()) {
			return;
		}
		try {
			boolean res=false;
			long elapsed = o000O000.OooOoO() - lastScanStart;
			if (elapsed >= 4900) { // 限流
				if (connectivityManager == null) {
                    connectivityManager = (ConnectivityManager) o000O000.OooO(context,
                            Context.CONNECTIVITY_SERVICE);
            	}
				if (!isWifiNetworkActive(connectivityManager)||elapsed>=9900) {
					// On API 28 and later, after two attempts, the gap since lastScanStart must
					// also reach the interval. With scanIntervalMs 10000 and an elapsed 9950, the
					// scan is skipped.
					if ((scanAttempts <= 1) || Build.VERSION.SDK_INT < 28 || elapsed >= ((scanIntervalMs != 30000) ? scanIntervalMs : (o000OO.Oooo00o() != -1L ? o000OO.Oooo00o() : 30000)))
					{
						if(wifiManager!= null){
							lastScanStart = o000O000.OooOoO();
							if (scanAttempts < 2) {
								++scanAttempts;
							}
							res=wifiManager.startScan();
						}
					}
				}
			}
			// lastScanTime moves only on a successful request, so a refused startScan does not
			// trigger canStartScan's throttle.
			if (res){
				lastScanTime = o000O000.OooOoO();
			}
		} catch (final Throwable t) {
            o0000O.OooO0oO(t,"WifiManager","wifiScan");
        }
	}

	/**
	 * With true and canStartScan passing, a call that comes 10000 or more after the previous
	 * update clears old results and blocks the thread for up to 20 polls of 150 ms, waiting for
	 * lastResultTime to change. With false it only requests a scan. Either way it then fetches any
	 * pending list, drops results older than 20000, falls back to a direct fetch when nothing is
	 * left, and runs processScanResults.
	 */
	public final void updateScan(boolean paramBoolean) {
		if (paramBoolean) {
			if(canStartScan()){
				long l2=o000O000.OooOoO();
				if (l2 - lastUpdateTime >=10000) {//超时刷洗
					scanResults.clear();
					lastListTime = lastResultTime;
				}
				startWifiScan();
				if(l2-lastUpdateTime >=10000) {
					int i=0;
					// The loop itself never changes lastResultTime; it ends early only when
					// something else, such as refreshScanTime, updates it.
					while (i < 20) {//最多3s
						if (lastResultTime != lastListTime) {
							break;
						}
						try {
							Thread.sleep(150);
						} catch (Throwable localThrowable1) {
						}
						i++;
					}
				}
			}
		}
		else{
			//先触发wifi更新
			startWifiScan();
		}
		// Within updateScan, bool becomes true only on the direct fetch below, the one path here
		// where processScanResults may rebuild recordList.
		boolean bool=false;
		if(stateChanged)
		{
			stateChanged=false;
			clearCache();
		}
		if(lastListTime!= lastResultTime) {//扫描结果列表有更新
			List<ScanResult> list = null;
			try {
				list = fetchScanResults();
			} catch (Throwable th) {
				o0000O.OooO0oO(th, "WifiManager", "updateScanResult");
			}
			lastListTime = lastResultTime;
			if (list != null) {
				scanResults.clear();
				scanResults.addAll(list);
			} else {
				scanResults.clear();
			}
		}
		if (o000O000.OooOoO() - lastResultTime > 20000) {//不能长时间采用十几秒前的wifi
			this.scanResults.clear();
		}
		lastUpdateTime=o000O000.OooOoO();
		//下面说明list无有效数据，单独再取一次并刷新结果
		if(this.scanResults.isEmpty()) {
			// Setting lastResultTime before the fetch marks this list as fresh, so the next call
			// measures its 20000 check from this moment.
			lastResultTime=o000O000.OooOoO();
			List<ScanResult> list= fetchScanResults();
			if (list!=null){
				this.scanResults.addAll(list);
				bool=true;
			}
		}
		processScanResults(bool);
	}

	/**
	 * Without forceMode this returns the current list unchanged; forceScan is what turns on
	 * refreshing here.
	 */
	public final ArrayList<o00000O> getWifiRecords() {
        if(forceMode) {
            updateScan(true);
        }
		return recordList;
	}

    public final void setCallback(o0000 callback) {
        this.callback = callback;
    }

	/**
	 * Acts only when the argument is true, o000OO.Oooo00O() is true, alwaysScan is set,
	 * wifiManager and context exist, and o000O000.Oooo0() exceeds 17. It reads the global
	 * wifi_scan_always_enabled value through o0000OO0.OooO0Oo and writes 1 only when it reads 0;
	 * any failure is logged and ignored.
	 */
	public final void enableAlwaysScan(boolean paramBoolean) {
		if(!o000OO.Oooo00O()||!this.alwaysScan || wifiManager == null)
            return;
        if (this.context == null) {
            return;
        }
        if (paramBoolean){
            if (o000O000.Oooo0()<=17)
                return;

            ContentResolver localContentResolver = this.context.getContentResolver();

			Object[] args={localContentResolver, "wifi_scan_always_enabled"};
			Class[] types={ContentResolver.class,String.class};
			try{
				int i=((Integer)o0000OO0.OooO0Oo("android.provider.Settings$Global", "getInt",args, types)).intValue();
				if (i == 0)
				{

					args=new Object[]{localContentResolver, "wifi_scan_always_enabled", 1};
					types =new Class[]{ContentResolver.class,String.class,int.class};
					o0000OO0.OooO0Oo("android.provider.Settings$Global", "putInt",args, types);
				}
			}catch(Throwable th){
                o0000O.OooO0oO(th,"WifiManagerWrapper","enableWifiAlwaysScan");
			}
        }
	}

	/**
	 * Intervals below 10000 are raised to 10000, so a request of 5000 stores 10000. Passing
	 * exactly 30000 leaves startWifiScan on the interval from o000OO.
	 */
	public final void setConfig(boolean paramBoolean1, boolean paramBoolean2,
                          boolean paramBoolean3, long paramLong) {
		this.enableWifiScan = paramBoolean1;
		this.showUnknownSsid = paramBoolean2;
        this.alwaysScan = paramBoolean3;
		if (paramLong < 10000) {
			this.scanIntervalMs = 10000;
			return;
		}
		this.scanIntervalMs = paramLong;
	}

	/**
	 * The argument is a ConnectivityManager despite its name. A null one throws inside the try and
	 * yields false, and a missing wifiManager also gives false.
	 */
	public final boolean isWifiNetworkActive(ConnectivityManager paramContext) {
		if (wifiManager == null) {
			return false;
		}
		try {
			NetworkInfo networkInfo = paramContext.getActiveNetworkInfo();
			//wifi连接
			return o000O000.OooO0oO(networkInfo) == ConnectivityManager.TYPE_WIFI && isValidConnection(wifiManager.getConnectionInfo());
		} catch (final Throwable t) {
            o0000O.OooO0oO(t,"WifiManagerWrapper","wifiAccess");
        }
		return false;
	}

	public final WifiInfo getConnectionInfo() {
		try {
			if (wifiManager != null) {
				return wifiManager.getConnectionInfo();
			}
		} catch (final Throwable t) {
            o0000O.OooO0oO(t,"WifiManagerWrapper","getConnectionInfo");
        }
		return null;
	}

	public final String getScanError() {
		return this.lastError;
	}

	/**
	 * Fetches and processes at once without requesting a scan; if the fetch returns null, the
	 * previous scanResults are processed again. forceMode stays set, so later getWifiRecords calls
	 * run updateScan(true).
	 */
	public final void forceScan() {
		try {
            forceMode = true;
            List<ScanResult> list= fetchScanResults();
            if (list != null) {
                scanResults.clear();
                scanResults.addAll(list);
            }
            processScanResults(true);
		} catch (Throwable th) {
		}
	}

	/**
	 * Returns a new list on each call, so callers can change it without touching scanResults; the
	 * ScanResult objects themselves are the same references.
	 */
	public final ArrayList<ScanResult> getScanResultsCopy() {
		if (this.scanResults == null) {
			return null;
		}
		ArrayList<ScanResult> scanResults = new ArrayList<ScanResult>();
		if (!this.scanResults.isEmpty()) {
			scanResults.addAll(this.scanResults);
		}
		return scanResults;
	}

	public final void clearCache() {
		this.cachedWifiInfo = null;
		this.scanResults.clear();
	}

	public final void notifyUpdate() {
		lastNotifyTime = System.currentTimeMillis();
        if (callback != null) {
            callback.OooOO0o();
        }
	}

    public final void checkWifiState() {
        if (wifiManager==null)
            return;
        int wifiState= WifiManager.WIFI_STATE_UNKNOWN;
        try {
            wifiState=wifiManager!=null?wifiManager.getWifiState():WifiManager.WIFI_STATE_UNKNOWN;
        } catch (Throwable t) {
            o0000O.OooO0oO(t,"Aps","onReceive part");
        }
        if (this.scanResults == null) {

            this.scanResults = new ArrayList<ScanResult>();
        }
        // WIFI_STATE_DISABLING, WIFI_STATE_DISABLED and WIFI_STATE_UNKNOWN (0, 1 and 4) mark the
        // state as changed. A failing getWifiState leaves the unknown value and so also marks it.
        if (wifiState == 0 || wifiState == 1 || wifiState == 4) {
            this.stateChanged = true;
        }
    }

	/**
	 * Moves lastResultTime forward only if it is more than 4900 behind, so repeated calls inside
	 * that window do not signal another new list to updateScan.
	 */
	public final void refreshScanTime() {
		if (this.wifiManager == null) {
			return;
		}
		//4.9s超时刷新
		if (o000O000.OooOoO() - lastResultTime > 4900) {
			lastResultTime = o000O000.OooOoO();
		}
	}

	public final WifiInfo refreshConnectionInfo() {
		this.cachedWifiInfo = getConnectionInfo();
		return this.cachedWifiInfo;
	}

    public boolean noAccessPoint;
    public StringBuilder summaryBuilder;
	/**
	 * Builds one "#bssid,nb" entry per result and marks the connected BSSID "access". With results
	 * A and B and a connection to B, the text is "#A,nb#B,access". The builder is reused, so the
	 * returned String is the only stable copy.
	 */
	public final String buildScanSummary() {
		boolean found;
        String connectedBssid;

		if (this.summaryBuilder == null) {
            this.summaryBuilder = new StringBuilder(700);
        }
			else {
            this.summaryBuilder.delete(0, this.summaryBuilder.length());
        }
		this.noAccessPoint = false;
		this.cachedWifiInfo = this.refreshConnectionInfo();
		if (isValidConnection(this.cachedWifiInfo)) {
            connectedBssid = this.cachedWifiInfo.getBSSID();
        } else {
            connectedBssid = "";
        }

        found = false;
        boolean isUnknow = false;
		for (int i = 0, size = scanResults.size(); i < size; ++i) {
            String macStr = scanResults.get(i).BSSID;
			if (!showUnknownSsid && !"<unknown ssid>".equals(scanResults.get(i).SSID)) {
                isUnknow = true;
            }
			String type = "nb";
			if (connectedBssid.equals(macStr)) {
				found = true;
				type = "access";
			}
			summaryBuilder.append(String.format(Locale.US,"#%s,%s", macStr, type));
		}
		// noAccessPoint ends true only when showUnknownSsid is off, the list is non-empty and
		// every SSID equals "<unknown ssid>".
		boolean capabilityOk = scanResults.size()==0 || isUnknow;
		if (!this.showUnknownSsid && !capabilityOk) {
            this.noAccessPoint = true;
        }

		// A connected BSSID missing from the scan list is still appended at the end as the access
		// entry.
		if (!found && !TextUtils.isEmpty(connectedBssid)) {
            this.summaryBuilder.append("#").append(connectedBssid);
            this.summaryBuilder.append(",access");
        }
		return this.summaryBuilder.toString();
	}

    public final boolean hasNoAccessPoint() {
        return this.noAccessPoint;
    }

	public final void reset() {
		this.clearCache();
		this.scanResults.clear();
	}
}
