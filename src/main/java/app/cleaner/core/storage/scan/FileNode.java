/*
 * Lists one directory lazily and remembers two things for each child: a child node keyed by name,
 * and a hash of the lowercased name mapped back to the real name. enumDir fills both. findSubItem
 * and getFileName4md5 call it on first use, so callers can ask for a child by name or by hash
 * without listing the directory themselves. Child nodes start unlisted and list their own
 * directory only when something queries them.
 */
package app.cleaner.core.storage.scan;

import java.io.File;
import java.util.TreeMap;

public class FileNode {
    public static final String SdCardRootPath = "/storage/emulated/0";
    /**
     * Case-insensitive map, created with the first child, so "DCIM" and "dcim" find the same node;
     * a later child differing only in case replaces the earlier one.
     */
    private TreeMap<String, FileNode> mSubPaths;
    private boolean isDir;
    private String path;
    /**
     * Set only after a directory was listed; for a path that is not a directory it stays false,
     * and every later call checks the disk again.
     */
    private volatile boolean isEnum;
    private Md5NameCache mMd5Cache = new Md5NameCache();

    public FileNode(String path) {
        this.path = path;
    }


    public void idleSpin78() {
        int counter = 78;
        do {
            counter--;
        } while (counter > 0);
    }

    public String classNameDoubled() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    //枚举目录
    public void enumDir() {
        // Once listed, the node never refreshes, so files created afterwards are not seen through
        // it.
        if (isEnum) {
            return;
        }

        File dir = new File(path);
        isDir = dir.isDirectory();
        if (!isDir) {
            return;
        }
        // listFiles returns null when the directory can't be read; the node then counts as listed
        // with no children.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                addSubPath(file);
                final String filename = file.getName();
                String md5 = getDirQueryMd5(filename);
                synchronized (mMd5Cache) {
                    mMd5Cache.put(md5, filename);
                }
            }
        }
        isEnum = true;
    }

    public void idleSpin55() {
        int counter = 55;
        do {
            counter--;
        } while (counter > 0);
    }

    //查找子路径
    public FileNode findSubItem(String path) {
        // Listing happens under this node's lock so two threads don't enumerate it and fill
        // mSubPaths at once.
        synchronized (this) {
            if (!isEnum) {
                enumDir();
            }
        }

        FileNode node = null;
        synchronized (this) {
            // A path that is not a directory gives null, and the name lookup ignores case because
            // of the map's comparator.
            if (!isDir || !isEnum) {
                return null;
            }
            if (mSubPaths != null) {
                node = mSubPaths.get(path);
            }
        }
        return node;
    }

    //根据md5查找文件名
    public String getFileName4md5(String md5) {
        // For a path that is not a directory nothing is cached, so every hash returns null.
        if (!isEnum) {
            enumDir();
        }
        String filename = mMd5Cache.get(md5);
        return filename;
    }

    private String getDirQueryMd5(String str) {
        // The hash covers the lowercased name plus a fixed suffix, so a lookup by hash ignores the
        // case of the real name.
        return Md5Utils.getMD5(str.toLowerCase() + "ijinshan");
    }

    //添加子路径
    private boolean addSubPath(File path) {
        // The child node stores only its path; it lists its own directory when something asks it
        // for a child.
        FileNode node = new FileNode(path.getPath());
        synchronized (this) {
            if (mSubPaths == null) {
                mSubPaths = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            }
            mSubPaths.put(path.getName(), node);
        }
        return true;
    }

    public void idleSpin22() {
        int counter = 22;
        do {
            counter--;
        } while (counter > 0);
    }

    public void idleSpin7() {
        int counter = 7;
        do {
            counter--;
        } while (counter > 0);
    }

}
