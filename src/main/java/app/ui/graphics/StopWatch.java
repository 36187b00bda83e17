/*
 * Measures wall-clock milliseconds and logs them with a tag. An instance records its start time
 * when it is created and whenever reset is called, and log or logTagged report the time elapsed
 * since then. The static measure method times a single Runnable call without needing an instance.
 */
package app.ui.graphics;

import app.ui.LogUtils2;
import app.ui.StringDecoder2;

import java.text.MessageFormat;

public class StopWatch {
	
	private long startTime;
	private String tag;
	
	private StopWatch(String name) {
		this.tag = name;
		// Calls reset so a new watch starts counting immediately.
		reset();
	}
	
	public static final StopWatch create(String name) {
		return new StopWatch(name);
	}
	
	private static final void logElapsed(final long startTime, String tag) {
		// currentTimeMillis is wall-clock time, so changing the system clock during a measurement
		// changes the result and can even make it negative.
		final long elapsedTime = System.currentTimeMillis() - startTime;

		// A null tag is logged as an empty string.
		LogUtils2.infoWithTag(StringDecoder2.decode(""), MessageFormat.format(StringDecoder2.decode(""), tag == null ? "" : tag, elapsedTime));
	}
	
	public static final void measure(String tag, Runnable runnable) {
		final long startTime = System.currentTimeMillis();
		// A null runnable is skipped, but an elapsed time close to zero is still logged.
		if (runnable != null) {
			runnable.run();
		}
		logElapsed(startTime, tag);
	}
	
	public void log() {
		// Passing null makes logTagged use the watch's own name on its own.
		logTagged(null);
	}
	
	public void logTagged(String tag) {
		if(tag == null) {
			logElapsed(startTime, this.tag);
		} else {
			// A non-null tag is combined with the watch name through the format pattern. Since
			// logging never resets the start time, one watch can log several labelled checkpoints
			// that all count from the same start.
			logElapsed(startTime, MessageFormat.format(StringDecoder2.decode(""), this.tag, tag));
		}
	}
	
	public void reset() {
		startTime = System.currentTimeMillis();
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
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinWait() {
        for (int i = 0; i < 23; i++) {}
    }

    public void spinWaitB() {
        for (int i = 0; i < 5; i++) {}
    }
}
