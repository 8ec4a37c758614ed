/*
 * Handles the touches that open, control and leave each feature screen of MainActivity: warning
 * lights, Morse code, full brightness, red and blue, and strobe. It also handles the torch, share,
 * store-page, layout-switch and rating actions. Opening a screen swaps the content view; screens
 * that light the display also raise brightness and keep the screen on, and looping effects post
 * one of the activity's runnables. Leaving either sets flags such as backPressed or morsePlaying
 * for the running loop to act on, or directly restores savedBrightness and the main layout that
 * matches hasFlash, which mode 19 toggles and stores.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.Toast;

import com.qualelin.android.megaflashlight.MainActivity;
import com.qualelin.android.megaflashlight.R;

/**
 * Dispatches on mode, fixed at construction. Each mode acts on ACTION_DOWN, mode 3 also acts on
 * ACTION_UP, and any other action is ignored.
 */
public final class MainTouchListener implements View.OnTouchListener {
    /**
     * Selects the action; values 0 to 19 have their own cases and any other value opens the rating
     * dialog.
     */
    public final int mode;
    public final MainActivity activity;

    public MainTouchListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Handler handler;
        InputMethodManager inputMethodManager;
        MainActivity mainActivity = activity;
        switch (mode) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A lit torch is switched off before a new screen opens; the same step begins
                    // modes 2, 7, 9, 11 and 18.
                    if (mainActivity.hasFlash) {
                        mainActivity.torchOn = false;
                        mainActivity.turnTorchOff();
                    }
                    mainActivity.setContentView(R.layout.warning_lights);
                    // findViewById must follow setContentView, because the button exists only in
                    // the newly set layout.
                    mainActivity.warningLightsImageButton = (ImageButton) mainActivity.findViewById(R.id.WLwarningLightsImgButton);
                    mainActivity.warningLightsImageButton.setImageResource(R.drawable.warning_lights_off);
                    ((ImageButton) mainActivity.findViewById(R.id.WLbackButton)).setOnTouchListener(mainActivity.warningBackTouch);
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    // A screenBrightness of 1.0 is full brightness for this window only; back
                    // paths write savedBrightness back.
                    lp.screenBrightness = 1.0f;
                    mainActivity.getWindow().setAttributes(lp);
                    // The back paths clear this flag again.
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Starts the warning-light loop after 100 ms; BlinkTask mode 0 then reposts
                    // warningRunnable every 500 ms.
                    mainActivity.uiHandler.postDelayed(mainActivity.warningRunnable, 100);
                    // loadBannerAd is called when the warning, brightness, screen Morse and screen
                    // strobe screens open.
                    mainActivity.loadBannerAd();
                    break;
                }
                break;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Clears the keep-screen-on flag that mode 0 added.
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // Back does not switch layout here. It only sets backPressed, and the
                    // loop's next run restores brightness and rebuilds the main screen.
                    mainActivity.backPressed = true;
                    break;
                }
                break;
            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.hasFlash) {
                        mainActivity.torchOn = false;
                        mainActivity.turnTorchOff();
                    }
                    if (mainActivity.hasFlash) {
                        // hasFlash picks the Morse layout, and setupMorseLayout runs only after
                        // that layout is set.
                        mainActivity.setContentView(R.layout.morse_code);
                    } else {
                        mainActivity.setContentView(R.layout.morse_code_noflash);
                    }
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mainActivity.setupMorseLayout();
                    break;
                }
                break;
            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Press and hold: ACTION_DOWN lights the torch of camera "0" and ACTION_UP
                    // turns it off, so the torch stays on only while the finger is down.
                    mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_pressed);
                    try {
                        mainActivity.cameraManager.setTorchMode("0", true);
                    } catch (CameraAccessException e) {
                        // On failure the error is logged and the button shows as released.
                        e.printStackTrace();
                        mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_default);
                    }
                    break;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_default);
                    mainActivity.turnTorchOff();
                    break;
                }
                break;
            case 4:
                handler = mainActivity.uiHandler;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // One button both starts and stops: while playing, a press only clears
                    // morsePlaying and unlocks the controls, and the running loop acts on the flag
                    // on its next tick.
                    if (mainActivity.morsePlaying) {
                        mainActivity.morseStartStopButton.setText(R.string.start);
                        mainActivity.morsePlaying = false;
                        mainActivity.morseRepeatToggle.setEnabled(true);
                        mainActivity.morseTextView.setEnabled(true);
                        if (mainActivity.hasFlash) {
                            mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_default);
                            mainActivity.morseFlashButton.setEnabled(true);
                        }
                    } else if (!mainActivity.morsePlaying && MorseCode.toDurations(mainActivity.morseTextView.getText().toString()).length > 0) {
                        inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mainActivity.morseTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        mainActivity.morseStartStopButton.setText(R.string.stop);
                        mainActivity.morsePlaying = true;
                        // The repeat toggle, text field and flash button are disabled during
                        // playback and enabled again when it stops.
                        mainActivity.morseRepeatToggle.setEnabled(false);
                        mainActivity.morseTextView.setEnabled(false);
                        if (mainActivity.hasFlash) {
                            mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_enabled_false);
                            mainActivity.morseFlashButton.setEnabled(false);
                        }
                        if (mainActivity.hasFlash) {
                            // With a torch, playback stays on this screen and starts after 100 ms.
                            handler.postDelayed(mainActivity.morseTorchRunnable, 100);
                        } else {
                            // Without a torch, the editor is replaced by the playback screen, so
                            // the text and the repeat choice are first copied into morseMessage
                            // and morseRepeat.
                            mainActivity.morseMessage = mainActivity.morseTextView.getText().toString();
                            if (mainActivity.morseRepeatToggle.isChecked()) {
                                mainActivity.morseRepeat = true;
                            } else {
                                mainActivity.morseRepeat = false;
                            }
                            mainActivity.setContentView(R.layout.morse_code_brightness);
                            mainActivity.morseScreenButton = (ImageButton) mainActivity.findViewById(R.id.MCBbrightnessButton);
                            ((ImageButton) mainActivity.findViewById(R.id.MCBbackButton)).setOnTouchListener(mainActivity.morseScreenBackTouch);
                            // Playback starts from a dark screen.
                            mainActivity.morseScreenButton.setBackgroundColor(Color.BLACK);
                            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                            lp.screenBrightness = 1.0f;
                            mainActivity.getWindow().setAttributes(lp);
                            // Screen playback starts 500 ms after the layout switch, from the
                            // black screen set above.
                            handler.postDelayed(mainActivity.morseScreenRunnable, 500);
                            mainActivity.loadBannerAd();
                            break;
                        }
                    }
                }
                break;
            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Leaves screen playback for the editor: brightness is restored and
                    // morseScreenButton goes black before its layout is replaced, then the editor
                    // controls are unlocked; morsePlaying is not changed here.
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    lp.screenBrightness = mainActivity.savedBrightness;
                    mainActivity.getWindow().setAttributes(lp);
                    mainActivity.morseScreenButton.setBackgroundColor(Color.BLACK);
                    mainActivity.setContentView(R.layout.morse_code_noflash);
                    mainActivity.setupMorseLayout();
                    mainActivity.morseRepeatToggle.setEnabled(true);
                    mainActivity.morseTextView.setEnabled(true);
                    if (mainActivity.hasFlash) {
                        mainActivity.morseFlashButton.setBackgroundResource(R.drawable.torch_button_default);
                        mainActivity.morseFlashButton.setEnabled(true);
                        break;
                    }
                }
                break;
            case 6:
                handler = mainActivity.uiHandler;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Both flags are set before the post below, so the runnable runs at once with
                    // playback already stopped and back already requested.
                    mainActivity.backPressed = true;
                    mainActivity.morsePlaying = false;
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mainActivity.morseTextView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (mainActivity.hasFlash) {
                        // hasFlash decides which playback runnable receives the back request.
                        handler.postDelayed(mainActivity.morseTorchRunnable, 0);
                        break;
                    } else {
                        handler.postDelayed(mainActivity.morseScreenRunnable, 0);
                        break;
                    }
                }
                break;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.hasFlash) {
                        mainActivity.torchOn = false;
                        mainActivity.turnTorchOff();
                    }
                    // The brightness screen has no loop; mode 8 undoes its brightness and
                    // keep-screen-on changes.
                    mainActivity.setContentView(R.layout.brightness);
                    ((ImageButton) mainActivity.findViewById(R.id.backButton)).setOnTouchListener(mainActivity.brightnessBackTouch);
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    lp.screenBrightness = 1.0f;
                    mainActivity.getWindow().setAttributes(lp);
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mainActivity.loadBannerAd();
                    break;
                }
                break;
            case 8:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Restores savedBrightness, drops keep-screen-on and rebuilds the main layout
                    // that matches hasFlash.
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    lp.screenBrightness = mainActivity.savedBrightness;
                    mainActivity.getWindow().setAttributes(lp);
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (mainActivity.hasFlash) {
                        mainActivity.setContentView(R.layout.activity_main);
                        mainActivity.setupMainLayout();
                        break;
                    } else {
                        mainActivity.setContentView(R.layout.activity_main_noflash);
                        mainActivity.setupMainNoFlashLayout();
                        break;
                    }
                }
                break;
            case 9:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.hasFlash) {
                        mainActivity.torchOn = false;
                        mainActivity.turnTorchOff();
                    }
                    mainActivity.setContentView(R.layout.red_blue);
                    // The red and blue buttons are looked up in the new layout and kept on the
                    // activity for the colour loop.
                    mainActivity.redButton = (ImageButton) mainActivity.findViewById(R.id.redButton);
                    mainActivity.blueButton = (ImageButton) mainActivity.findViewById(R.id.blueButton);
                    ((ImageButton) mainActivity.findViewById(R.id.backButton)).setOnTouchListener(mainActivity.redBlueBackTouch);
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    lp.screenBrightness = 1.0f;
                    mainActivity.getWindow().setAttributes(lp);
                    // The colour loop keeps running until mode 10 sets backPressed.
                    mainActivity.uiHandler.postDelayed(mainActivity.redBlueRunnable, 100);
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                }
                break;
            case 10:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Like mode 1, back only clears keep-screen-on and sets backPressed; the red
                    // and blue loop restores the rest on its next tick.
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mainActivity.backPressed = true;
                    break;
                }
                break;
            case 11:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.hasFlash) {
                        mainActivity.torchOn = false;
                        mainActivity.turnTorchOff();
                    }
                    // Opening the strobe screen starts no loop; the first speed-button press in
                    // mode 14 starts it.
                    mainActivity.setContentView(R.layout.strobe_light);
                    mainActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    mainActivity.setupStrobeLayout();
                    break;
                }
                break;
            case 12:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Queued strobe ticks are removed, and strobeStopped makes any tick that still
                    // runs return at once, so the torch stays off after the call below.
                    mainActivity.uiHandler.removeCallbacks(mainActivity.strobeRunnable);
                    mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    if (mainActivity.hasFlash) {
                        mainActivity.turnTorchOff();
                    }
                    // These resets leave the strobe in a known state for the next opening:
                    // stopped, no pending setup, and the phase off.
                    mainActivity.strobeStopped = true;
                    mainActivity.backPressed = false;
                    mainActivity.strobeSetupPending = false;
                    mainActivity.strobeLightOnNext = false;
                    if (mainActivity.hasFlash) {
                        mainActivity.setContentView(R.layout.activity_main);
                        mainActivity.setupMainLayout();
                        break;
                    } else {
                        mainActivity.setContentView(R.layout.activity_main_noflash);
                        mainActivity.setupMainNoFlashLayout();
                        break;
                    }
                }
                break;
            case 13:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // strobeSetupPending makes the next strobe tick exit without drawing;
                    // strobeLightOnNext true means a restart begins with the light on.
                    mainActivity.strobeSetupPending = true;
                    mainActivity.strobeLightOnNext = true;
                    // Leaves screen strobe for the strobe screen: brightness is restored and the
                    // full-screen button goes black before the layout is replaced, then queued
                    // ticks are removed.
                    WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                    lp.screenBrightness = mainActivity.savedBrightness;
                    mainActivity.getWindow().setAttributes(lp);
                    mainActivity.strobeScreenButton.setBackgroundColor(Color.BLACK);
                    mainActivity.setContentView(R.layout.strobe_light);
                    mainActivity.setupStrobeLayout();
                    mainActivity.uiHandler.removeCallbacks(mainActivity.strobeRunnable);
                    break;
                }
                break;
            case 14:
                BlinkTask blinkTask = mainActivity.strobeRunnable;
                handler = mainActivity.uiHandler;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pressing the running speed again stops the strobe, and any other speed
                    // restarts it: a changed speed clears strobeBusy, and strobeBusy then decides
                    // between starting and stopping.
                    int savedStrobeSpeed = mainActivity.strobeSpeed;
                    // The view's tag must be a String holding a number, because parseInt throws on
                    // anything else; numbers outside 1 to 9 fall back to speed 1.
                    switch (Integer.parseInt((String) view.getTag())) {
                        case 1:
                            mainActivity.strobeSpeed = 1;
                            break;
                        case 2:
                            mainActivity.strobeSpeed = 2;
                            break;
                        case 3:
                            mainActivity.strobeSpeed = 3;
                            break;
                        case 4:
                            mainActivity.strobeSpeed = 4;
                            break;
                        case 5:
                            mainActivity.strobeSpeed = 5;
                            break;
                        case 6:
                            mainActivity.strobeSpeed = 6;
                            break;
                        case 7:
                            mainActivity.strobeSpeed = 7;
                            break;
                        case 8:
                            mainActivity.strobeSpeed = 8;
                            break;
                        case 9:
                            mainActivity.strobeSpeed = 9;
                            break;
                        default:
                            mainActivity.strobeSpeed = 1;
                            break;
                    }
                    // Example: at rest, tag 3 sets speed 3 and strobeBusy is false, so the strobe
                    // starts and strobeBusy becomes true. Tag 3 again leaves strobeBusy true and
                    // stops it, while tag 5 instead clears strobeBusy and restarts at speed 5.
                    if (savedStrobeSpeed != mainActivity.strobeSpeed) {
                        mainActivity.strobeBusy = false;
                    }
                    // Pending ticks are removed in every case, so a restart does not add a second
                    // chain of queued ticks.
                    handler.removeCallbacks(blinkTask);
                    if (!mainActivity.strobeBusy) {
                        mainActivity.strobeBusy = true;
                        if (mainActivity.hasFlash) {
                            mainActivity.turnTorchOff();
                        }
                        // strobeLightOnNext true makes the first tick switch the light on.
                        mainActivity.strobeLightOnNext = true;
                        mainActivity.strobeSetupPending = false;
                        if (mainActivity.hasFlash) {
                            // With a torch, the first tick runs at once on the current screen.
                            handler.postDelayed(blinkTask, 0);
                            break;
                        } else {
                            // Without a torch, the strobe shows on a full-screen button at full
                            // brightness, starting black.
                            mainActivity.setContentView(R.layout.strobe_light_brightness);
                            mainActivity.strobeScreenButton = (ImageButton) mainActivity.findViewById(R.id.SLBbrightnessButton);
                            ((ImageButton) mainActivity.findViewById(R.id.SLBbackButton)).setOnTouchListener(mainActivity.strobeScreenBackTouch);
                            mainActivity.strobeScreenButton.setBackgroundColor(Color.BLACK);
                            WindowManager.LayoutParams lp = mainActivity.getWindow().getAttributes();
                            lp.screenBrightness = 1.0f;
                            mainActivity.getWindow().setAttributes(lp);
                            handler.postDelayed(blinkTask, 0);
                            mainActivity.loadBannerAd();
                            break;
                        }
                    }
                    // Stopping path: the torch goes off, and strobeSetupPending makes any tick
                    // that still runs return without drawing.
                    mainActivity.strobeBusy = false;
                    if (mainActivity.hasFlash) {
                        mainActivity.turnTorchOff();
                    }
                    mainActivity.strobeSetupPending = true;
                    break;
                }
                break;
            case 15:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Shares the app name as the subject and a fixed store link as plain text;
                    // modes 15 and 16 do the same.
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                    mainActivity.startActivity(shareIntent);
                    break;
                }
                break;
            case 16:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Intent shareIntent2 = new Intent(Intent.ACTION_SEND);
                    shareIntent2.setType("text/plain");
                    shareIntent2.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
                    shareIntent2.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                    mainActivity.startActivity(shareIntent2);
                    break;
                }
                break;
            case 17:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mainActivity.toggleTorch();
                    break;
                }
                break;
            case 18:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mainActivity.hasFlash) {
                        mainActivity.torchOn = false;
                        mainActivity.turnTorchOff();
                    }
                    try {
                        // Opens a store page with ACTION_VIEW; any exception, such as
                        // ActivityNotFoundException when nothing can handle the link, is
                        // swallowed.
                        mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
                        break;
                    } catch (Exception e3) {
                        break;
                    }
                }
                break;
            case 19:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Flips hasFlash and stores the choice under "switchlayout", 1 for the flash
                    // layout and 2 for the screen-only one; commit writes synchronously before the
                    // layout is rebuilt.
                    if (mainActivity.hasFlash) {
                        mainActivity.hasFlash = false;
                        SharedPreferences.Editor editor = mainActivity.prefs.edit();
                        editor.putInt("switchlayout", 2);
                        editor.commit();
                    } else {
                        mainActivity.hasFlash = true;
                        SharedPreferences.Editor editor2 = mainActivity.prefs.edit();
                        editor2.putInt("switchlayout", 1);
                        editor2.commit();
                    }
                    if (mainActivity.hasFlash) {
                        mainActivity.setContentView(R.layout.activity_main);
                        mainActivity.setupMainLayout();
                        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getString(R.string.flashlight_mode_on), Toast.LENGTH_LONG).show();
                    } else {
                        mainActivity.setContentView(R.layout.activity_main_noflash);
                        mainActivity.setupMainNoFlashLayout();
                        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getString(R.string.flashlight_mode_off), Toast.LENGTH_LONG).show();
                    }
                    // The torch is switched off after either switch, and torchOn is left false to
                    // match.
                    mainActivity.torchOn = false;
                    mainActivity.turnTorchOff();
                    break;
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Rereads the "AppPrefs" file: when "rate" is true, a read-only bar shows the
                    // stored "rating" stars (0 when absent); otherwise an editable bar with
                    // whole-star steps is offered.
                    mainActivity.prefs = mainActivity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                    boolean isRated = mainActivity.prefs.getBoolean("rate", false);
                    int ratingStars = mainActivity.prefs.getInt("rating", 0);
                    if (isRated) {
                        Dialog rankDialog = new Dialog(mainActivity);
                        rankDialog.setContentView(R.layout.custom_dialog_rated);
                        rankDialog.setTitle(R.string.rated);
                        RatingBar ratingBar = (RatingBar) rankDialog.findViewById(R.id.ratingBar1);
                        ratingBar.setRating(ratingStars);
                        ratingBar.setEnabled(false);
                        ((Button) rankDialog.findViewById(R.id.button1)).setOnTouchListener(new DismissTouchListener(0, rankDialog));
                        rankDialog.show();
                        break;
                    } else {
                        final Dialog rankDialog2 = new Dialog(mainActivity);
                        rankDialog2.setContentView(R.layout.custom_dialog_rate);
                        rankDialog2.setTitle(R.string.rate);
                        ((RatingBar) rankDialog2.findViewById(R.id.ratingBar1)).setStepSize(1.0f);
                        ((Button) rankDialog2.findViewById(R.id.button1)).setOnTouchListener(new DismissTouchListener(1, rankDialog2));
                        ((Button) rankDialog2.findViewById(R.id.button2)).setOnTouchListener(new RateTouchListener(this, rankDialog2));
                        rankDialog2.show();
                        break;
                    }
                }
                break;
        }
        // Returning false leaves the event to the view's own handling; later events of a gesture,
        // such as the ACTION_UP that mode 3 waits for, arrive only if that handling claims the
        // ACTION_DOWN.
        return false;
    }
}
