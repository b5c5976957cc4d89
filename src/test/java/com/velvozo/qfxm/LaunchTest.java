/*
 * Checks the splash's two start paths and the main screen's tabs and back handling. On a first
 * launch the splash shows a PrivacyDialog. Tapping "同意" clears SpHelper's first-run flag, logs
 * under the MobclickHelper tag and starts MainActivity. Tapping "不同意" finishes without starting
 * anything and leaves the flag set, so the dialog comes back on the next launch. With the flag
 * already written false, no dialog appears and MainActivity starts exactly 1500 ms of looper time
 * after launch.
 */
package com.velvozo.qfxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.dzm.liblibrary.helper.DataHelper;
import com.login.dialog.PrivacyDialog;
import com.velvozo.qfxm.helper.SpHelper;
import com.velvozo.qfxm.ui.activity.MainActivity;
import com.velvozo.qfxm.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * setup runs create, start and resume. On a first run the dialog must already be up and
     * showing by then, or the helper fails before the test goes on.
     */
    private static Activity launchWithDialog() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        return splash;
    }

    /**
     * Takes the next started intent off the queue and returns its target class name. It throws
     * NullPointerException if nothing was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchAgreeSavesFlagLogsPageAndOpensMain() {
        Activity splash = launchWithDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The list's printed form is searched as one string, so the contacts permission line must
        // appear whole inside it.
        assertTrue(Views.texts(root, new java.util.ArrayList<>()).toString().contains("通讯录权限(获取通讯录信息，用于选择发送短信的人)"));
        // By the end of setup the splash has filled DataHelper's config, and the agreement URL is
        // read from there.
        assertEquals("http://docs.example/agreement/QFXM用户协议.html", DataHelper.getInstance().getConfig().XIEYI);

        Views.text(root, "同意").performClick();

        assertFalse(dialog.isShowing());
        assertFalse(SpHelper.isFirst());
        // get(0) requires the very first log under that tag to name the splash.
        assertTrue(ShadowLog.getLogsForTag("MobclickHelper").get(0).msg.contains("SplashActivity"));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchDeclineClosesAndAsksAgainNextTime() {
        Activity splash = launchWithDialog();
        Views.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意").performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(SpHelper.isFirst());
        // Clearing the latest dialog means the second launchWithDialog can only pass on a dialog
        // the new splash opens itself.
        ShadowDialog.reset();
        launchWithDialog();
    }

    @Test
    public void returningLaunchOpensMainAfter1500msWithoutDialog() {
        // Writes false under "isfirst" in the "media_sp" preferences, the store this test relies
        // on the splash reading, so the launch counts as a returning one.
        RuntimeEnvironment.getApplication().getSharedPreferences("media_sp", 0).edit().putBoolean("isfirst", false).commit();
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Exactly one log under that tag: the page is still logged even without the dialog.
        assertEquals(1, ShadowLog.getLogsForTag("MobclickHelper").size());
        // Advances the clock to 1 ms short of 1500 ms after start, which is taken before the
        // splash was built. For example, with start at 100 and the clock still at 100 after setup,
        // it idles 1499 ms; nothing may have started yet, and the next 1 ms must start
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1499 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainTabsSwitchPagesAndSecondBackExits() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = main.findViewById(R.id.flTabMain);
        View my = main.findViewById(R.id.flTabMy);
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.vpMain);
        assertTrue(home.isSelected() && !my.isSelected());
        // Page 0 of the pager is the one showing "高效短信" when the screen opens.
        assertTrue(Views.text(pager, "高效短信").isShown());

        my.performClick();
        // Each tab click moves the pager to its page and gives only that tab the selected state.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(my.isSelected() && !home.isSelected());
        home.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.isSelected() && !my.isSelected());

        // The first back press only shows a toast. Once 3 s have passed, the next press counts as
        // a first press again, so the exit window is shorter than 3 s. A press right after that
        // finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
