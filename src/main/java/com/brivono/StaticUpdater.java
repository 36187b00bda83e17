/*
 * Queues cache work on the CoreUtils executor. Single records and batches are turned into bytes
 * and saved through OfflineCacheStore under a random key. A static-update task fills in the
 * missing parts of a configuration object and then calls OfflineCacheStore.loadCache. Record
 * writes inside tasks run under the StaticUpdater class lock, the same lock that the synchronized
 * submit and configure methods take. configure sets the update flag and maximum cache size that
 * are read when the update source is first built.
 */
package com.brivono;

import android.content.Context;
import android.text.TextUtils;

import app.ui.BaseTransport;
import app.ui.BufferingStream;
import app.ui.HttpSource;
import app.ui.LocationRecord;
import app.ui.PassThroughCodec;
import app.ui.TransportWrapper;
import app.ui.UpdatePolicy;
import app.ui.UpdateSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class StaticUpdater {

	private static WeakReference<LocationRecord> cachedConfig;

	/**
	 * configure keeps this at zero or above; it is multiplied by 1024 when passed to UpdatePolicy.
	 */
	private static int maxCacheKb;
	private static int minCacheKb = 20;
	// 是否打开更新
	public static boolean updateEnabled;
	public static int staticCacheKb = 20;

	public static int getMinCacheKb() {
		return minCacheKb;
	}

	public static int getMaxCacheKb() {
		return maxCacheKb;
	}

	/**
	 * Runs one of three actions chosen at construction; the action constants are plain ints, so
	 * any other value makes run do nothing.
	 */
	public final static class RecordTask implements Runnable {

		public static int ACTION_ADD_RECORD = 1;
		public static int ACTION_APPEND_BATCH = 2;
		public static int ACTION_STATIC_UPDATE = 3;

		private Context context;
		private BinaryRecord record;
		private List<BinaryRecord> records;
		// 动作
		private int action;

		public RecordTask(Context context, int action) {
			this.context = context;
			this.action = action;
		}

		public RecordTask(Context context, int action, BinaryRecord record) {
			this(context, action);
			this.record = record;
		}

		public RecordTask(Context context, int action, List<BinaryRecord> records) {
			this(context, action);
			this.records = records;
		}

		@Override
		public final void run() {

			// 分开处理
			if (this.action == ACTION_ADD_RECORD) {
				try {
					// Returns without writing when either input is null; any Throwable, including
					// an IOException from writeRecord, is logged and not rethrown.
					if (this.context == null || this.record == null)
						return;
					synchronized (StaticUpdater.class) {
						// 直接交给添加方法处理
						if (context != null && record != null)
							writeRecord(context, record.toBytes());
					}
				} catch (Throwable t) {
					CoreUtils.logError(t, "stm", "as");
				}
			} else if (this.action == ACTION_APPEND_BATCH) {
				try {
					synchronized (StaticUpdater.class) {
						if (records == null || context == null) {
							return;
						}
						// If turning any record into bytes throws, toByteArray is never reached,
						// so writeRecord is called with this empty array.
						byte[] newData = new byte[0];
						ByteArrayOutputStream bos = null;
						try {
							bos = new ByteArrayOutputStream();
							// Null entries are skipped and the rest are joined in list order with
							// no separator; records of 10 and 15 bytes give one 25-byte array.
							for (BinaryRecord r : records) {
								if (r == null)
									continue;
								// 将当前的集合以字节数组形式添加到流中
								bos.write(r.toBytes());

							}
							newData = bos.toByteArray();
						} catch (Throwable t) {
							CoreUtils.logError(t, "stm", "aStB");
						} finally {
							if (bos != null) {
								try {
									bos.close();
								} catch (Throwable t) {
									t.printStackTrace();
								}
							}
						}
						writeRecord(context, newData);
					}
				} catch (Throwable t) {
					CoreUtils.logError(t, "stm", "apb");
				}
			} else if (this.action == ACTION_STATIC_UPDATE) {
				try {
					if (this.context == null)
						return;

					// Each part of config below is built only when missing, so repeated updates
					// reuse the existing stream and update source.
					WeakReference weakRef = StaticUpdater.getCachedConfig();
					LocationRecord config = ConfigHelper.getOrCreate(weakRef);

					ConfigHelper.applyDefaults(context, config, Constants.STATIC_CONFIG, 1000,
							307200, "2");
					if (config.extras == null) {
						TransportWrapper transportWrapper = new TransportWrapper(new BaseTransport());
						HttpAdapter clientModel = new HttpAdapter(transportWrapper);
						HttpSource httpClient = new HttpSource(context, clientModel);
						config.extras = new BufferingStream(httpClient);
					}
					// 一小时刷新
					config.level = 3600000;
					// The label must be set before UpdateSource is built because it is passed to
					// that constructor.
					if (TextUtils.isEmpty(config.label)) {
						config.label = "cKey";
					}
					// Cache sizes are held in KB and converted to bytes here: the default
					// staticCacheKb of 20 becomes 20480.
					if (config.location == null) {
						config.location = new UpdateSource(context, config.level, config.label,
								config.code, new UpdatePolicy(context, StaticUpdater.updateEnabled, getMinCacheKb()
										* 1024, staticCacheKb * 1024, "staticUpdate",
										getMaxCacheKb() * 1024));
					}
					OfflineCacheStore.loadCache(config);
				} catch (Throwable t) {
					CoreUtils.logError(t, "stm", "usd");
				}
			}
		}
	}

	public StaticUpdater() {

	}

	/**
	 * The lock covers only the submission; the write happens later on the executor thread.
	 */
	public static synchronized void submitRecord(BinaryRecord record, Context context) {
		RecordTask task = new RecordTask(context, RecordTask.ACTION_ADD_RECORD, record);
		// 提交任务
		CoreUtils.getExecutor().submit(task);
	}

	/**
	 * Negative sizes are clamped, so configure(true, -5) stores 0.
	 */
	public static synchronized void configure(boolean updateEnabled, int maxCacheKb) {
		StaticUpdater.updateEnabled = updateEnabled;
		StaticUpdater.maxCacheKb = Math.max(0, maxCacheKb);
	}

	public static synchronized void submitRecords(List<BinaryRecord> records, Context context) {
		// An empty list returns without queuing anything. A null list throws here and the error is
		// swallowed, so a task is still queued, and its run returns at once because records is
		// null.
		try {
			if (records.size() == 0)
				return;
		} catch (Throwable t) {
		}
		RecordTask task = new RecordTask(context, RecordTask.ACTION_APPEND_BATCH, records);
		CoreUtils.getExecutor().submit(task);
	}

	// 写入字节数组
	public static void writeRecord(Context context, byte[] data) throws IOException {

		String storeKey;
		LocationRecord config = ConfigHelper.getOrCreate(cachedConfig);

		ConfigHelper.applyDefaults(context, config, Constants.STATIC_CONFIG, 1000,
				307200, "2");
		if (config.cellSignal == null) {
			config.cellSignal = new PassThroughCodec();
		}
		// The key is a random number below 100 followed by System.nanoTime; 42 and 123456789 give
		// "42123456789", which makes two writes unlikely to share a key.
		Random random = new Random();
		// 随机生成存储键
		storeKey = Integer.toString(random.nextInt(100)) + Long.toString(System.nanoTime());
		// Failures from saveCache are logged and not passed on to the caller.
		try {
			// 存储缓存
			OfflineCacheStore.saveCache(storeKey, data, config);
		} catch (Throwable t) {
			CoreUtils.logError(t, "stm", "wts");
		}
	}

	public static WeakReference getCachedConfig() {
		return cachedConfig;
	}

	/**
	 * Not synchronized, unlike the record submitters; the task reads updateEnabled and the cache
	 * sizes only when it runs.
	 */
	public static void submitStaticUpdate(Context context) {
		RecordTask task = new RecordTask(context, RecordTask.ACTION_STATIC_UPDATE);
		// 提交任务
		CoreUtils.getExecutor().submit(task);
	}
}
