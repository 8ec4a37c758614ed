package com.qualelin.android.megaflashlight;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.ToggleButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StrobeTest {
    private static boolean checked(MainActivity activity, int id) {
        return ((ToggleButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void strobesTheTorchAtTheChosenSpeed() {
        ActivityController<MainActivity> controller = Device.start(true);
        MainActivity activity = controller.get();
        Device.tap(activity, R.id.strobeLightButton);
        List<Boolean> torch = Device.torchLog(activity);

        Device.tap(activity, R.id.SLtoggleButton3);
        Device.wait(700);
        Device.wait(700);
        assertEquals(asList(false, true, false, true), torch);

        torch.clear();
        Device.tap(activity, R.id.SLtoggleButton5);
        Device.wait(500);
        assertEquals(asList(false, true, false), torch);
        assertTrue(checked(activity, R.id.SLtoggleButton5));
        assertFalse(checked(activity, R.id.SLtoggleButton3));

        Device.tap(activity, R.id.SLtoggleButton5);
        torch.clear();
        Device.wait(2000);
        assertFalse(Device.torch(activity));
        assertEquals(asList(), torch);

        Device.tap(activity, R.id.SLtoggleButton9);
        controller.pause();
        assertFalse(Device.torch(activity));
        assertFalse(checked(activity, R.id.SLtoggleButton9));
        controller.resume();

        Device.tap(activity, R.id.SLtoggleButton1);
        Device.tap(activity, R.id.SLbackButton);
        torch.clear();
        Device.wait(2000);
        assertEquals(asList(), torch);
        assertFalse(Device.torch(activity));
        assertNotNull(activity.findViewById(R.id.mainFlashButton));
    }

    @Test
    public void strobesTheScreenWithoutFlash() {
        MainActivity activity = Device.start(false).get();
        Device.tap(activity, R.id.strobeLightButton);
        Device.tap(activity, R.id.SLtoggleButton2);
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
        ColorDrawable light = (ColorDrawable) activity.findViewById(R.id.SLBbrightnessButton).getBackground();
        assertEquals(-1, light.getColor());
        Device.wait(800);
        assertEquals(-16777216, light.getColor());
        Device.wait(800);
        assertEquals(-1, light.getColor());

        Device.tap(activity, R.id.SLBbackButton);
        Device.wait(2000);
        assertEquals(-16777216, light.getColor());
        assertNull(activity.findViewById(R.id.SLBbrightnessButton));
        assertNotNull(activity.findViewById(R.id.SLtoggleButton1));
    }
}
