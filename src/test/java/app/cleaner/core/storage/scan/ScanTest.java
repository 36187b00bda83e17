/*
 * Exercises the storage scanning helpers on Robolectric's file system and databases.
 * FileScanManager walks a folder tree, reports completion through an observable, fills its file
 * and empty-folder lists, and deletes files or whole folders. AppDirHelper finds folders left by
 * apps that are not installed, using rows written straight into AppDirDataBase. The remaining
 * tests cover resolving MD5-coded folder names through FileNode, Md5NameCache and PathResolver,
 * and SqliteHelper mapping query columns onto bean fields by name.
 */
package app.cleaner.core.storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.toolkit.core.storage.appdir.database.impl.AppDirDataBase;
import app.ui.EmptyFolderEntity;
import app.ui.FileItem;
import app.ui.StorageRoot;
import common.AppDirEntry;
import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates the folder and its parents under the storage root; the result of mkdirs is ignored,
     * so a folder that already exists is fine.
     */
    private static File mkdirs(String relative) {
        File dir = new File(StorageRoot.getRoot(), relative);
        dir.mkdirs();
        return dir;
    }

    @Test
    public void scanFillsTheFileItemsAndReportsDoneThenDeletes() throws Exception {
        File top = mkdirs("scan");
        assertTrue(new File(mkdirs("scan/docs/deep"), "a.txt").createNewFile());
        assertTrue(new File(top, "b.txt").createNewFile());
        // This folder holds no file, so it must show up in the path item list rather than the file
        // list.
        mkdirs("scan/empty");

        FileScanManager manager = FileScanManager.getInstance(context);
        boolean[] done = new boolean[1];
        // collectFiles emits true when the walk is done; the loop idles the main looper for up to
        // 5 seconds in case the result is delivered there.
        manager.collectFiles(top).subscribe(result -> done[0] = result);
        long end = SystemClock.uptimeMillis() + 5000;
        while (!done[0] && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        List<String> files = paths(manager.getFileItemList());
        // Two files, docs/deep/a.txt and b.txt; folders are not counted as file items.
        assertEquals(2, files.size());
        assertTrue(files.contains(new File(top, "b.txt").getPath()));
        assertEquals(new File(top, "empty").getPath(), manager.getPathItemList().get(0).path);

        // deleteFiles emits one result per path, so two paths give [true, true].
        assertEquals(Arrays.asList(true, true), manager.deleteFiles(files).toList().blockingGet());
        assertFalse(new File(top, "b.txt").exists());
        // After a.txt is gone, docs still holds the deep folder, and deleteFile must remove both.
        assertTrue(manager.deleteFile(new File(top, "docs").getPath()).blockingFirst());   // a folder goes with its files
        assertFalse(new File(top, "docs").exists());
    }

    @Test
    public void scanningTheAndroidFolderItselfStillReportsDone() throws Exception {
        // The manager's Android folder is fixed when it is built, so build it for this test's storage.
        Field instance = FileScanManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        mkdirs("Android/data");
        mkdirs("Android/obb");
        boolean[] done = new boolean[1];
        FileScanManager.getInstance(context).collectFiles(mkdirs("Android")).subscribe(result -> done[0] = result);
        // done is read right after subscribe, with no looper idling, so for this folder the result
        // must arrive synchronously.
        assertTrue(done[0]);
    }

    /**
     * Copies each item's path into a list of the same size and order.
     */
    private static List<String> paths(List<FileItem> items) {
        String[] paths = new String[items.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = items.get(i).path;
        }
        return Arrays.asList(paths);
    }

    @Test
    public void residualFoldersAreThoseOfUninstalledAppsThatStillExist() {
        mkdirs("gone/cache");
        SQLiteDatabase db = AppDirDataBase.getInstance(context).getWritableDatabase();
        insert(db, context.getPackageName(), "Self", "/gone/cache");   // installed: not residual
        insert(db, "com.example.gone", "Gone", "/gone/cache");
        insert(db, "com.example.never", "Never", "/never");            // folder missing
        Utils.init(RuntimeEnvironment.getApplication());   // what blankj's helpers find on a device by themselves
        // The timeout turns a scan that never emits into a failure after 5 seconds instead of a
        // hung test.
        Observable<List<AppDirEntry>> scan = AppDirHelper.scanAll(context).timeout(5, TimeUnit.SECONDS);
        assertEquals(1, scan.blockingFirst().size());
        List<AppDirEntry> residual = scan.blockingFirst();   // a second scan starts from an empty list
        assertEquals(1, residual.size());
        assertEquals("Gone", residual.get(0).info.appName);
        // queryByPackage returns the row even though that package's folder is missing, unlike
        // scanAll.
        assertEquals(1, AppDirHelper.queryByPackage(context, "com.example.never").blockingFirst().size());
    }

    /**
     * Writes a row straight into the app-folder table with its package, display name and path.
     */
    private static void insert(SQLiteDatabase db, String pkg, String name, String path) {
        ContentValues values = new ContentValues();
        values.put("package_name", pkg);
        values.put("app_name", name);
        values.put("path", path);
        db.insert(AppDirDataBase.TABLE, null, values);
    }

    @Test
    public void md5CodedNamesResolveToTheRealNamesIgnoringCase() {
        File root = mkdirs("coded");
        mkdirs("coded/Tencent");
        FileNode node = new FileNode(root.getPath());
        // The coded name is the MD5 of the lower-cased folder name followed by a fixed suffix, and
        // getFileName4md5 maps it back to the folder's real spelling.
        assertEquals("Tencent", node.getFileName4md5(Md5Utils.getMD5("tencent" + "ijinshan")));
        // findSubItem compares names without regard to case, so an all-capitals name still finds
        // the folder.
        assertTrue(node.findSubItem("TENCENT") != null);
        assertNull(node.getFileName4md5(null));
        Md5NameCache cache = new Md5NameCache();
        assertEquals("x", cache.put("", "x"));   // an empty hash is not stored
        assertNull(cache.get(""));

        // This resolver's decode always returns false; getPath still gives null for an empty input
        // and an empty string for a hash with a suffix that matches nothing.
        PathResolver resolver = new PathResolver() {
            @Override
            public boolean decode(FileChain fileChain) {
                return false;
            }
        };
        assertNull(resolver.getPath(""));
        assertEquals("", resolver.getPath(Md5Utils.getMD5("nothing-here") + "+x"));
    }

    /**
     * Bean fields are matched to columns by name; the table's other column has no field here and
     * is left out.
     */
    public static class Row {
        String name;
        int count;
    }

    /**
     * Checks that an INTEGER beyond the int range fills a long field and a REAL fills a boxed
     * Double.
     */
    public static class SizedRow {
        long size;
        Double ratio;
    }

    @Test
    public void sqliteRowsAreReadIntoBeansByColumnName() {
        SqliteHelper helper = new SqliteHelper(new File(context.getCacheDir(), "rows.db").getPath());
        assertTrue(helper.openDataBase());
        helper.execSql("CREATE TABLE t (name TEXT, count INTEGER, other TEXT)");
        helper.execSql("INSERT INTO t VALUES ('a', 2, 'x'), ('b', 5, 'y')");
        // Rows come back in query order, so row 1 is b with count 5.
        List<Row> rows = helper.queryDatas("SELECT * FROM t ORDER BY name", Row.class);
        assertEquals(2, rows.size());
        assertEquals("b", rows.get(1).name);
        assertEquals(5, rows.get(1).count);
        // With String as the target type, each row gives the value of its single column.
        assertEquals(Arrays.asList("x", "y"), helper.queryDatas("SELECT other FROM t ORDER BY name", String.class));
        // A query that matches nothing yields an empty list.
        assertTrue(helper.queryDatas("SELECT * FROM t WHERE count > 9", Row.class).isEmpty());

        helper.execSql("CREATE TABLE s (size INTEGER, ratio REAL)");
        helper.execSql("INSERT INTO s VALUES (5000000000, 0.5)");
        List<SizedRow> sized = helper.queryDatas("SELECT * FROM s", SizedRow.class);
        // 5000000000 is above Integer.MAX_VALUE (2147483647), so it only survives when read as a
        // long.
        assertEquals(5000000000L, sized.get(0).size);
        assertEquals(0.5, sized.get(0).ratio, 0);
        helper.closeDataBase();
    }
}
