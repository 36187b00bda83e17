/*
 * Keeps one process-wide registry of weak references to chosen objects and periodically logs which
 * of them are still alive, grouped by class name. init must run once to create the singleton with
 * a WeakRefProvider, and trackObject calls made before that are silently ignored. The timer thread
 * calls snapshot, which runs collectLive under the instance lock, and track takes that same lock,
 * so registering an object and scanning the list never interleave. Because the provider builds
 * each WeakReference, collected objects drop out of the list during scans.
 */
package app.ui.graphics;

import app.util.ListUtils;

import app.ui.LogUtils2;
import app.ui.StringDecoder2;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ObjectTracker {
	
	// 单例实例
	private static ObjectTracker instance = null;
	
	private static final String logTag = StringDecoder2.decode("");
	
	// 弱引用获取者接口
	public interface WeakRefProvider {
		// 获取弱引用
		public WeakReference<Object> get(Object object);
	}
	
	// 对象信息类
	public static final class ObjectInfo {
		public String className;
		public String hash;
		
		/**
		 * Uses the simple class name and the identity hash in hex, so two equal but distinct
		 * objects still show different hashes. An anonymous class gives an empty class name.
		 */
		public ObjectInfo(Object object) {
			this.className = object.getClass().getSimpleName();
			this.hash = Integer.toHexString(System.identityHashCode(object));
		}
	}
	
	private final Timer timer = new Timer();
	private List<WeakReference<Object>> refs = new ArrayList<WeakReference<Object>>();
	private WeakRefProvider listener;
	
	private ObjectTracker(WeakRefProvider listener) {
		this.listener = listener;
		// Fixed-delay schedule: the first run comes 1000 ms after construction, and each later run
		// starts 3000 ms after the previous one ends.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				final List<String> objects = snapshot(ObjectTracker.this);

                // collectLive returns null when no tracked object is still alive, so nothing is
                // logged on those ticks.
                if (objects != null && !objects.isEmpty()) {
					LogUtils2.infoWithTag(StringDecoder2.decode(""), MessageFormat.format(StringDecoder2.decode(""), objects.size(), ListUtils.join(objects, StringDecoder2.decode(""))));
				}
			}
		}, 1000, 3 * 1000);
	}
	
	public static List snapshot(ObjectTracker instance) {
		return instance.collectLive();
	}
	
	/**
	 * Returns null when no provider was given or when the provider itself returns null. In either
	 * case track drops the object.
	 */
	private WeakReference<Object> weakRefFor(Object object) {
		if(listener != null) {
			return listener.get(object);
		}
		return null;
	}
	
	private static ObjectInfo toInfo(Object object) {
		if(object == null) {
			return null;
		}
		
		return new ObjectInfo(object);
		
	}
	
	private synchronized List<String> collectLive() {
		Object tmp;
		
		List<ObjectInfo> liveObjects = new ArrayList<ObjectInfo>();
		
		// Iterates backward so that removing index i does not shift entries not yet visited. For
		// example, with three refs where the last is cleared, index 2 is removed and indexes 1 and
		// 0 are still read correctly.
		for (int i = refs.size() - 1; i >= 0; i--) {
			tmp = refs.get(i).get();
			
			// A cleared reference means the object was collected. This is the only place where
			// refs shrinks.
			if (tmp == null) {
				refs.remove(i);
			} else {
				ObjectInfo info = toInfo(tmp);
				
				if(info != null) {
					liveObjects.add(info);
				}
			}
		}
		
		if(liveObjects.isEmpty()) {
			return null;
		}
		
		List<String> fullList = new ArrayList<String>();
		// Groups the live objects by class name. For example, A@1f, A@2b and B@3c become two
		// formatted lines: one for A listing two hashes, and one for B listing one.
		MultiMap<String, ObjectInfo> objects = new MultiMap<String, ObjectInfo>();
		
		for (ObjectInfo object : liveObjects) {
			objects.put(object.className, object);
		}
		
		for (final String key : objects.keys()) {
			final ArrayList<ObjectInfo> list = objects.get(key);
			ArrayList<String> hashList = new ArrayList<String>();
			
			for (ObjectInfo object : list) {
				hashList.add(object.hash);
			}
			
			fullList.add(MessageFormat.format(StringDecoder2.decode(""), key, ListUtils.join(hashList, StringDecoder2.decode(""))));
		}
		
		return fullList;
	}
	
	private synchronized void track(Object object) {
		final WeakReference<Object> ref = weakRefFor(object);

		if (ref != null) refs.add(ref);
	}
	
	public static final void trackObject(Object object) {
		if(instance != null) {
			instance.track(object);
		}
	}
	
	/**
	 * Throws on a second call, so the provider cannot be replaced once tracking has started.
	 */
	public static final void init(WeakRefProvider listener) {
		if(instance != null) {
			throw new RuntimeException(StringDecoder2.decode(""));
		}
			
		instance = new ObjectTracker(listener);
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
        for (int i = 0; i < 36; i++) {}
    }

    public void spinWaitB() {
        for (int i = 0; i < 55; i++) {}
    }
}
