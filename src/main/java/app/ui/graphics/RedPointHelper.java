/*
 * Controls a badge view's visibility through a pluggable rule and action. The rule decides whether
 * the badge should show and how to mark it as seen, and the action applies that decision to the
 * view. Setting either one, or clearing the rule, calls refresh, which does nothing until a rule
 * exists and falls back to VisibilityAction when no action is set. DailyRule shows the badge again
 * each UTC day based on a stored timestamp. OneTimeRule shows it until it is cleared once.
 */
package app.ui.graphics;

import android.text.format.DateUtils;
import android.view.View;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

public class RedPointHelper {

	// 规则接口
	public interface RedPointRule {
		public boolean isShow();
		
		public void clear();
	}
	
	// 显示动作
	public interface RedPointAction {
		public void apply(boolean isShow, View redPoint);
	}
	
	// 可见性操作
	public static final class VisibilityAction implements RedPointAction {
		private VisibilityAction() {}

		// 应用
		@Override
		public void apply(boolean isShow, View redPoint) {
			// Uses GONE rather than INVISIBLE, so a hidden badge takes no layout space.
			redPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
		}
	}
	
	private RedPointAction action;
	private RedPointRule rule;
	private View redPoint;
	
	public RedPointHelper(View redPoint) {
		super();
		this.redPoint = redPoint;
	}
	
	// 刷新
	private void refresh() {
		if(rule == null) {
			return;
		}
		
		if(action == null) {
			// The default action is created on the first refresh that has a rule, so a helper
			// given only a rule still toggles visibility.
			action = new VisibilityAction();
		}
		action.apply(rule.isShow(), redPoint);
	}
	
	public void clearRule() {
		if(rule == null) {
			return;
		}
		
		// clear runs before refresh so the view shows the rule's new state.
		rule.clear();
		refresh();
	}
	
	public boolean isShowing() {
		return rule.isShow();
	}
	
	// 设置动作
	public void setAction(RedPointAction action) {
		this.action = action;
		// 刷新
		refresh();
	}
	
	// 设置规则
	public void setRule(RedPointRule rule) {
		this.rule = rule;
		// 刷新
		refresh();
	}
	
	public static final class DailyRule implements RedPointRule {
		private String key;
		
		public DailyRule(String key) {
			super();
			this.key = key;
		}
		
		// 是否显示
		@Override
		public boolean isShow() {
			// A key that was never written reads as 0, which is more than a day in the past, so
			// the badge shows.
			long lastReadTime = PrefsStore.getLong(key, 0L);
			
			return !isSameDay(lastReadTime, System.currentTimeMillis());
		}
		
		// 是否是同一天
		public static boolean isSameDay(long timeStampA, long timeStampB) {
			// Example: A at 23:00 UTC and B at 01:00 UTC the next day differ by two hours and pass
			// the window check, but their day numbers differ, so they are not the same day.
			long diff = timeStampA - timeStampB;
			if((diff < DateUtils.DAY_IN_MILLIS) && (diff > -DateUtils.DAY_IN_MILLIS)) {
				return getTimeStampDay(timeStampA) == getTimeStampDay(timeStampB);
			} else {
				return false;
			}
		}
		
		// 获取时间戳中的天
		private static long getTimeStampDay(long timeStamp) {
			// Integer division gives the number of whole days since the epoch, so day boundaries
			// fall at UTC midnight rather than local midnight.
			return timeStamp / DateUtils.DAY_IN_MILLIS;
		}
		
		@Override
		public void clear() {
			// Writes the time only while the badge is showing, so clearing twice on the same day
			// keeps the first timestamp.
			if(isShow()) {
				PrefsStore.putLong(key, System.currentTimeMillis());
			}
		}
	}
	
	public static final class OneTimeRule implements RedPointRule {
		
		/**
		 * Starts as true, so a new rule shows the badge. The state lives only in this object and
		 * is not stored anywhere.
		 */
		public boolean shown = true;

		@Override
		public boolean isShow() {
			return shown;
		}

		@Override
		public void clear() {
			shown = false;
		}
	}

    public String classNameTwice() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinWait() {
        for (int i = 0; i < 28; i++) {}
    }

    public void spinWaitB() {
        for (int i = 0; i < 66; i++) {}
    }

    public void spinWaitC() {
        for (int i = 0; i < 84; i++) {}
    }
}
