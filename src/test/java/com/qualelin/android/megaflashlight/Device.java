package com.qualelin.android.megaflashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The device the app runs on under Robolectric, and a finger on its screen. */
final class Device {
    private Device() {
    }

    /** Starts MainActivity on a device with or without a camera flash (camera "0"). */
    static ActivityController<MainActivity> start(boolean flash) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        if (flash) {
            shadowOf(controller.get().getSystemService(CameraManager.class))
                    .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        }
        return controller.start().resume().visible();
    }

    static boolean torch(MainActivity activity) {
        return shadowOf(activity.getSystemService(CameraManager.class)).getTorchMode("0");
    }

    /** Every torch change of camera "0" from now on, in order. */
    static List<Boolean> torchLog(MainActivity activity) {
        List<Boolean> log = new ArrayList<>();
        activity.getSystemService(CameraManager.class).registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                log.add(enabled);
            }
        }, null);
        return log;
    }

    static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger down and up on the view, then the main looper runs what is due. */
    static void tap(View view) {
        press(view, MotionEvent.ACTION_DOWN);
        press(view, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(MainActivity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
