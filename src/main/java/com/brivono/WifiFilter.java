/*
 * Decides whether a new Wi-Fi scan is worth reporting for a fix and, if so, returns up to 40
 * entries, one per distinct rssi, strongest first. A scan qualifies only when scanning is enabled
 * and the scan is non-empty and recent enough for the current speed. It is then accepted on the
 * first fix, after a move beyond a speed-dependent distance, or when few access points overlap
 * with the last accepted scan. lastLocation and lastResults hold that last accepted scan, and the
 * same returned list object is reused on every call.
 */
package com.brivono;

import app.ui.LocationFix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * wifi 的扫描过滤器
 * 
 */
public final class WifiFilter {

	private LocationFix lastLocation;
	private List<WifiData> lastResults = new ArrayList<WifiData>();
	private ArrayList<WifiData> filteredResults = new ArrayList<WifiData>();

	/**
	 * 将scanResults 中的结果按信号强度降序添加到 results中，最多40条
	 * 
	 * @param results
	 *            需要排序的wifi集合
	 * @param scanResults
	 *            扫描到的结果
	 */
	private void fillTopResults(List<WifiData> results, List<WifiData> scanResults) {
		// 重置集合
		results.clear();
		// 为空直接返回不添加
		if (scanResults == null) {
			return;
		}
		// 排序之后的集合
		List<WifiData> sorted = new ArrayList<WifiData>();
		// 用hashmap 按信号强度存放，相同强度只保留一条
		Map<Integer, WifiData> rssiMap = new HashMap<Integer, WifiData>();
		for (int i = 0; i < scanResults.size(); i++) {
			WifiData wifi = scanResults.get(i);
			// Keyed by rssi, so two networks both at -60 keep only the one seen last.
			rssiMap.put(wifi.rssi, wifi);
		}
		sorted.addAll(rssiMap.values());

		// 1、根据信号强度做降序
		Collections.sort(sorted, new SignalStrengthComparator(this));
		// 最多取40条
		int size = Math.min(sorted.size(), 40);
		// 循环添加到results队列中
		for (int i = 0; i < size; i++) {
			WifiData scan = sorted.get(i);
			results.add(scan);
		}
	}

	/**
	 * Returns filteredResults or null; when the scan is not accepted, null is returned and the
	 * stored state is left as it was.
	 */
	public final List<WifiData> filter(LocationFix location, List<WifiData> newResults, boolean hasCached,
			long wifiManagerTimeMills, long systemCurrent) {
		boolean scanUpdate = false;

		// wifi扫描开启，上次扫描时间有效且足够新（速度不低于10时2000毫秒内，否则3500毫秒内），扫描结果不为空
		if (hasCached
				&& (wifiManagerTimeMills > 0
						&& systemCurrent - wifiManagerTimeMills < (location.speed >= 10.0F ? 2000 : 3500))
				&& newResults != null && newResults.size() > 0) {
			if (lastLocation == null) {
				scanUpdate = true;
			} else {
				// 距离阈值，根据GPS速度确定
				float weight = 10.0F;
				// Speed above 10 gives 200 m and above 2 gives 50 m, otherwise 10 m; a speed of
				// exactly 10 uses 50 m here but the 2000 ms freshness window above.
				if (location.speed > 10.0F) {
					weight = 200.0F;
				} else if (location.speed > 2.0F) {
					weight = 50.0F;
				}

				// 移动距离超过阈值则更新
				if (location.distanceTo(lastLocation) > weight) {
					scanUpdate = true;
				} else if (lastResults == null) {
					scanUpdate = true;
				} else {
					/********************** 基于wifi信息而判断是否移动 **********************/
					// 本次获得的WiFi条数
					int newResultCount = newResults.size();
					// 上次获得的WiFi条数
					int lastResultCount = lastResults.size();
					// The scan is accepted when twice the shared count is below half the total:
					// with 8 new and 12 old entries the total is 20, so 4 shared (8 < 10) means
					// moved and 5 shared (10) does not.
					int totalCount = newResultCount + lastResultCount;

					// 条数较多的集合和较少的集合
					List<WifiData> maxList = newResultCount > lastResultCount ? newResults : lastResults;
					List<WifiData> nonMaxList = newResultCount > lastResultCount ? lastResults : newResults;

					// 用hashmap存放较多集合中的mac地址
					Map<String, Integer> existing = new HashMap<String, Integer>(maxList.size());
					// Only MAC membership is recorded, so a MAC repeated in the smaller list is
					// counted once per occurrence.
					for (WifiData w : maxList) {
						existing.put(w.macAddress, 1);
					}

					int count = 0;
					// 统计两次扫描中共同的wifi数量
					for (WifiData scan : nonMaxList) {
						if (existing.get(scan.macAddress) != null) {
							count++;
						}
					}
					// 共同的wifi占比较低时视为已移动
					scanUpdate = count * 2.0 < totalCount * 0.5;
				}
			}
		}

		if (scanUpdate) {
			// 将回调的wifi按信号强度存放到集合中
			fillTopResults(filteredResults, newResults);
			// 将当前的扫描结果设置到上一次的缓存中
			lastResults.clear();
			// lastResults keeps the full scan, not the top-40 subset, so the next overlap check
			// compares against every network seen.
			lastResults.addAll(newResults);
			// 将当前定位信息赋值
			lastLocation = location;
		}

		return scanUpdate ? filteredResults : null;
	}
}
