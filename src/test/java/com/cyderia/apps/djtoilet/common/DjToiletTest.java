/*
 * Tests that launch the free launcher activity under Robolectric and drive it as a user would,
 * with taps, pause, resume and simulated time. Each test calls launch, usually waits in awaitIntro
 * for the sounds to load and the intro to play, then acts and checks views, intents and audio.
 * SoundManager's static musicPlayer and soundPool fields are read by reflection to see what is
 * playing. waitFor sleeps and idles the main looper in turns, so background loading and the
 * main-thread tasks it posts can both finish. The @After pause relies on controller, which is set
 * by launch.
 */
package com.cyderia.apps.djtoilet.common;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.cyderia.apps.djtoilet.free.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the launcher activity as a user does: taps, pause, resume and time. */
@RunWith(RobolectricTestRunner.class)
public class DjToiletTest {

    private ActivityController<com.cyderia.apps.djtoilet.free.DjToilet> controller;
    /**
     * Holds the free activity under its common DjToilet type, so the free class must extend or be
     * the common one for this assignment to compile.
     */
    private DjToilet activity;

    /**
     * Runs before every launch, because the players the activity creates need media info for their
     * sources. Every source reports 600000 ms with no preparation delay.
     */
    @Before
    public void registerMediaSources() {
        // Models the device's decoder: every source is a long track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @After
    public void pause() {
        // Pausing releases the player and clears the pool, as the pause tests show, so a test does
        // not end with sounds still held.
        controller.pause();
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void startShowsTheTitleScreenWithOneButtonPerSound() {
        // SoundInitTask waits on this lock, so the title is seen before the sounds are ready.
        synchronized (SoundManager.class) {
            // The lock is held across launch and all the checks below, so the loading state is
            // seen before the sounds are ready.
            launch();
            assertEquals(View.VISIBLE, activity.loadingText.getVisibility());
            assertEquals(activity.getString(R.string.loading), activity.loadingText.getText().toString());
            // Centred in pixels, whatever the density.
            assertEquals(activity.displayMetrics.heightPixels / 2 - activity.loadingText.getLineCount()
                * activity.loadingText.getLineHeight() / 2, activity.loadingText.getPaddingTop());
            assertEquals(View.VISIBLE, activity.lightRay.getVisibility());
            assertEquals(View.GONE, activity.dashboardScreen.getVisibility());
            ViewGroup loops = activity.findViewById(R.id.loopButtonContainer);
            assertEquals(10, loops.getChildCount());
            for (int i = 0; i < 10; i++) {
                SoundEntry entry = (SoundEntry)loops.getChildAt(i).getTag();
                assertEquals(activity.getString(entry.stringResId), ((Button)loops.getChildAt(i)).getText().toString());
            }
            // The first loop is drawn as current from the start, before any tap; the others use
            // the plain set background.
            assertEquals(R.drawable.bt_current_loop, background(loops.getChildAt(0)));
            assertEquals(R.drawable.bt_loop_set, background(loops.getChildAt(1)));
            ViewGroup effects = activity.findViewById(R.id.sfxButtonContainer);
            // None of the 30 effect buttons uses the sound that awaitIntro expects the title to
            // play.
            assertEquals(30, effects.getChildCount());
            for (int i = 0; i < 30; i++)
                assertNotEquals(R.raw.fart, ((SoundEntry)effects.getChildAt(i).getTag()).rawResId);
        }
        // The lock is released when the block ends, so the initialisation can go on and this wait
        // can succeed.
        awaitIntro();
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void wideScreenHidesTheLightRay() {
        launch();
        awaitIntro();
        assertEquals(View.GONE, activity.lightRay.getVisibility());
    }

    @Test
    public void titleIntroPlaysThenOpensTheDashboardAfter70Seconds() {
        // Taken before launch, so it is a lower bound for when the timer was posted.
        long launched = SystemClock.uptimeMillis();
        launch();
        awaitIntro();
        assertEquals(View.GONE, activity.loadingText.getVisibility());
        assertSame(activity.rotateAnimation, activity.lightRay.getAnimation());
        assertSame(activity.flashAnimation, activity.flashEffect.getAnimation());
        assertTrue(music().isLooping());
        // The timer, posted when the sounds were ready, is the looper's next task; idling moves the
        // clock on, so it is timed from its own due time.
        long due = shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis();
        // If launch is at 100 and the sounds are ready at 350, the timer is due between 70100 and
        // 70350; the upper bound uses the current clock, which idling has already moved past the
        // ready time.
        assertTrue(due >= launched + 70_000 && due <= SystemClock.uptimeMillis() + 70_000);
        // Stopping one millisecond short shows the dashboard is not opened early; the next
        // millisecond runs the timer.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(due - SystemClock.uptimeMillis() - 1));
        assertEquals(View.GONE, activity.dashboardScreen.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, activity.dashboardScreen.getVisibility());
        assertEquals(View.GONE, activity.titleScreen.getVisibility());
    }

    @Test
    public void tapOnTitleOpensTheDashboardButNotThroughTheLoadingText() {
        synchronized (SoundManager.class) {
            launch();
            // While loading, the tap lands on the loading text and must not open the dashboard.
            tapCentre(activity.titleScreen);
            assertEquals(View.VISIBLE, activity.titleScreen.getVisibility());
        }
        awaitIntro();
        // The timer is pending now, and the tap below must remove it, or it would fire again
        // later.
        assertTrue(activity.handler.hasCallbacks(activity.hideTitleRunnable));
        tapCentre(activity.titleScreen);
        assertEquals(View.VISIBLE, activity.dashboardScreen.getVisibility());
        assertEquals(View.GONE, activity.titleScreen.getVisibility());
        assertTrue(((ViewFlipper)activity.findViewById(R.id.bannerFlipper)).isFlipping());
        assertFalse(activity.handler.hasCallbacks(activity.hideTitleRunnable));
    }

    @Test
    public void tapOnAnotherLoopPlaysItAndMarksItsButton() {
        startOnDashboard();
        ViewGroup loops = activity.findViewById(R.id.loopButtonContainer);
        View second = loops.getChildAt(1);
        second.performClick();
        MediaPlayer player = music();
        assertEquals(((SoundEntry)second.getTag()).rawResId, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.drawable.bt_current_loop, background(second));
        assertEquals(R.drawable.bt_loop_set, background(loops.getChildAt(0)));
        // A second tap on the current loop keeps the same player playing instead of replacing or
        // restarting it.
        second.performClick();
        assertSame(player, music());
        assertTrue(player.isPlaying());
    }

    @Test
    public void tapOnAnEffectPlaysItAtTheMusicVolume() {
        startOnDashboard();
        // Volume 5 is set, and the check below expects 5 / 15 ≈ 0.333, which assumes a maximum of
        // 15 for the music stream.
        activity.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ViewGroup effects = activity.findViewById(R.id.sfxButtonContainer);
        // Checks the first button and a later one, using the first recorded playback of each
        // sound.
        for (int i : new int[] {0, 7}) {
            View button = effects.getChildAt(i);
            button.performClick();
            int rawResId = ((SoundEntry)button.getTag()).rawResId;
            assertEquals(5f / 15f, shadowOf(pool()).getResourcePlaybacks(rawResId).get(0).leftVolume, 1e-6);
        }
    }

    @Test
    public void bannersOpenTheirStorePages() {
        startOnDashboard();
        int[] banners = {R.id.banner_cyderia_button, R.id.banner_anbrain_button, R.id.banner_djtoilet_button};
        String[] pages = {
            "https://market.android.com/developer?pub=Example",
            "https://market.android.com/details?id=com.example.apps.anbrain.lite",
            "https://market.android.com/details?id=com.example.apps.djtoilet.full"};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // its own banner started.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(banners[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(pages[i], started.getDataString());
        }
    }

    @Test
    public void pauseOnTheDashboardStopsSoundsAndResumeReplaysTheCurrentLoop() {
        startOnDashboard();
        View second = ((ViewGroup)activity.findViewById(R.id.loopButtonContainer)).getChildAt(1);
        second.performClick();
        MediaPlayer before = music();
        controller.pause();
        // END means the old player was released, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertNull(pool());
        controller.resume();
        // Reloading runs off the main thread, so the test polls until a new pool exists, a
        // different player is playing and the loading text is gone.
        waitFor(() -> pool() != null && music() != before && music().isPlaying()
            && activity.loadingText.getVisibility() == View.GONE);
        // The loop chosen before the pause is the one played after the resume, not loop00.
        assertEquals(((SoundEntry)second.getTag()).rawResId, shadowOf(music()).getSourceResId());
        assertTrue(((ViewFlipper)activity.findViewById(R.id.bannerFlipper)).isFlipping());
    }

    @Test
    public void pauseOnTheTitleCancelsTheTimerAndResumeRunsTheIntroAgain() {
        launch();
        awaitIntro();
        MediaPlayer before = music();
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertNull(pool());
        assertFalse(activity.handler.hasCallbacks(activity.hideTitleRunnable));
        controller.resume();
        awaitIntro();
        assertNotSame(before, music());
        assertTrue(activity.handler.hasCallbacks(activity.hideTitleRunnable));
    }

    @Test
    public void effectButtonsFlowIntoRowsAndGoneButtonsTakeNoSpace() {
        startOnDashboard();
        ViewGroup effects = activity.findViewById(R.id.sfxButtonContainer);
        // Rows are laid out left to right with 5 dp between buttons and between rows.
        int spacing = activity.dpToPx(5F);
        int rows = 1;
        for (int i = 1; i < effects.getChildCount(); i++) {
            View previous = effects.getChildAt(i - 1);
            View child = effects.getChildAt(i);
            assertTrue(child.getRight() <= effects.getWidth());
            // A child at left 0 starts a new row only if it could not fit: previous right 400,
            // spacing 8 and width 100 give 508, which exceeds a width of 480.
            if (child.getLeft() == 0) {
                rows++;
                assertTrue(previous.getRight() + spacing + child.getWidth() > effects.getWidth());
                assertEquals(previous.getTop() + previous.getHeight() + spacing, child.getTop());
            } else {
                assertEquals(previous.getRight() + spacing, child.getLeft());
                assertEquals(previous.getTop(), child.getTop());
            }
        }
        assertTrue(rows > 1);
        // A gone button must take no space, so the next button moves to the origin once the looper
        // has run the new layout.
        effects.getChildAt(0).setVisibility(View.GONE);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, effects.getChildAt(1).getLeft());
        assertEquals(0, effects.getChildAt(1).getTop());
    }

    private void launch() {
        // setup runs the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(com.cyderia.apps.djtoilet.free.DjToilet.class).setup();
        activity = controller.get();
    }

    private void startOnDashboard() {
        launch();
        awaitIntro();
        tapCentre(activity.titleScreen);
    }

    /** The sounds are loaded, loop00 plays and the title effect has played. */
    private void awaitIntro() {
        // The pool is checked for null before shadowOf is called on it; the && stops the chain
        // while loading is still under way.
        waitFor(() -> activity.loadingText.getVisibility() == View.GONE && pool() != null
            && shadowOf(pool()).wasResourcePlayed(R.raw.fart) && music().isPlaying()
            && shadowOf(music()).getSourceResId() == R.raw.loop00);
    }

    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of 10 ms, about five seconds: the sleep lets the loading thread work,
        // and the idle runs what it posted to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        // Checked once more so a timeout fails with an assertion rather than going on silently.
        assertTrue(condition.getAsBoolean());
    }

    private void tapCentre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates plus half the size give the view's centre, the same space that
        // dispatchTouchEvent on the decor view uses.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        // A DOWN and an UP at the same point and time make a tap; idling afterwards runs any click
        // handling the view posts.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static int background(View view) {
        // The drawable resource the background was created from, compared against drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static MediaPlayer music() {
        return (MediaPlayer)soundManagerField("musicPlayer");
    }

    private static SoundPool pool() {
        return (SoundPool)soundManagerField("soundPool");
    }

    /**
     * get(null) reads a static field; a missing name or a failed access becomes an AssertionError,
     * so the test fails instead of erroring.
     */
    private static Object soundManagerField(String name) {
        try {
            Field field = SoundManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
