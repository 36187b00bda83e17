package com.brivono;

import android.os.SystemClock;
import android.util.LongSparseArray;

import app.ui.WifiScanItem;

import java.util.Iterator;
import java.util.List;

/**
 * Cell和Wifi 缓存对象查询器和缓存更新器。
 */
public final class CellAgeCache {
	private static Object instanceLock = new Object();
	private static volatile CellAgeCache instance;

	private CellAgeCache() {

	}

	public static CellAgeCache getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new CellAgeCache();
				}
			}
		}
		return instance;
	}

	private Object cellLock = new Object();
	private LongSparseArray<Entry> cellEntries = new LongSparseArray<CellAgeCache.Entry>();
	private LongSparseArray<Entry> cellEntriesSpare = new LongSparseArray<CellAgeCache.Entry>();

	private Object wifiLock = new Object();
	private LongSparseArray<Entry> wifiEntries = new LongSparseArray<CellAgeCache.Entry>();
	private LongSparseArray<Entry> wifiEntriesSpare = new LongSparseArray<CellAgeCache.Entry>();

	/**
	 * 获取当前基站信息的老化程度
	 * 
	 * @param levelUniqueId
	 *            基站的唯一ID
	 * @return 老化程度，单位：秒。
	 */
	public short getCellAgeSeconds(long levelUniqueId) {
		synchronized (cellLock) {
			return getAgeSeconds(this.cellEntries, levelUniqueId);
		}
	}

	/**
	 * 更新基站信息
	 * 
	 * @param cells
	 *            新一次的基站信息集合。
	 */
	public void updateCells(List<WifiScanItem> cells) {
		// 没有数据，则不处理
		if (cells.isEmpty()) {
			return;
		}
		// Writers and readers both lock on cellLock. The new
		// generation is built in the spare map and then swapped in. Cells missing from this scan
		// are therefore dropped, not aged.
		synchronized (cellLock) {
			// 1、增量更新
			updateEntries(cells, cellEntries, cellEntriesSpare);
			// 2、交换各组数据的引用
			LongSparseArray<Entry> tempEntries = cellEntries;
			cellEntries = cellEntriesSpare;
			cellEntriesSpare = tempEntries;
			// 3、清除备份数据
			tempEntries.clear();
		}
	}

	/**
	 * 获取wifi信息的老化程度
	 * 
	 * @param levelUniqueId
	 *            wifi的唯一ID
	 * @return 老化程度，单位：秒。
	 */
	public short getWifiAgeSeconds(long levelUniqueId) {
		synchronized (wifiLock) {
			return getAgeSeconds(this.wifiEntries, levelUniqueId);
		}
	}

	/**
	 * 更新wifi信息
	 * 
	 * @param wifis
	 *            新一次的wifi信息集合。
	 */
	public void updateWifis(List<WifiScanItem> wifis) {
		if (wifis.isEmpty()) {
			return;
		}
		synchronized (wifiLock) {
			// 1、增量更新
			updateEntries(wifis, wifiEntries, wifiEntriesSpare);
			// 2、交换各组数据的引用
			LongSparseArray<Entry> tempEntries = wifiEntries;
			wifiEntries = wifiEntriesSpare;
			wifiEntriesSpare = tempEntries;
			// 3、清除备份数据
			tempEntries.clear();
		}
	}

	/**
	 * 计算老化程度 -- 公用
	 * 
	 * @param entries
	 *            缓存的组
	 * @param levelUniqueId
	 *            层级id
	 * @return 老化程度，未变化的为负值，没有找到则为0
	 */
	private static short getAgeSeconds(LongSparseArray<Entry> entries, long levelUniqueId) {
		synchronized (entries) {
			Entry entry = entries.get(levelUniqueId);
			if (entry == null) {
				// 0 means "not cached". A cached entry never yields 0, because the age is clamped
				// to at least 1.
				return 0;
			} else {

				// 系统时间
				long systemCurrent = SystemClock.elapsedRealtime();
				// 计算老化程度
				short age = (short) Math.max(1, Math.min(Short.MAX_VALUE, (systemCurrent - entry.lastSeenMillis) / 1000));
				// A negative age marks an entry whose level has not changed since it was first
				// cached.
				if (!entry.fresh) {
					age = (short) -age;
				}
				return age;
			}
		}
	}

	/**
	 * 内部缓存结点
	 */
	public static final class Entry {
		// 新旧程度状态标志 true 表示新
		public boolean fresh;
		// 记录最后一次发现时的时间。
		public long lastSeenMillis;
		// Signal level.
		public int level;

		private Entry() {
		}
	}

	/**
	 * 根据wifi或cell结果更新 Entries
	 * 
	 * @param newEntries
	 *            待管理的wifi或cell
	 * @param sourceEntries
	 *            当前缓存的集合
	 * @param targetEntries
	 *            将要更新的集合
	 */
	private static void updateEntries(List<WifiScanItem> newEntries, LongSparseArray<Entry> sourceEntries, LongSparseArray<Entry> targetEntries) {

		// 当前系统时间
		long systemCurrent = SystemClock.elapsedRealtime();
		/**
		 * 重置状态为老化和添加缓存
		 */
		if (sourceEntries.size() == 0) {
			// 当前没有缓存，全部添加到 target 中，所有的标记为过期。
			for (WifiScanItem item : newEntries) {
				// The first scan into an empty cache marks every entry not fresh, so these report
				// negative ages until their level changes.
				Entry entry = new Entry();
				entry.level = item.getLevel();
				entry.lastSeenMillis = systemCurrent;
				entry.fresh = false;
				targetEntries.put(item.getMacKey(), entry);
			}
			return;
		} else {
			/**
			 * 标记新旧。
			 */
			for (WifiScanItem scan : newEntries) {
				// 当前层级的唯一ID
				long levelId = scan.getMacKey();
				// An existing entry with an unchanged level keeps its old timestamp and flag, so
				// its age keeps growing. The same Entry instance moves into the target map.
				Entry entry = sourceEntries.get(levelId);
				if (entry == null) {
					// 当前为空，表示需要第一次添加。
					entry = new Entry();
					entry.level = scan.getLevel();
					entry.lastSeenMillis = systemCurrent;
					// 新增目标存储状态为新
					entry.fresh = true;
				} else if (entry.level != scan.getLevel()) {
					// 强度不同
					entry.level = scan.getLevel();
					entry.lastSeenMillis = systemCurrent;
					entry.fresh = true;
				}
				// A key that appears twice in one scan keeps the entry put last.
				targetEntries.put(levelId, entry);
			}
		}
	}
}
