/*
 * Holds the shared fields of one cell-tower reading (country and network codes as strings, signal
 * values, two update timestamps, an age and two flags) for concrete subclasses to extend.
 * Subclasses supply copyCell, which clone returns, and copyFrom copies every shared field from
 * another cell. The integer getters parse the code strings on each call.
 */
package com.brivono;

import app.ui.ErrorReporter;

/**
 * 基站信息
 */
public abstract class AmapCell {
	/**
	 * 移动国家码
	 */
	public String mcc = "";
	/**
	 * 移动网络号码
	 */
	public String mnc = "";
	/**
	 * 信号强度
	 */
	public int signalStrength = 99;
	/**
	 * ASU 信号等级
	 */
	public int asuLevel = Integer.MAX_VALUE;
	/**
	 * 最后更新时的系统时间（毫秒）
	 */
	public long lastUpdateSystemMills = 0;
	/**
	 * 最后更新时的UTC时间（毫秒）
	 */
	public long lastUpdateUtcMills = 0;

	/**
	 * 老化程度
	 */
	public int age = 0;
	/**
	 * 是否为主基站
	 */
	public boolean main;
	/**
	 * 是否通过新接口获取
	 */
	public boolean newApi = true;

	/**
	 * 获取移动国家码
	 * 
	 * @return 移动国家码，无法解析时为0
	 */
	public final int getMccInt() {
		// Parsed on every call, not cached, so a later change to mcc shows up at once.
		return parseIntSafely(mcc);
	}

	/**
	 * 获取移动网络号码
	 * 
	 * @return 移动网络号码，无法解析时为0
	 */
	public final int getMncInt() {
		// Leading zeros are lost in the number: "01" yields 1.
		return parseIntSafely(mnc);
	}

	/**
	 * Only the two flags are set here; the other fields keep their declared defaults, such as
	 * signalStrength 99 and asuLevel Integer.MAX_VALUE, until assigned.
	 */
	public AmapCell(boolean main, boolean newApi) {
		this.main = main;
		this.newApi = newApi;
	}

	/*
	 * 安全地将字符串转换为数字，失败时返回0
	 */
	private static int parseIntSafely(String s) {
		// Any exception from parsing, including one from a null field, is reported before falling
		// back to 0, so a 0 result cannot tell a real 0 from bad input.
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		return 0;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Goes through copyCell instead of Object.clone, so the result is whatever subclass object
		// copyCell builds.
		return this.copyCell();
	}

	/**
	 * 复制当前基站对象
	 * @return 复制后的子类对象
	 */
	public abstract AmapCell copyCell();

	/**
	 * 将基站数据复制到该基站
	 * 
	 * @param cellItem
	 *            要复制的基站对象
	 */
	public final void copyFrom(AmapCell cellItem) {
		// A null source leaves this cell unchanged; fields declared in subclasses are not copied.
		if (cellItem != null) {
			this.mcc = cellItem.mcc;
			this.mnc = cellItem.mnc;
			this.signalStrength = cellItem.signalStrength;
			this.asuLevel = cellItem.asuLevel;
			this.lastUpdateSystemMills = cellItem.lastUpdateSystemMills;
			this.lastUpdateUtcMills = cellItem.lastUpdateUtcMills;
			this.age = cellItem.age;
			this.main = cellItem.main;
			this.newApi = cellItem.newApi;
		}
	}

	@Override
	public String toString() {
		return "AmapCell{" + "mcc=" + mcc + ", mnc=" + mnc + ", signalStrength=" + signalStrength + ", asulevel=" + asuLevel + ", lastUpdateSystemMills=" + lastUpdateSystemMills + ", lastUpdateUtcMills="
				+ lastUpdateUtcMills + ", age=" + age + ", main=" + main + ", newapi=" + newApi + "}";
	}
}
