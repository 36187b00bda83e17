/*
 * Gives the junk-clean page typed, non-null references to the views of its layout. A subclass
 * locates each view and passes it to the protected constructor, which stores it in a public final
 * field. The apk, cache and uninstall groups each have a RecyclerView, a More and a Wait icon, and
 * More, Null and SelectSize labels. The empty group has the same icons and labels but no list.
 * Page-wide views include the scan animation, the CleanProgressView for the junk size with its
 * separate unit label, the title, tvClean, tvCurrentScan and tvJunkSelectTip.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.main.widget.view.progress.CleanProgressView;
import com.airbnb.lottie.LottieAnimationView;

/** Data binding of layout fragment_clean (the junk-clean page), written as the generated one would be. */
public abstract class CleanFragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout flCleanContent;

    @NonNull
    public final FrameLayout flCleanResult;

    @NonNull
    public final FrameLayout flCleanResultParent;

    /**
     * Icons come in More and Wait pairs for each group; this class only holds them and sets no
     * visibility.
     */
    @NonNull
    public final ImageView imgApkMore;

    @NonNull
    public final ImageView imgApkWait;

    @NonNull
    public final ImageView imgCacheMore;

    @NonNull
    public final ImageView imgCacheWait;

    @NonNull
    public final ImageView imgEmptyMore;

    @NonNull
    public final ImageView imgEmptyWait;

    @NonNull
    public final ImageView imgUninstallMore;

    @NonNull
    public final ImageView imgUninstallWait;

    @NonNull
    public final LottieAnimationView lavScan;

    /**
     * risJunkSize is a CleanProgressView rather than a TextView, so code that changes it must use
     * that view's own methods.
     */
    @NonNull
    public final CleanProgressView risJunkSize;

    /**
     * Only three groups have a list: the empty group has labels and icons but no RecyclerView.
     */
    @NonNull
    public final RecyclerView rvApk;

    @NonNull
    public final RecyclerView rvCache;

    @NonNull
    public final RecyclerView rvUninstall;

    /**
     * Each group's labels follow the same three names, More, Null and SelectSize, with the group
     * name in the middle.
     */
    @NonNull
    public final TextView tvApkMore;

    @NonNull
    public final TextView tvApkNull;

    @NonNull
    public final TextView tvApkSelectSize;

    @NonNull
    public final TextView tvCacheMore;

    @NonNull
    public final TextView tvCacheNull;

    @NonNull
    public final TextView tvCacheSelectSize;

    @NonNull
    public final TextView tvClean;

    @NonNull
    public final TextView tvCurrentScan;

    @NonNull
    public final TextView tvEmptyMore;

    @NonNull
    public final TextView tvEmptyNull;

    @NonNull
    public final TextView tvEmptySelectSize;

    @NonNull
    public final TextView tvJunkSelectTip;

    /**
     * The unit sits in its own TextView apart from risJunkSize, so the number and its unit are set
     * on two different views.
     */
    @NonNull
    public final TextView tvJunkSizeUnit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUninstallMore;

    @NonNull
    public final TextView tvUninstallNull;

    @NonNull
    public final TextView tvUninstallSelectSize;

    protected CleanFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flCleanContent,
            FrameLayout flCleanResult,
            FrameLayout flCleanResultParent,
            ImageView imgApkMore,
            ImageView imgApkWait,
            ImageView imgCacheMore,
            ImageView imgCacheWait,
            ImageView imgEmptyMore,
            ImageView imgEmptyWait,
            ImageView imgUninstallMore,
            ImageView imgUninstallWait,
            LottieAnimationView lavScan,
            CleanProgressView risJunkSize,
            RecyclerView rvApk,
            RecyclerView rvCache,
            RecyclerView rvUninstall,
            TextView tvApkMore,
            TextView tvApkNull,
            TextView tvApkSelectSize,
            TextView tvCacheMore,
            TextView tvCacheNull,
            TextView tvCacheSelectSize,
            TextView tvClean,
            TextView tvCurrentScan,
            TextView tvEmptyMore,
            TextView tvEmptyNull,
            TextView tvEmptySelectSize,
            TextView tvJunkSelectTip,
            TextView tvJunkSizeUnit,
            TextView tvTitle,
            TextView tvUninstallMore,
            TextView tvUninstallNull,
            TextView tvUninstallSelectSize) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments are assigned in parameter order. Many neighbouring parameters share a type,
        // such as ImageView or TextView, so a subclass that swaps two of them compiles and
        // silently binds the wrong view.
        this.flCleanContent = flCleanContent;
        this.flCleanResult = flCleanResult;
        this.flCleanResultParent = flCleanResultParent;
        this.imgApkMore = imgApkMore;
        this.imgApkWait = imgApkWait;
        this.imgCacheMore = imgCacheMore;
        this.imgCacheWait = imgCacheWait;
        this.imgEmptyMore = imgEmptyMore;
        this.imgEmptyWait = imgEmptyWait;
        this.imgUninstallMore = imgUninstallMore;
        this.imgUninstallWait = imgUninstallWait;
        this.lavScan = lavScan;
        this.risJunkSize = risJunkSize;
        this.rvApk = rvApk;
        this.rvCache = rvCache;
        this.rvUninstall = rvUninstall;
        this.tvApkMore = tvApkMore;
        this.tvApkNull = tvApkNull;
        this.tvApkSelectSize = tvApkSelectSize;
        this.tvCacheMore = tvCacheMore;
        this.tvCacheNull = tvCacheNull;
        this.tvCacheSelectSize = tvCacheSelectSize;
        this.tvClean = tvClean;
        this.tvCurrentScan = tvCurrentScan;
        this.tvEmptyMore = tvEmptyMore;
        this.tvEmptyNull = tvEmptyNull;
        this.tvEmptySelectSize = tvEmptySelectSize;
        this.tvJunkSelectTip = tvJunkSelectTip;
        this.tvJunkSizeUnit = tvJunkSizeUnit;
        this.tvTitle = tvTitle;
        this.tvUninstallMore = tvUninstallMore;
        this.tvUninstallNull = tvUninstallNull;
        this.tvUninstallSelectSize = tvUninstallSelectSize;
    }
}
