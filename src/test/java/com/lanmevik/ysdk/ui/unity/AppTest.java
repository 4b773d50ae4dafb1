/*
 * Robolectric tests drive the splash, game, float menu and ad paths against a local server script,
 * which is started before each test and stopped after it. The main looper is paused, so idle
 * advances fake time to run posted work and ad timers. until polls in real time for answers coming
 * back from JL's worker thread. Results are read from started intents, from views found by their
 * text, from log lines and from Toasts.
 */
package com.lanmevik.ysdk.ui.unity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import com.lanmevik.ysdk.R;
import com.lanmevik.ysdk.ui.load.LoadActivity;
import com.lanmevik.ysdk.ui.splash.SplashActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Process server;
    ActivityController<UnityActivity> controller;
    static Intent intent;

    @Before
    public void startServer() throws Exception {
        // The script path is relative, so the tests must run from the folder that holds stubs.
        server = new ProcessBuilder("sh", "stubs/server/serve.sh").start();
        // Its first line says that it is serving.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        // Waiting makes sure the script has ended before the next test starts another.
        server.waitFor();
    }

    @Test
    public void launchShowsTheSplashAdThenTheGameWithTheServerConfig() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // idle(0) runs only work already posted, so the splash ad loads and gets its first tick
        // without fake time passing.
        idle(0);
        assertEquals("4 | 跳过", ((TextView) splash.findViewById(R.id.splash_ad_skip)).getText().toString());
        // 6000 ms covers the 5 s countdown, so the ad is dismissed and the next activity starts.
        idle(6000);
        // Two hops, splash to LoadActivity to UnityActivity; ready then waits for the config to
        // arrive.
        UnityActivity game = ready((UnityActivity) next(next(splash)));
        assertEquals(3, game.GetCustomText()[2]);
        // GetCustomText stays null until a config arrives, which is why ready polls it; a game
        // that is only created reads null.
        assertNull(Robolectric.buildActivity(UnityActivity.class).create().get().GetCustomText());
        game.showRewardVideo(1, "coin");
        idle(0);
        game.showRewardVideo(2, "coin");
        idle(0);
        // Each idle(0) plays the shown ad and also runs the reload its close posts, so the second
        // show finds an ad ready and both log success.
        assertEquals(2, logs("Unity", "AndroidCallUnity.AndroidSdkResult(success)"));
    }

    @Test
    public void skipNoFillAndResumeAfterStopOpenLoadActivityOnce() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle(1000);
        splash.findViewById(R.id.splash_ad_skip).performClick();
        idle(6000);
        // started also asserts a single launch, so the skip and the later countdown end must not
        // both open LoadActivity.
        assertEquals(LoadActivity.class.getName(), started(splash));
        ActivityController<SplashActivity> stopped = Robolectric.buildActivity(SplashActivity.class).setup();
        // A full stop and return must finish the splash, not show it again.
        stopped.pause().stop().restart().start().resume();
        assertTrue(stopped.get().isFinishing());
        idle(6000);
        // Robolectric queues started intents app-wide, so this reads the launch by the stopped
        // splash, not the first one.
        assertEquals(LoadActivity.class.getName(), started(splash));
        // With no active network ATSplashAd reports no fill, which must still lead to LoadActivity
        // after idle(0).
        shadowOf(splash.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash = Robolectric.setupActivity(SplashActivity.class);
        idle(0);
        assertEquals(LoadActivity.class.getName(), started(splash));
    }

    @Test
    public void floatMenuAndToasts() throws Exception {
        UnityActivity game = game();
        game.findViewById(R.id.float_more).performClick();
        assertEquals("http://localhost:8765/", next(game).getIntent().getStringExtra("url"));
        game.findViewById(R.id.float_share).performClick();
        assertEquals("敬请期待...", toast());
        game.findViewById(R.id.float_vip).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.popup_edit_text)).setText("VIP-1");
        popup.findViewById(R.id.popup_edit_commit).performClick();
        // The commit shows a progress dialog while VIPCodeApi's request runs on JL's thread.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        until(() -> !progress.isShowing());
        // A failed redemption toasts and leaves the code popup open for another try.
        assertEquals("兑换失败", toast());
        assertTrue(popup.isShowing());
        game.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsReloadsAndCloses() throws Exception {
        UnityActivity game = game();
        game.showBannerAD("top");
        idle(0);
        View ad = views(game, "AD").get(0);
        // The ad's parent is the ATBannerView and its parent the container, whose gravity shows
        // which container was chosen.
        View container = (View) ad.getParent().getParent();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // At the 30000 ms restart time, one reload runs and swaps in a new ad view.
        idle(30000);
        assertNotSame(ad, views(game, "AD").get(0));
        game.closeBanner();
        // Fake time after close must add nothing, proving the reload loop stopped.
        idle(30000);
        assertTrue(views(game, "AD").isEmpty());
    }

    @Test
    public void popAdWaitsItsDelayClosesAndFollowsTheLifecycle() throws Exception {
        UnityActivity game = game();
        game.showInteractionAD(2, "pop");
        // Nothing may show before 3000 ms of fake time; the single extra millisecond then brings
        // the ad in.
        idle(2999);
        assertTrue(views(game, "AD").isEmpty());
        idle(1);
        controller.pause().resume();
        // The product is 1 only if pause and resume each logged exactly once.
        assertEquals(1, logs("NativeAd", "onPause") * logs("NativeAd", "onResume"));
        views(game, "X").get(0).performClick();
        assertTrue(views(game, "AD").isEmpty());
        // Two requests in quick succession must still leave exactly one ad on screen after 1000
        // ms.
        game.showInteractionAD(9, "pop");
        game.showInteractionAD(1, "pop");
        idle(1000);
        assertEquals(1, views(game, "AD").size());
        // Destroying the activity must take the pop ad off the screen.
        controller.pause().stop().destroy();
        assertTrue(views(game, "AD").isEmpty());
    }

    @Test
    public void fullScreenVideoFollowsTheRateAndServerDownKeepsTheDefaults() throws Exception {
        game().showFullRewardVideo();
        idle(0);
        // With the server's config in place, a full-screen request shows no interstitial.
        assertEquals(0, logs("InterstitialAdHelper", "onInterstitialAdShow"));
        // With the server stopped, the config request fails and the game keeps ConfigModel's
        // defaults: empty customizeText, no float menu, and fullRate 100, which shows every time.
        stopServer();
        UnityActivity game = game();
        assertEquals(0, game.GetCustomText().length);
        assertNull(game.findViewById(R.id.float_more));
        game.showFullRewardVideo();
        idle(0);
        // The second show works because the first one's close has already queued a reload.
        game.showFullRewardVideo();
        idle(0);
        assertEquals(2, logs("InterstitialAdHelper", "onInterstitialAdShow"));
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void until(BooleanSupplier done) throws Exception {
        // Gives up after 250 rounds of 20 ms, about 5 s, without failing, so the caller's own
        // assert reports the timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each round runs the main-thread post that JL makes once an answer is in.
            shadowOf(getMainLooper()).idle();
        }
    }

    // The one activity that the given one started.
    static String started(Activity from) {
        // The intent is kept in the static field so next can pass its extras on.
        intent = shadowOf(from).getNextStartedActivity();
        assertNull(shadowOf(from).getNextStartedActivity());
        return intent.getComponent().getClassName();
    }

    static Activity next(Activity from) throws Exception {
        // Builds the started class with the stored intent, so the new activity sees the same
        // extras.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(started(from)), intent).setup().get();
    }

    static UnityActivity ready(UnityActivity game) throws Exception {
        until(() -> game.GetCustomText() != null);
        return game;
    }

    UnityActivity game() throws Exception {
        // The controller is kept so tests can drive this game's lifecycle later.
        controller = Robolectric.buildActivity(UnityActivity.class).setup();
        return ready(controller.get());
    }

    static ArrayList<View> views(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // Matching is a case-insensitive substring test, so any view whose text contains "ad"
        // counts.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    static long logs(String tag, String message) {
        // Counts only messages equal in full to the given one.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    static String toast() {
        // Works only for Toasts whose view holds an android.R.id.message text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
