package com.qualelin.android.megaflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RatingBar;

import app.state.EmptyKey;

import h2.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static int art(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static boolean keptOn(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static int color(MainActivity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static Intent startedBy(MainActivity activity, int id) {
        Device.tap(activity, id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void torchButtonSwitchesTheTorch() {
        MainActivity activity = Device.start(true).get();
        View button = activity.findViewById(R.id.mainFlashButton);
        Device.tap(button);
        assertFalse(Device.torch(activity));
        assertEquals(R.drawable.torch_button_default, art(button));
        assertFalse(keptOn(activity));
        Device.tap(button);
        assertTrue(Device.torch(activity));
        assertEquals(R.drawable.torch_button_pressed, art(button));
        assertTrue(keptOn(activity));
    }

    @Test
    public void batteryBarShowsTheCharge() {
        MainActivity activity = Device.start(true).get();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100);
        activity.sendBroadcast(battery);
        Device.wait(0);
        assertEquals(42, activity.progressBar.getProgress());
        assertEquals("42%", activity.progressBar.text);
        assertEquals(activity.textSizePx, activity.progressBar.textPaint.getTextSize(), 0);
        activity.sendBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 50));
        Device.wait(0);
        assertEquals("20%", ((TextProgressBar) activity.findViewById(R.id.progressBarWithText)).text);
    }

    @Test
    public void warningLightsAlternateUntilBack() {
        MainActivity activity = Device.start(true).get();
        Device.tap(activity, R.id.warningLightsButton);
        ImageButton light = activity.findViewById(R.id.WLwarningLightsImgButton);
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
        Device.wait(100);
        assertEquals(R.drawable.warning_lights_off, shadowOf(light.getDrawable()).getCreatedFromResId());
        Device.wait(500);
        assertEquals(R.drawable.warning_lights_on, shadowOf(light.getDrawable()).getCreatedFromResId());
        Device.tap(activity, R.id.WLbackButton);
        Device.wait(500);
        assertNotNull(activity.findViewById(R.id.mainFlashButton));
        assertEquals(activity.savedBrightness, activity.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void brightnessScreenIsWhiteAtFullBrightness() {
        MainActivity activity = Device.start(true).get();
        Device.tap(activity, R.id.mainBrightnessButton);
        assertEquals(-1, color(activity, R.id.brightnessButton));
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
        assertTrue(keptOn(activity));
        Device.tap(activity, R.id.backButton);
        assertNotNull(activity.findViewById(R.id.mainFlashButton));
        assertFalse(keptOn(activity));
    }

    @Test
    public void redBlueHalvesAlternate() {
        MainActivity activity = Device.start(false).get();
        Device.tap(activity, R.id.redBlueButton);
        Device.wait(100);
        assertEquals(-16777216, color(activity, R.id.redButton));
        assertEquals(-16776961, color(activity, R.id.blueButton));
        Device.wait(150);
        assertEquals(-65536, color(activity, R.id.redButton));
        assertEquals(-16777216, color(activity, R.id.blueButton));
        Device.tap(activity, R.id.backButton);
        Device.wait(150);
        assertNotNull(activity.findViewById(R.id.morseCodeButton));
    }

    @Test
    public void switchFlipsTheMainScreenAndTheNextStartFollows() {
        MainActivity activity = Device.start(true).get();
        Device.tap(activity, R.id.switchButton);
        assertEquals(null, activity.findViewById(R.id.mainFlashButton));
        assertEquals(2, activity.prefs.getInt("switchlayout", 0));
        assertEquals("Screen mode", ShadowToast.getTextOfLatestToast());
        assertFalse(Device.torch(activity));

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, next.findViewById(R.id.mainFlashButton));
        Device.tap(next, R.id.switchButton);
        assertNotNull(next.findViewById(R.id.mainFlashButton));
        assertEquals(1, next.prefs.getInt("switchlayout", 0));
        assertEquals("Flash mode", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheAppLink() {
        Intent share = startedBy(Device.start(true).get(), R.id.shareButton);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
        share = startedBy(Device.start(false).get(), R.id.shareButton);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageAndSwallowsAFailure() {
        MainActivity activity = Device.start(true).get();
        Intent page = startedBy(activity, R.id.gamesButton);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("dev?id="));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Device.tap(activity, R.id.gamesButton);
    }

    @Test
    public void privacyPolicyLinkOpensItsAddress() {
        Intent page = startedBy(Device.start(true).get(), R.id.privacyPolicy);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/privacy", page.getDataString());
    }

    @Test
    public void ratingIsStoredAndThenShownReadOnly() {
        MainActivity activity = Device.start(true).get();
        Device.tap(activity, R.id.starButton);
        Dialog rate = ShadowDialog.getLatestDialog();
        Device.tap(rate.findViewById(R.id.button1));
        assertFalse(rate.isShowing());
        assertFalse(activity.prefs.getBoolean("rate", false));

        Device.tap(activity, R.id.starButton);
        rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar1)).setRating(4);
        Device.tap(rate.findViewById(R.id.button2));
        assertFalse(rate.isShowing());
        assertEquals(4, activity.prefs.getInt("rating", 0));

        Device.tap(activity, R.id.starButton);
        Dialog rated = ShadowDialog.getLatestDialog();
        RatingBar stars = rated.findViewById(R.id.ratingBar1);
        assertEquals(4, stars.getRating(), 0);
        assertFalse(stars.isEnabled());
        Device.tap(rated.findViewById(R.id.button1));
        assertFalse(rated.isShowing());
    }

    @Test
    public void adsShowOnTheirCycleAndFollowTheActivity() {
        ActivityController<MainActivity> controller = Device.start(true);
        MainActivity activity = controller.get();
        i_2 banner = activity.adView;
        assertEquals(banner, ((ViewGroup) activity.findViewById(R.id.layoutOfflineAdViewDE)).getChildAt(0));
        Device.tap(activity, R.id.mainFlashButton);
        assertEquals(1, ShadowToast.shownToastCount());
        for (int i = 0; i < 4; i++) {
            Device.tap(activity, R.id.mainFlashButton);
        }
        assertEquals(1, ShadowToast.shownToastCount());
        Device.tap(activity, R.id.mainFlashButton);
        Device.tap(activity, R.id.mainFlashButton);
        assertEquals(2, ShadowToast.shownToastCount());

        Device.tap(activity, R.id.warningLightsButton);
        assertNotSame(banner, activity.adView);
        assertEquals(activity.adView, ((ViewGroup) activity.findViewById(R.id.layoutOfflineAdViewDE)).getChildAt(0));
        controller.pause();
        assertEquals("paused", activity.adView.state);
        controller.resume();
        assertEquals("resumed", activity.adView.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", activity.adView.state);
    }

    @Test
    public void bannerHeightKeepsBetweenItsFloorAndCap() {
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        assertEquals(90, Device.start(true).get().adView.getHeight());
        RuntimeEnvironment.setQualifiers("w320dp-h300dp");
        assertEquals(50, Robolectric.buildActivity(MainActivity.class).setup().get().adView.getHeight());
    }

    @Test
    public void pauseTurnsTheTorchOff() {
        ActivityController<MainActivity> controller = Device.start(true);
        MainActivity activity = controller.get();
        controller.pause();
        assertFalse(Device.torch(activity));
        assertEquals(R.drawable.torch_button_default, art(activity.findViewById(R.id.mainFlashButton)));
        controller.resume();
        Device.tap(activity, R.id.mainFlashButton);
        assertTrue(Device.torch(activity));
    }

    @Test
    public void everyEmptyKeyIsEqual() {
        assertEquals(EmptyKey.instance, new EmptyKey());
        assertEquals(EmptyKey.instance.hashCode(), new EmptyKey().hashCode());
        assertFalse(EmptyKey.instance.equals("key"));
    }
}
