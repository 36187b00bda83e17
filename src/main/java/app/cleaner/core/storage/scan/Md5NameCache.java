/*
 * Maps a hash string to a file name and locks on its inner TreeMap for every read and write.
 * FileNode fills it while listing a directory and reads it to turn a hash back into a name.
 */
package app.cleaner.core.storage.scan;

import android.text.TextUtils;

import java.util.TreeMap;

public class Md5NameCache {
    /**
     * Uses natural string order, under which a TreeMap cannot take a null key; that is why get
     * checks md5 first.
     */
    private TreeMap<String, String> mMd5Cache;

    public Md5NameCache() {
        mMd5Cache = new TreeMap<>();
    }

    public String get(String md5) {
        String v = null;
        synchronized (mMd5Cache) {
            // A null hash gives null instead of reaching the TreeMap.
            if (md5 != null)
                v = mMd5Cache.get(md5);
        }
        return v;
    }

    /**
     * Holds the same lock as get and put, so no lookup sees a half-cleared map.
     */
    public void clear() {
        synchronized (mMd5Cache) {
            mMd5Cache.clear();
        }
    }

    public String put(String md5, String name) {
        // An empty hash or name is not stored and the name itself is returned, unlike the normal
        // path, which returns the previous value or null.
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(name)) {
            return name;
        }
        synchronized (mMd5Cache) {
            return mMd5Cache.put(md5, name);
        }
    }

    public String classNameDoubledB() {
        idleSpin16();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void idleSpin16() {
        int counter = 16;
        do {
            counter--;
        } while (counter > 0);
    }

    public String classNameDoubledC() {
        classNameDoubledA();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String classNameDoubledD() {
        classNameDoubledB();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void idleSpin49() {
        int counter = 49;
        do {
            counter--;
        } while (counter > 0);
    }

    public String classNameDoubledA() {
        classNameDoubledD();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

}
