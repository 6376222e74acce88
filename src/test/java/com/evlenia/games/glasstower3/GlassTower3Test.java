/*
 * Tests the GlassTower3 activity under Robolectric against stubbed ad, leaderboard and engine
 * classes. JUnit makes a new instance for each test, so each test builds and sets up a fresh
 * activity through its field initializers, which also sets OpenFeint.settings again. The private
 * static methods meant for the native game side are called through reflection; they post messages
 * to a main-thread handler, so the looper must be idled before the views or the stub state are
 * checked.
 */
package com.evlenia.games.glasstower3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GlassTower3Test {
    /**
     * setup() runs create, start and resume, so every assertion starts from a resumed activity.
     */
    private final ActivityController<GlassTower3> controller = Robolectric.buildActivity(GlassTower3.class).setup();
    private final GlassTower3 activity = controller.get();

    // Calls a private static method as the native side does, then runs the posted message.
    private static void callFromNative(String name, Object... score) throws Exception {
        // No score picks the no-argument overload; any score picks the int overload, as with
        // submitScores and 73210 below.
        Method method = score.length == 0 ? GlassTower3.class.getDeclaredMethod(name)
                : GlassTower3.class.getDeclaredMethod(name, int.class);
        method.setAccessible(true);
        // The receiver is null because these methods are static.
        method.invoke(null, score);
        // Without idling, the posted message would not have run and the banner or Dashboard state
        // would still be unchanged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startSetsUpEngineOpenFeintGlViewAndHiddenBanner() {
        assertEquals("com.evlenia.games.glasstower3", activity.packageName);
        assertEquals("GlassTower3", OpenFeint.settings.name);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, OpenFeint.settings.options.get("RequestedOrientation"));
        Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.game_gl_surfaceview);
        assertSame(activity.findViewById(R.id.textField), glView.textField);
        AdView adView = activity.findViewById(R.id.adView);
        assertNotNull(adView.request);
        // The banner has loaded its request but stays hidden until showAD is called.
        assertEquals(View.GONE, adView.getVisibility());
        // Robolectric's default screen is 470 px tall.
        assertEquals(470, activity.findViewById(R.id.ADLayout).getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void startOnTallScreenLeavesAdLayoutHeight() {
        // Under the h640dp qualifier the screen is taller, so the layout keeps MATCH_PARENT
        // instead of the fixed 470 px height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.ADLayout).getLayoutParams().height);
    }

    @Test
    public void showLeaderBoardsOpensLeaderboards() throws Exception {
        callFromNative("showLeaderBoards");
        assertEquals("leaderboards", Dashboard.opened);
    }

    @Test
    public void showDashBoardsOpensDashboard() throws Exception {
        callFromNative("showDashBoards");
        assertEquals("dashboard", Dashboard.opened);
    }

    @Test
    public void submitScoresSubmitsToLeaderboard() throws Exception {
        callFromNative("submitScores", 73210);
        // 73210 is the first score for this leaderboard, so the stub stores it as the best.
        assertEquals(Long.valueOf(73210), Score.bestScores.get("1164927"));
        // The success callback sets RESULT_OK on the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void submitScoresFailureCancelsResult() throws Exception {
        // With no settings, the stub's submitTo fails at once, so the activity sets
        // RESULT_CANCELED instead of RESULT_OK.
        OpenFeint.settings = null;
        callFromNative("submitScores", 5);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void showAndHideBannerIgnoringUnknownMessages() throws Exception {
        AdView adView = activity.findViewById(R.id.adView);
        callFromNative("showAD");
        assertEquals(View.VISIBLE, adView.getVisibility());
        Field handler = GlassTower3.class.getDeclaredField("OFHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(null)).sendEmptyMessage(999);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, adView.getVisibility());
        callFromNative("hideAD");
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void pauseAndResumeReachGlView() {
        Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.game_gl_surfaceview);
        // Pausing the activity must carry through to the GL view; the stub shows this in its
        // paused flag.
        controller.pause();
        assertTrue(glView.paused);
        controller.resume();
        assertFalse(glView.paused);
    }
}
