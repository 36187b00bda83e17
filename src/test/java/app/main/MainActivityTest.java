/*
 * Runs MainActivity under Robolectric and checks its bottom tabs and their pages, the feed tab's
 * dot, the banner, a timed content dialog, the agreement dialog and the exit dialog. start builds
 * the activity through setup and idles the main looper, so work posted during creation runs before
 * any assert. click and the tests idle again after each action. page finds a tab's fragment by the
 * tag that PageAdapter.makeFragmentTag builds from the pager id and the tab id. Several tests call
 * controller.recreate to check what a rebuilt activity restores.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivirix.party.tts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.common.sdk.content.feed.FeedFragment;
import app.core.client.ui.widget.pager.PageAdapter;
import app.download.db.EventMessage;
import app.ui.AppConfig;
import app.ui.EventBus;
import app.weather.main.module.feature.shared.helper.timing.DetailFragment;
import app.weather.main.module.home.page.today.HomeFragment;
import shared.AgreementDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A fresh device: usage access not granted yet. */
    private static void denyUsageAccess() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // MODE_IGNORED for OPSTR_GET_USAGE_STATS on this uid and package makes any usage-access
        // check report not granted.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(),
                        android.app.AppOpsManager.MODE_IGNORED);
    }

    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Fragment page(MainActivity activity, int tabId) {
        // R.id.ssrlfCnTyorDGP is the container id the tag is built from. The id must match the one
        // the activity's PageAdapter uses, or every lookup returns null.
        return activity.getSupportFragmentManager().findFragmentByTag(PageAdapter.makeFragmentTag(R.id.ssrlfCnTyorDGP, tabId));
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheHomeTab() {
        MainActivity activity = start().get();
        // At start the second tab is selected, its page is HomeFragment, and the sixth tab is
        // GONE.
        assertTrue(activity.findViewById(MainActivity.tabSecondId).isSelected());
        Fragment home = page(activity, MainActivity.tabSecondId);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        assertEquals(View.GONE, activity.findViewById(MainActivity.tabSixthId).getVisibility());
    }

    @Test
    public void clickingATabSwapsPagesAndSurvivesRecreate() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        click(activity, MainActivity.tabThirdId);
        assertTrue(page(activity, MainActivity.tabThirdId) instanceof DetailFragment);
        assertTrue(page(activity, MainActivity.tabThirdId).isVisible());
        // The earlier page is hidden, not removed: it is still found by tag and reports isHidden.
        assertTrue(page(activity, MainActivity.tabSecondId).isHidden());
        assertFalse(activity.findViewById(MainActivity.tabSecondId).isSelected());

        // recreate destroys and rebuilds the activity. The third tab stays selected and its page
        // visible.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        assertTrue(activity.findViewById(MainActivity.tabThirdId).isSelected());
        assertTrue(page(activity, MainActivity.tabThirdId).isVisible());
    }

    @Test
    public void feedDotClearsWhenSelectedAndComesBackNextDay() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        View dot = activity.findViewById(R.id.ssrlfCoFcsnmAa);
        // The dot shows on a fresh start, goes once the first tab is selected, and stays gone
        // after returning to the second tab.
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(activity, MainActivity.tabFirstId);
        assertTrue(page(activity, MainActivity.tabFirstId) instanceof FeedFragment);
        assertEquals(View.GONE, dot.getVisibility());
        click(activity, MainActivity.tabSecondId);
        assertEquals(View.GONE, dot.getVisibility());

        // Writes a time one DAY in the past to PrefsStore. After recreate the dot is visible
        // again.
        PrefsStore.putLong("", System.currentTimeMillis() - DAY);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ssrlfCoFcsnmAa).getVisibility());
    }

    @Test
    public void busEventSwitchesToTheDetailTab() {
        MainActivity activity = start().get();
        // A bus event with the value 5L selects the third tab, as the assertions show.
        EventBus.getDefault().post(new EventMessage<>("", 5L));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(MainActivity.tabThirdId).isSelected());
        assertTrue(page(activity, MainActivity.tabThirdId).isVisible());
    }

    @Test
    public void bannerStaysHiddenWithoutAnAd() {
        // Precondition: the master flag is on, so the hidden banner is not explained by the flag
        // being off.
        assertTrue(AppConfig.PrefFlags.isMasterEnabled());
        MainActivity activity = start().get();
        // Five seconds of looper time lets any delayed banner work run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View banner = activity.findViewById(R.id.ssrlfCEHyhitou);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void timedPromptShowsTheContentDialogAfterItsPeriod() {
        denyUsageAccess();
        start();
        // Writes a time three DAYs back to PrefsStore before the timeout passes.
        PrefsStore.putLong("", System.currentTimeMillis() - 3 * DAY);
        // The dialog from start is kept so the check below can tell the prompt apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        // Advances the looper clock by exactly the configured timeout, so work posted with that
        // delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConfig.TimeoutConfig.getTimeoutMillis()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt != before && prompt.isShowing());
        // The prompt is recognized by its content_dialog_confirm view.
        assertNotNull(prompt.findViewById(com.androidweather.projects.coldwarm.R.id.content_dialog_confirm));
    }

    @Test
    public void agreementShowsOnceAndAgreeingRunsPermissionsThenCleanAnimation() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        View cleanTab = activity.findViewById(R.id.ssrlfCjBhOEApT);
        // Before agreeing, the clean tab is GONE.
        assertEquals(View.GONE, cleanTab.getVisibility());
        app.core.module.settings.SettingsManager.getInstance().getConfig().enabled = false;
        agreement.findViewById(com.androidweather.projects.coldwarm.R.id.agreement_agree).performClick();
        assertTrue(AgreementDialog.isAgreed());
        // the permission names are hidden strings (""), which the system refuses: the request ends as denied
        assertEquals(View.VISIBLE, cleanTab.getVisibility());
        // Right after agreeing, the clean tab shows and the fifth tab is INVISIBLE. After two
        // seconds of looper time the clean tab is GONE and the fifth tab VISIBLE again.
        assertEquals(View.INVISIBLE, activity.findViewById(MainActivity.tabFifthId).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, cleanTab.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(MainActivity.tabFifthId).getVisibility());
        // the SDKs' consent listeners hear of it: the privacy switch follows the setting
        app.ui.AppState.Preferences state = app.ui.AppState.getInstance().getPreferences();
        app.ui.TestAdSdk.await(() -> state.getBoolean(app.ui.AppState.Preferences.KEY_PRIVACY_ENABLED, false));
        assertTrue(state.getBoolean(app.ui.AppState.Preferences.KEY_PRIVACY_ENABLED, false));

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Once agreed, a recreated activity adds no AgreementDialog.Host fragment, so the
        // agreement is shown only once.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof AgreementDialog.Host);
        }
    }

    @Test
    public void backShowsExitDialogWhoseExitButtonFinishes() {
        MainActivity activity = start().get();
        // One back press only opens the exit dialog. The activity finishes only through the
        // dialog's ssrlfCVMSvQU9Y button.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
        exit.findViewById(R.id.ssrlfCVMSvQU9Y).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
