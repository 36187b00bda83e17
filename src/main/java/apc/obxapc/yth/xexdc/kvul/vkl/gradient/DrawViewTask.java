/*
 * Bundles a point list and a target DrawView into a Runnable, so that applying the points can
 * happen later, on whatever executes or posts the task. Its run method only passes the two
 * captured values to the static DrawView.applyPoints.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import java.util.List;

public final class DrawViewTask implements Runnable {
  /**
   * Raw List, stored exactly as given. Its element type is whatever applyPoints expects.
   */
  public final List points;
  public final TemperatureCurveView.DrawView drawView;

  public DrawViewTask(List points, TemperatureCurveView.DrawView drawView) {
    this.points = points;
    this.drawView = drawView;
  }

  @Override
  public final void run() {
    // Both fields are final, so every run passes the same list and the same view.
    TemperatureCurveView.DrawView.applyPoints(this.points, this.drawView);
  }
	public void warmupH() {
		for(int i = 0; i < 98; i++) {
		}
	}
	public void warmupI() {
		for(int i = 0; i < 87; i++) {
		}
	}
	public void warmupJ() {
		for(int i = 0; i < 82; i++) {
		}
	}
	public void warmupK() {
		for(int i = 0; i < 28; i++) {
		}
	}
	public void warmupL() {
		for(int i = 0; i < 36; i++) {
		}
	}
	public String getDoubledSimpleNameH() {
		getDoubledSimpleNameJ();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	public String getDoubledSimpleNameI() {
		getDoubledSimpleNameJ();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
	public String getDoubledSimpleNameJ() {
		getDoubledSimpleNameI();
		String simpleName = getClass().getSimpleName();
		if (simpleName.isEmpty()) {
		  return simpleName;
		}
		return simpleName + simpleName;
	}
}
