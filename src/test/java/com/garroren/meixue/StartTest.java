/*
 * Launches the app the way the home screen would, using the launch intent the package manager
 * reports for this package, and follows the first screen through to HomeAct. It waits until the
 * shop tab shows the header text it loads from the server, then prints the screen's name and all
 * of its text. Finally it taps the bottom bar's tabs and checks which tab is selected and which
 * fragment is visible.
 */
package com.garroren.meixue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garroren.meixue.community.home.CommunituHomeFragment;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.mine.MineHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app from its launcher, as the README's start command does, and prints the screen
 * reached.
 */
public class StartTest extends JobTest {

    @Test
    public void launcherOpensHomeAndTabsSwitch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is resolved by name from the launch intent's component, so whichever
        // activity the manifest marks as launcher gets built, and setup() takes it through create,
        // start and resume.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs main-looper tasks posted with delays of up to two seconds, so a timed hand-off from
        // the first screen can fire before HomeAct is looked for.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        HomeAct home = next(splash, HomeAct.class);
        View root = home.getWindow().getDecorView();
        // The shop tab has loaded its ads header from the server.
        waitFor(() -> texts(root).contains("限时活动"));
        System.out.println("Screen reached: " + home.getClass().getSimpleName());
        System.out.println("It shows: " + texts(root));

        assertTrue(root.findViewById(R.id.bottom_bbv0).isSelected());
        root.findViewById(R.id.bottom_bbv1).performClick();
        // Tab fragments are registered under their class name as tag, which is how they are found
        // here and in later checks.
        Fragment community = home.getSupportFragmentManager().findFragmentByTag(CommunituHomeFragment.class.getName());
        assertTrue(community.isVisible());
        assertTrue(root.findViewById(R.id.bottom_bbv1).isSelected());
        assertFalse(root.findViewById(R.id.bottom_bbv0).isSelected());
        root.findViewById(R.id.bottom_bbv2).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(MineHomeFragment.class.getName()).isVisible());
        // Switching to the mine tab hides the community fragment rather than stacking it, so only
        // one tab's fragment is visible at a time.
        assertFalse(community.isVisible());
    }
}
