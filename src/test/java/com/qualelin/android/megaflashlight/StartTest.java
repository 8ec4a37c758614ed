package com.qualelin.android.megaflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withFlashTheMainScreenHasTheTorchButtonAndTheTorchIsOn() {
        MainActivity activity = Device.start(true).get();
        assertNotNull(activity.findViewById(R.id.mainFlashButton));
        assertTrue(Device.torch(activity));
    }

    @Test
    public void withoutFlashTheMainScreenHasNoTorchButtonNorSwitch() {
        MainActivity activity = Device.start(false).get();
        assertNull(activity.findViewById(R.id.mainFlashButton));
        assertNotNull(activity.findViewById(R.id.morseCodeButton));
        assertEquals(android.view.View.INVISIBLE, activity.findViewById(R.id.switchButton).getVisibility());
    }
}
