/*
 * Drives SelectBhasa under Robolectric through the FilesForVar statics, the "app" preferences and
 * the stub interstitial. Every test sets FilesForVar.lan before it builds a screen. With "ok",
 * done shows SAVE and finishes; otherwise it starts RingtoneLast. Ad timing is driven by idling
 * the main looper past the stub's one-second load.
 */
package com.wellelin.ringtone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectBhasaTest {

    /**
     * Static fields outlive each activity and each test, so every open states the flag instead of
     * relying on what an earlier test left behind.
     */
    private static SelectBhasa open(String lan) {
        FilesForVar.lan = lan;
        return Robolectric.buildActivity(SelectBhasa.class).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view's text after the click, so a tap on done yields the label it switched to,
     * such as "SAVE".
     */
    private static String tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return text(screen, id);
    }

    /**
     * Takes the oldest unchecked start off the shadow's queue, so each start can be asserted only
     * once.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Two seconds covers the stub's one-second load delay, so afterwards the ad is loaded unless
     * its load was cancelled.
     */
    private static void waitForAd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void startShowsEnglishWhenNothingIsSaved() {
        SelectBhasa screen = open("");
        assertEquals("ENGLISH", text(screen, R.id.bhasa));
        assertEquals("DONE", text(screen, R.id.done));
    }

    @Test
    public void eachTapShowsLabelAndSavesKey() {
        for (int id : new int[] {R.id.English, R.id.Chinese, R.id.French, R.id.German, R.id.Italian, R.id.Japanese, R.id.Korean}) {
            SelectBhasa screen = open("");
            String label = tap(screen, id);
            assertEquals(label, text(screen, R.id.bhasa));
            assertEquals(label.toUpperCase(), screen.getSharedPreferences("app", Activity.MODE_PRIVATE).getString("lan", null));
            // A brand-new screen shows the stored key, which proves the choice outlives the
            // instance that made it.
            assertEquals(label.toUpperCase(), text(open(""), R.id.bhasa));
        }
    }

    @Test
    public void doneOpensRingtoneLastAtOnceOrAfterTheAd() {
        SelectBhasa screen = open("");
        tap(screen, R.id.French);
        tap(screen, R.id.done);
        assertEquals("French", FilesForVar.lang);
        assertEquals(RingtoneLast.class.getName(), started(screen));

        waitForAd();
        tap(screen, R.id.done);
        assertEquals(RingtoneLast.class.getName(), started(screen));
        // The stub opens and closes the ad at once, and this null check shows that done started
        // RingtoneLast exactly once.
        assertNull(shadowOf(screen).getNextStartedActivity());
        waitForAd();
        // show cleared the flag, so being loaded again means the screen asked for a new ad after
        // showing one.
        assertTrue(screen.GG.isAdLoaded());
    }

    @Test
    public void ringtoneLastReopensPickerThatOnlySaves() {
        FilesForVar.lang = "French";
        RingtoneLast last = Robolectric.buildActivity(RingtoneLast.class).setup().get();
        assertEquals("French", tap(last, R.id.lang));
        assertEquals("ok", FilesForVar.lan);
        assertEquals(SelectBhasa.class.getName(), started(last));

        SelectBhasa screen = open("ok");
        tap(screen, R.id.German);
        assertEquals("SAVE", tap(screen, R.id.done));
        assertTrue(screen.isFinishing());
        assertEquals("GERMAN", text(open("ok"), R.id.bhasa));

        screen = open("ok");
        waitForAd();
        tap(screen, R.id.done);
        assertTrue(screen.isFinishing());
        // This is checked with no idling, so it shows only that done used up the loaded ad in
        // save-only mode as well.
        assertFalse(screen.GG.isAdLoaded());
    }

    @Test
    public void destroyDropsTheAd() {
        // Destroying before the one-second delay removes the pending load, so idling afterwards
        // leaves nothing loaded.
        SelectBhasa screen = Robolectric.buildActivity(SelectBhasa.class).setup().destroy().get();
        waitForAd();
        assertFalse(screen.GG.isAdLoaded());
    }
}
