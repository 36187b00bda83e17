/*
 * Turns an encoded path of up to three "+"-separated parts into a real path under the shared
 * storage root. The first two parts are name hashes, resolved through a FileNode tree rooted at
 * that root; the third is appended as plain text. Subclasses supply decode.
 */
package app.cleaner.core.storage.scan;

import android.text.TextUtils;

import java.io.File;

/**
 * 路径解析
 */
public abstract class PathResolver {
    public abstract boolean decode(FileChain fileChain);

    /**
     * One tree per resolver; each node lists its directory only once, so names added on disk later
     * are not found through it.
     */
    private FileNode mRootItem = new FileNode(FileNode.SdCardRootPath);

    public String SEPARATOR_DOUBLE = "//";

    //获取原始路径
    private String getOriString(String path_dir, String md5) {
        FileNode pathItem = null;
        // "/" means the root itself; any other value is looked up as a direct child of the root,
        // so only one folder level can be named here.
        if (File.separator.compareTo(path_dir) == 0) {
            pathItem = mRootItem;
        } else {
            pathItem = mRootItem.findSubItem(path_dir);
        }
        if (pathItem == null) {
            return null;
        }
        String ret = null;
        // getFileName4md5 takes no lock itself; holding the node's lock here pairs with
        // findSubItem's lock on the same node, so the node is not listed by two threads at once.
        synchronized (pathItem) {
            String name = pathItem.getFileName4md5(md5);
            if (!TextUtils.isEmpty(name)) {
                ret = name;
            }
        }
        return ret;
    }

    /**
     * 返回解析后的目录路径，是文件时返回null
     *
     * @param path_dir 以+分隔的路径
     * @return 目录路径
     */
    public String getDirPath(String path_dir) {
        String fPath = getPath(path_dir);
        // Both a null result and the "" used for an unresolvable path end here as null.
        if (TextUtils.isEmpty(fPath)) {
            return null;
        }
        File file = new File(getFullPath(fPath));
        // Directories and paths that don't exist both return fPath; only an existing regular file
        // gives null.
        if (!file.isFile()) {
            return fPath;
        }
        return null;
    }

    /**
     * 返回绝对路径
     *
     * @param path 相对路径
     * @return 绝对路径
     */
    public String getFullPath(String path) {
        // Example: "DCIM/Camera" becomes "/storage/emulated/0/DCIM/Camera".
        return FileNode.SdCardRootPath + File.separator + path;
    }

    /**
     * 按+分段：前两段按md5查找真实名称，第三段原样拼接
     *
     * @param path 以+分隔的路径
     * @return 解析后的路径，输入为空时返回null，无法解析时返回空串
     */
    public String getPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String path1 = null;
        String path2 = null;
        String path_left = null;
        // Example: "h1+h2+x/y.jpg" gives path_left "h1", path1 "h2" and path2 "x/y.jpg"; "h1"
        // alone leaves path1 and path2 null.
        int splitpos = path.indexOf('+');
        if (-1 == splitpos) {
            path_left = path;
        } else {
            path_left = path.substring(0, splitpos);

            splitpos++;
            int pos = path.indexOf('+', splitpos);
            if (-1 == pos) {
                path1 = path.substring(splitpos);
            } else {
                path1 = path.substring(splitpos, pos);
                pos++;
                path2 = path.substring(pos);
            }
        }
        // Resolves the first hash against the root's children; the name found is the folder
        // searched for the second hash.
        String nextpath = getOriString(File.separator, path_left);
        String subpath = null;
        if (nextpath != null && path1 != null) {
            subpath = getOriString(nextpath, path1);
        }

        if (TextUtils.isEmpty(nextpath)) {
            return "";
        }
        // If a second hash was given but matched nothing, the path counts as unresolvable and ""
        // is returned rather than a shorter path.
        if (TextUtils.isEmpty(subpath) && !TextUtils.isEmpty(path1)) {
            return "";
        }
        if (!TextUtils.isEmpty(subpath)) {
            nextpath = nextpath + File.separator + subpath;
        }
        // Example: with h1 resolving to "DCIM" and h2 to "Camera", the result is
        // "DCIM/Camera/x/y.jpg".
        if (!TextUtils.isEmpty(path2)) {
            nextpath = nextpath + File.separator + path2;
        }
        return nextpath;
    }

    public String classNameDoubledC() {
        classNameDoubledD();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String classNameDoubledD() {
        classNameDoubledA();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String classNameDoubledA() {
        idleSpin13();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void idleSpin13() {
        int counter = 13;
        do {
            counter--;
        } while (counter > 0);
    }

    public String classNameDoubledB() {
        classNameDoubledC();      // 冗余代码
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void idleSpin75() {
        int counter = 75;
        do {
            counter--;
        } while (counter > 0);
    }

}
