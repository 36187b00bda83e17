/*
 * Configures a Paint for any caller that expects a PaintWrapper.PaintConfigurerCallback, by
 * passing the Paint to a static applyStyle helper on another class. The class holds no state of
 * its own beyond a shared static instance, although its public constructor still allows more
 * instances.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.graphics.Paint;

import app.ui.graphics.PaintWrapper;

public final class DefaultPaintStyle implements PaintWrapper.PaintConfigurerCallback {
  /**
   * Shared instance. The class has no instance fields that could differ, so every instance
   * configures a Paint the same way.
   */
  public static final DefaultPaintStyle instance = new DefaultPaintStyle();

  public DefaultPaintStyle() {
  }

  @Override
  public final void configure(Paint target) {
    // All styling choices live in the helper; this method only forwards the target Paint to it.
    TemperatureCurveView$PS_TempePoint_ToDay_BG$2.applyStyle(target);
  }

	public void warmupC() {
		warmupF();
		for(int i = 0; i < 46; i++) {
		}
	}
	public void warmupD() {
		warmupF();
		for(int i = 0; i < 82; i++) {
		}
	}
	public void warmupE() {
		for(int i = 0; i < 100; i++) {
		}
	}
	public void warmupF() {
		for(int i = 0; i < 50; i++) {
		}
	}
	public void warmupG() {
		for(int i = 0; i < 76; i++) {
		}
	}
	public String getDoubledSimpleNameE() {
		getDoubledSimpleNameG();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	public String getDoubledSimpleNameF() {
		getDoubledSimpleNameE();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	public String getDoubledSimpleNameG() {
		getDoubledSimpleNameE();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
}
