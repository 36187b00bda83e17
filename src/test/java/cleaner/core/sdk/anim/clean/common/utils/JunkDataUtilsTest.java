/*
 * Tests JunkDataUtils. It covers the conversion of scan entries into JunkItem lists, the selection
 * totals of JunkSelectAdapter, deletion that removes only selected items, stopping a package, and
 * the size and path helpers. Files are written under StorageRoot.getRoot(), so relative entry
 * paths resolve to real files that the deletion can remove.
 */
package cleaner.core.sdk.anim.clean.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apc.umraliliapciis.qfky.ui.JunkItem;
import app.cleaner.core.feature.clean.junk.adapter.JunkSelectAdapter;
import app.ui.CacheEntry;
import app.ui.EmptyFolderEntity;
import app.ui.ResidualDirEntry;
import app.ui.StorageRoot;

@RunWith(RobolectricTestRunner.class)
public class JunkDataUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Writes the given number of zero bytes, creating parent directories as needed, and returns
     * the file so tests can check later whether it still exists.
     */
    private static File file(String relative, int bytes) throws IOException {
        File f = new File(StorageRoot.getRoot(), relative);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    @Test
    public void entriesAreListedWithCheckboxesAndOnlySelectedFilesAreDeleted() throws Exception {
        // Sizes 300 and 700 make the totals easy to trace: 1000 when both are selected and 700
        // without the cache.
        File cache = file("cache/a.tmp", 300);
        File residual = file("gone.app/data.bin", 700);
        File empty = new File(StorageRoot.getRoot(), "empty");
        empty.mkdirs();

        List<JunkItem> items = new ArrayList<>();
        // The entry holds a relative path, and the resulting item's path equals the full file path
        // under the root.
        items.addAll(JunkDataUtils.cacheInfoToJunkEntity(Collections.singletonList(new CacheEntry("cache/a.tmp", 300))));
        // The residual entry carries no size, yet its item reports 700, which is the size of the
        // file written inside that directory.
        items.addAll(JunkDataUtils.appResidualDirToJunkEntity(Collections.singletonList(new ResidualDirEntry("Gone", "/gone.app"))));
        List<JunkItem<EmptyFolderEntity>> folders = JunkDataUtils.emptyInfoToJunkEntity(
                Arrays.asList(new EmptyFolderEntity(empty.getPath()), null));
        assertEquals(1, folders.size());
        assertEquals(cache.getPath(), items.get(0).getPath());
        assertEquals("Gone", items.get(1).getName());
        assertEquals(700, items.get(1).getJunkSize());

        JunkSelectAdapter adapter = new JunkSelectAdapter(JunkItem.JunkType.CACHE);
        long[] reported = new long[1];
        adapter.setSelectCallback(size -> reported[0] = size);
        // Items start out selected, so the adapter's total is 300 + 700 = 1000.
        adapter.setList(items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        list.measure(400, 800);
        list.layout(0, 0, 400, 800);
        assertEquals(1000, adapter.getSelectedJunkSize());
        // A size under a kilobyte is shown as whole bytes with a "B" suffix.
        assertEquals("300 B", ((TextView) list.getChildAt(0).findViewById(com.androidweather.projects.coldwarm.R.id.size_text)).getText().toString());
        list.getChildAt(0).findViewById(com.androidweather.projects.coldwarm.R.id.select_box).performClick();   // unselect the cache
        // The callback reports the new selected total: 1000 - 300 = 700.
        assertEquals(700, reported[0]);
        assertFalse(adapter.isAllSelected());

        // Deletion finishes off the test thread, so the test polls for up to 5 s until the
        // residual directory is gone.
        JunkDataUtils.deleteFileList(activity, items);
        long end = SystemClock.uptimeMillis() + 5000;
        while (residual.getParentFile().exists() && SystemClock.uptimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(residual.getParentFile().exists());
        // The unselected cache file survives the deletion.
        assertTrue(cache.exists());
    }

    @Test
    public void runningAppsAreStoppedThroughTheRunningAppsApi() {
        JunkItem<String> app = new JunkItem<String>("com.example.other").setPakName("com.example.other");
        JunkDataUtils.killPackageByPak(Collections.singletonList(app));
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow records the package as killed in the background, so the call went through
        // ActivityManager.
        assertEquals("com.example.other", shadowOf(manager).getBackgroundPackage());
        // The item's own value is unchanged.
        assertEquals("com.example.other", app.getT());
    }

    @Test
    public void emptySizeCountsOnlySelectedFoldersAndPathsJoinTheRoot() {
        // New items are selected by default, so only b needs to be deselected.
        JunkItem<EmptyFolderEntity> a = new JunkItem<EmptyFolderEntity>().setJunkSize(5);
        JunkItem<EmptyFolderEntity> b = new JunkItem<EmptyFolderEntity>().setJunkSize(7);
        b.setSelect(false);
        // Only a's 5 counts, because b is deselected.
        assertEquals(5, JunkDataUtils.getEmptyJunkDataSize(Arrays.asList(a, b)));
        String root = StorageRoot.getRoot().getAbsolutePath();
        // With or without a leading slash, the result joins the root with exactly one separator.
        assertEquals(root + "/a/b", JunkDataUtils.getFullPath("a/b"));
        assertEquals(root + "/a/b", JunkDataUtils.getFullPath("/a/b"));
    }
}
