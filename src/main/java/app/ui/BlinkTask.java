/*
 * Drives the timed light effects of MainActivity: warning lights, Morse playback on the screen or
 * on the camera torch, a red and blue alternation and a strobe, plus one non-looping step that
 * returns from screen playback to the Morse editor. All state lives in fields of the activity,
 * which MainTouchListener writes. It starts a loop by posting a runnable and stops it by setting
 * backPressed or clearing morsePlaying, and the loop acts on those flags on its next run. Each
 * tick flips a boolean field that holds the phase, and pulseIndex carries the Morse position
 * across posts.
 */
package app.ui;

import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qualelin.android.megaflashlight.MainActivity;
import com.qualelin.android.megaflashlight.R;

/**
 * One runnable type serving several loops, chosen by mode. Each runs on uiHandler, reposts itself,
 * and checks backPressed first so a back press ends the loop and rebuilds the main screen.
 */
public final class BlinkTask implements Runnable {
    /**
     * Selects the loop: 0 warning lights, 1 return to the Morse editor, 2 screen Morse, 3 torch
     * Morse, 4 red and blue; any other value runs the strobe branch.
     */
    public final int mode;
    public final MainActivity activity;

    public BlinkTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        switch (mode) {
            case 0:
                if (mainActivity.backPressed) {
                    mainActivity.backPressed = false;
                    mainActivity.warningLightsImageButton.setImageResource(R.drawable.warning_lights_off);
                    mainActivity.warningLightsImageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // The attributes object only takes effect when handed back through
                    // setAttributes, so each brightness restore reads it, changes it and writes it
                    // back in that order.
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    lp.screenBrightness = mainActivity.savedBrightness;
                    mainActivity.getWindow().setAttributes(lp);
                    // The back path rebuilds whichever main layout matches hasFlash and does not
                    // repost, which is what ends the loop.
                    if (mainActivity.hasFlash) {
                        mainActivity.setContentView(R.layout.activity_main);
                        mainActivity.setupMainLayout();
                    } else {
                        mainActivity.setContentView(R.layout.activity_main_noflash);
                        mainActivity.setupMainNoFlashLayout();
                    }
                } else {
                    // warningLightOnNext holds the on/off phase; one full cycle takes 1000 ms.
                    if (mainActivity.warningLightOnNext) {
                        mainActivity.warningLightsImageButton.setImageResource(R.drawable.warning_lights_on);
                        mainActivity.warningLightOnNext = false;
                    } else {
                        mainActivity.warningLightsImageButton.setImageResource(R.drawable.warning_lights_off);
                        mainActivity.warningLightOnNext = true;
                    }
                    // The repost goes to the activity's warningRunnable rather than to this
                    // object, so the loop continues through whatever runnable that field holds.
                    mainActivity.uiHandler.postDelayed(mainActivity.warningRunnable, 500);
                }
                return;
            case 1:
                // Restores the brightness saved before playback, rebuilds the editor, and resets
                // morsePlaying and morseFirstTick so the next start begins at entry 0; nothing is
                // reposted.
                WindowManager.LayoutParams lp2 = mainActivity.getWindow().getAttributes();
                lp2.screenBrightness = mainActivity.savedBrightness;
                mainActivity.getWindow().setAttributes(lp2);
                mainActivity.setContentView(R.layout.morse_code_noflash);
                mainActivity.setupMorseLayout();
                mainActivity.morseStartStopButton.setText(R.string.start);
                mainActivity.morsePlaying = false;
                mainActivity.morseFirstTick = true;
                return;
            case 2:
                Handler handler2 = mainActivity.uiHandler;
                // The durations are rebuilt from morseMessage on every tick; MainTouchListener
                // mode 4 copies the text there and starts playback only when this list is
                // non-empty, so entry 0 exists.
                long[] intervals = MorseCode.toDurations(mainActivity.morseMessage);
                if (mainActivity.backPressed) {
                    mainActivity.backPressed = false;
                    mainActivity.morsePlaying = false;
                    mainActivity.morseFirstTick = true;
                    mainActivity.morseRepeat = false;
                    WindowManager.LayoutParams lp3 = mainActivity.getWindow().getAttributes();
                    lp3.screenBrightness = mainActivity.savedBrightness;
                    mainActivity.getWindow().setAttributes(lp3);
                    mainActivity.setContentView(R.layout.activity_main_noflash);
                    mainActivity.setupMainNoFlashLayout();
                    return;
                }
                // When playback is stopped without back, only morseFirstTick is reset and nothing
                // is reposted, so the loop ends and a later start begins at entry 0.
                if (!mainActivity.morsePlaying) {
                    mainActivity.morseFirstTick = true;
                    return;
                }
                if (mainActivity.morseFirstTick) {
                    mainActivity.pulseIndex = 0;
                }
                // Example with durations {a, b, c}: entries 0 and 2 show white for a and c, and
                // entry 1 shows black for b. Then pulseIndex reaches 3, the screen goes black and
                // the end step is chosen.
                mainActivity.pulseDuration = intervals[mainActivity.pulseIndex];
                // odd entries are gaps (dark), even entries are signals (lit)
                if (mainActivity.pulseIndex % 2 != 0) {
                    mainActivity.morseScreenButton.setBackgroundColor(Color.BLACK);
                } else {
                    mainActivity.morseScreenButton.setBackgroundColor(Color.WHITE);
                }
                // The pulse is timed by sleeping inside run, which holds up the thread that
                // uiHandler posts to; an interruption is only logged and the tick goes on.
                try {
                    Thread.sleep(mainActivity.pulseDuration);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mainActivity.pulseIndex++;
                mainActivity.morseFirstTick = false;
                // Entries remain, so the next one is posted with no delay; the sleep above already
                // spaced it.
                if (mainActivity.pulseIndex < intervals.length) {
                    handler2.postDelayed(this, 0L);
                    return;
                }
                mainActivity.morseScreenButton.setBackgroundColor(Color.BLACK);
                // Repeat restarts after a 300 ms dark pause; otherwise morseScreenEndRunnable runs
                // after the same pause.
                if (mainActivity.morseRepeat) {
                    mainActivity.morseFirstTick = true;
                    handler2.postDelayed(this, 300L);
                    return;
                }
                handler2.postDelayed(mainActivity.morseScreenEndRunnable, 300L);
                return;
            case 3:
                Handler handler3 = mainActivity.uiHandler;
                // The torch variant reads the live text field on each tick instead of a saved
                // copy.
                long[] intervals2 = MorseCode.toDurations(mainActivity.morseTextView.getText().toString());
                if (mainActivity.backPressed) {
                    mainActivity.backPressed = false;
                    mainActivity.morsePlaying = false;
                    // Back switches the torch off first and always rebuilds the flash main layout,
                    // without checking hasFlash.
                    mainActivity.turnTorchOff();
                    mainActivity.morseFirstRun = true;
                    mainActivity.setContentView(R.layout.activity_main);
                    mainActivity.setupMainLayout();
                    return;
                }
                // Stopping through MainTouchListener mode 4 only clears morsePlaying; this check
                // then turns the torch off and resets the start flag, ending the loop.
                if (!mainActivity.morsePlaying) {
                    mainActivity.turnTorchOff();
                    mainActivity.morseFirstRun = true;
                    return;
                }
                if (mainActivity.morseFirstRun) {
                    mainActivity.pulseIndex = 0;
                }
                mainActivity.pulseDuration = intervals2[mainActivity.pulseIndex];
                // Even entries switch on the torch of camera "0" and odd entries switch it off,
                // the same signal-and-gap order as the screen variant; a camera failure is logged
                // and timing continues.
                if (mainActivity.pulseIndex % 2 == 0) {
                    try {
                        mainActivity.cameraManager.setTorchMode("0", true);
                    } catch (CameraAccessException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    mainActivity.turnTorchOff();
                }
                try {
                    Thread.sleep(mainActivity.pulseDuration);
                } catch (InterruptedException e3) {
                    e3.printStackTrace();
                }
                mainActivity.pulseIndex++;
                mainActivity.morseFirstRun = false;
                if (mainActivity.pulseIndex < intervals2.length) {
                    handler3.postDelayed(this, 0L);
                    return;
                } else if (mainActivity.morseRepeatToggle.isChecked()) {
                    mainActivity.morseFirstRun = true;
                    handler3.postDelayed(this, 300L);
                    return;
                } else {
                    // At the end of a single pass the controls are re-enabled the same way
                    // MainTouchListener mode 4 re-enables them when stopping.
                    mainActivity.morseStartStopButton.setText(R.string.start);
                    mainActivity.morsePlaying = false;
                    mainActivity.morseRepeatToggle.setEnabled(true);
                    mainActivity.morseTextView.setEnabled(true);
                    if (mainActivity.hasFlash) {
                        mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_default);
                        mainActivity.morseFlashButton.setEnabled(true);
                    }
                    // This last post is what switches the torch off: the next run finds
                    // morsePlaying false, turns the torch off, sets morseFirstRun and stops
                    // reposting.
                    handler3.postDelayed(this, 300L);
                    return;
                }
            case 4:
                if (mainActivity.backPressed) {
                    mainActivity.backPressed = false;
                    // Both panels go black before the layout is replaced.
                    mainActivity.redButton.setBackgroundColor(Color.BLACK);
                    mainActivity.blueButton.setBackgroundColor(Color.BLACK);
                    WindowManager.LayoutParams lp4 = mainActivity.getWindow().getAttributes();
                    lp4.screenBrightness = mainActivity.savedBrightness;
                    mainActivity.getWindow().setAttributes(lp4);
                    if (mainActivity.hasFlash) {
                        mainActivity.setContentView(R.layout.activity_main);
                        mainActivity.setupMainLayout();
                    } else {
                        mainActivity.setContentView(R.layout.activity_main_noflash);
                        mainActivity.setupMainNoFlashLayout();
                    }
                } else {
                    // torchOn holds the phase: red, then blue, 150 ms each.
                    if (mainActivity.torchOn) {
                        // torchOn is also the torch state field; MainTouchListener mode 9 sets it
                        // false before starting when hasFlash is set, so the first tick then shows
                        // blue.
                        mainActivity.redButton.setBackgroundColor(Color.RED);
                        mainActivity.blueButton.setBackgroundColor(Color.BLACK);
                        mainActivity.torchOn = false;
                    } else {
                        mainActivity.redButton.setBackgroundColor(Color.BLACK);
                        mainActivity.blueButton.setBackgroundColor(Color.BLUE);
                        mainActivity.torchOn = true;
                    }
                    // Reposts this object itself, unlike the warning and strobe branches, which
                    // repost through activity fields.
                    mainActivity.uiHandler.postDelayed(this, 150);
                }
                return;
            default:
                // Only the pending flag is consumed here, so strobeStopped keeps stopping later
                // ticks.
                if (mainActivity.strobeStopped || mainActivity.strobeSetupPending) {
                    mainActivity.strobeSetupPending = false;
                    return;
                }
                // strobeLightOnNext is the phase: true turns the light on and flips to false, so
                // the light alternates on each tick.
                if (mainActivity.strobeLightOnNext) {
                    // hasFlash chooses the light: the camera torch, or the full-screen button
                    // painted white and then black.
                    if (mainActivity.hasFlash) {
                        try {
                            mainActivity.cameraManager.setTorchMode("0", true);
                        } catch (CameraAccessException e4) {
                            e4.printStackTrace();
                        }
                    } else {
                        mainActivity.strobeScreenButton.setBackgroundColor(Color.WHITE);
                    }
                    mainActivity.strobeLightOnNext = false;
                } else {
                    if (mainActivity.hasFlash) {
                        mainActivity.turnTorchOff();
                    } else {
                        mainActivity.strobeScreenButton.setBackgroundColor(Color.BLACK);
                    }
                    mainActivity.strobeLightOnNext = true;
                }
                // The delay comes from strobeSpeed, which MainTouchListener mode 14 keeps between
                // 1 and 9, so the index runs from 0 to 8; speed 3, for example, waits
                // strobeIntervals[2] before the next tick.
                mainActivity.uiHandler.postDelayed(mainActivity.strobeRunnable, mainActivity.strobeIntervals[mainActivity.strobeSpeed - 1]);
                return;
        }
    }
}
