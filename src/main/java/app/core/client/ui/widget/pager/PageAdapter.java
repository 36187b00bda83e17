/*
 * Shows and hides one fragment per page position inside a container view, batching the changes
 * into a single pending fragment transaction. showPage and hidePage look a page up by a tag built
 * from the container id and the position. They queue add, show or hide operations and lifecycle
 * caps on a lazily begun transaction, and nothing takes effect until commitTransaction runs.
 * Subclasses supply new pages through createFragment, which is reached only when no fragment with
 * that tag is found.
 */
package app.core.client.ui.widget.pager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.ui.StringDecoder2;

public abstract class PageAdapter {

    private FragmentManager fragmentManager;

    /**
     * Pending transaction shared by showPage and hidePage; it is null when nothing is queued and
     * is reset to null after each commit.
     */
    private FragmentTransaction transaction;

    public PageAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * showPage and hidePage both build the tag this way, so a later lookup with the same container
     * id and position finds the fragment added earlier instead of creating another.
     */
    public static String makeFragmentTag(int viewId, long id) {
        return StringDecoder2.decode("") + viewId + StringDecoder2.decode("") + id;
    }

    /**
     * Reusing one transaction lets a show and a hide queued back to back be committed together.
     */
    private FragmentTransaction getTransaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    /**
     * The container argument is not read. Committing now applies the queued work synchronously,
     * and the state-loss variant does not throw if the host state was already saved. Clearing the
     * field makes the next getTransaction begin a fresh transaction rather than reuse the
     * committed one. With nothing queued, this does nothing.
     */
    public void commitTransaction(@NonNull ViewGroup container) {
        if (transaction != null) {
            transaction.setReorderingAllowed(true);
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    /**
     * 返回相应位置的fragment
     */
    public abstract Fragment createFragment(int position);

    public void showPage(@NonNull ViewGroup container, int position) {
        String tag = makeFragmentTag(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        final boolean isFirstTimeAdded = fragment == null;

        // A missing fragment is created and added under the tag; an existing one was hidden
        // earlier and only needs showing.
        if (isFirstTimeAdded) {
            fragment = createFragment(position);
            getTransaction().add(container.getId(), fragment, tag);
        } else {
            getTransaction().show(fragment);
        }
        fragment.setMenuVisibility(true);
        // Lets the shown page reach RESUMED, and hidePage lowers the cap again. Nothing is
        // committed here, so the caller must follow with commitTransaction.
        getTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
    }

    public void hidePage(@NonNull ViewGroup container, int position) {
        String tag = makeFragmentTag(container.getId(), position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A position that was never shown has no fragment, so nothing is queued.
        if (fragment != null) {
            getTransaction().hide(fragment);
            fragment.setMenuVisibility(false);
            // Keeps the hidden fragment started but not resumed, so only the visible page is
            // resumed.
            getTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
    }

    public void idleShort() {
        for (int i = 0; i < 6; i++) {
        }
    }

    /**
     * Runs getSimpleNameQuad, which ends in getSimpleNameThrice, and discards its result before
     * building the same doubled name.
     */
    public String getSimpleNameDoubled() {
        getSimpleNameQuad();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameTwice() {
        getSimpleNameThrice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void idleMedium() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 76; i++) {
        }
    }

    /**
     * Returns the runtime simple name written twice; for example, "MyAdapter" gives
     * "MyAdapterMyAdapter". An empty name, as an anonymous subclass has, stays empty.
     */
    public String getSimpleNameThrice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameQuad() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}
