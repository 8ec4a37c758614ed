/*
 * Drives a torch screen that swaps whole layouts with setContentView and rewires the new views
 * each time: onCreate picks the flash or no-flash main screen from the switchlayout preference and
 * the camera-flash feature, and each setup method binds touch listeners, sets mode flags and
 * reloads the banner. Button behaviour sits in MainTouchListener and BlinkTask instances built
 * with this activity and an integer code, and they share state through the public fields here.
 * Order matters: onStart fetches the CameraManager once and turns the torch on in main mode,
 * onPause cancels Morse and strobe tasks, turns the torch off and rebuilds those screens, and
 * onDestroy restores brightness.
 */
package com.qualelin.android.megaflashlight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.internal.ads.ym;

import h2.f_2;
import h2.g_2;
import h2.h_2;
import h2.i_2;

import java.util.ArrayList;

import n2.l0_2;
import n2.t_2;

import r2.j_2;

import s2.a_2;

import app.ui.AdCallback;
import app.ui.AdInitTask;
import app.ui.BatteryReceiver;
import app.ui.BlinkTask;
import app.ui.MainTouchListener;
import app.ui.MorseTextWatcher;
import app.ui.ToggleGroup;

public class MainActivity extends Activity {

    /**
     * Both flags are set only in onCreate from the layout preference; hasFlash chooses which main
     * setup runs and guards the torch-off calls in onPause and onDestroy, while switchAvailable
     * decides whether the switch button gets a listener or is hidden.
     */
    public boolean hasFlash;
    public boolean switchAvailable;

    // -------------------- UI элементы --------------------
    public ImageButton mainFlashButton;         // кнопка включения фонарика
    public TextProgressBar progressBar;
    public ImageButton morseFlashButton;        // кнопка вспышки в режиме Морзе

    public i_2 adView;                          // баннер в нижней части

    public ImageButton morseScreenButton;
    public ImageButton strobeScreenButton;
    public ImageButton redButton;
    public ImageButton blueButton;
    public ImageButton warningLightsImageButton;

    // -------------------- Режимы работы --------------------
    public boolean mainMode = false;    // основное меню
    /**
     * These flags tell onPause which screen to reset; mainMode becomes true only in
     * setupMainLayout, and the Morse and strobe setups do not clear it.
     */
    public boolean morseMode = false;   // экран азбуки Морзе
    public boolean strobeMode = false;  // экран стробоскопа

    /**
     * Filled in onCreate as a 0..1 fraction and written back to the window's screenBrightness in
     * onDestroy; a system setting of 128 gives about 0.502.
     */
    public float savedBrightness;

    public CameraManager cameraManager;

    public SharedPreferences prefs;

    // Межстраничная реклама
    public ym interstitialAd;

    // **** Переключение лэйаутов ****
    // 0 = по наличию вспышки, 1 = со вспышкой, 2 = без вспышки
    public static final int DEFAULT_LAYOUT = 0;

    // **** Настройка размера шрифта в MC ****
    public final int textSizeDp = 16;            // размер шрифта в dp
    /**
     * Computed in onCreate with TypedValue.applyDimension and truncated by the int cast; at
     * density 2.625, 16 dp gives 42 px.
     */
    public int textSizePx;                 // размер шрифта в px (будет установлен при onCreate)

    // ************************************************
    // *************   Для MC                     *****
    // ************************************************
    public TextView morseTextView;

    public Button morseStartStopButton;
    public ToggleButton morseRepeatToggle;

    // Для Morse Code: начинается ли воспроизведение либо остановлено
    // false — остановлено, true — идёт воспроизведение
    public boolean morsePlaying = false;

    public long pulseDuration = 0;

    public int pulseIndex = 0;

    public boolean              morseFirstRun         =  true;      // нужно при первом запуске
    public boolean morseFirstTick = true;

    /**
     * Counts maybeShowAd calls; with adInterval 1 the sequence is 1 (request), 2 (show and reset
     * to -1), 0 (nothing), then 1 again, so every third call requests and the next one shows.
     */
    public int adCounter = 0;
    public final int adInterval =  1; // Set the interval how often an ad is rendered.

    /**
     * Built with no looper argument while the activity is constructed, so its posts run on the
     * main thread; setupMorseLayout and onPause remove the Morse and strobe runnables from it.
     */
    public final Handler uiHandler = new Handler();

    // Проверяем, действительно ли фонарик включен
    public boolean torchOn = false;

    public boolean warningLightOnNext = false;
    public boolean redBlueMode = false;
    public boolean warningMode = false;

    // Интервалы мигания, 9 штук
    public final int[] strobeIntervals = { 900,800,700,600,500,400,300,200,100 };
    /**
     * strobeIntervals holds nine values falling by 100 from 900, so valid indexes are 0 to 8.
     */
    public int strobeSpeed = 1;

    // Для приостановки/возобновления мигание фонарика
    public boolean                 paused = false;
    /**
     * Cleared on the first onStart so the interstitial request and the CameraManager lookup there
     * happen once per activity instance.
     */
    public boolean      firstStart = true;

    public boolean progressBarFlag = false;

    public boolean                  backPressed    =  false;

    /* Список всех тогглов в strobe* */
    public ToggleButton strobeToggle1;
    public ToggleButton strobeToggle2;
    public ToggleButton strobeToggle3;
    public ToggleButton strobeToggle4;
    public ToggleButton strobeToggle5;
    public ToggleButton strobeToggle6;
    public ToggleButton strobeToggle7;
    public ToggleButton strobeToggle8;
    public ToggleButton strobeToggle9;
    public ToggleGroup strobeToggleGroup;

    public boolean strobeBusy = false;
    public boolean strobeStopped = false;
    public boolean strobeSetupPending = false;
    public boolean strobeLightOnNext = false;

    // Текст сообщения для азбуки Морзе
    public String morseMessage = "";

    public boolean morseRepeat = false;

    public final MainActivity activity = this;

    // приёмник ACTION_BATTERY_CHANGED
    public final BatteryReceiver batteryReceiver = new BatteryReceiver(this);

    // **** Обработчики нажатий и задачи ****
    public final MainTouchListener mainFlashTouch = new MainTouchListener(this, 17);
    /**
     * All listeners are one MainTouchListener class told apart by an integer code; in this class
     * the codes 0 to 20 each occur once, counting 15 and 16 created inline for the share buttons,
     * and the BlinkTask codes 0 to 5 each occur once.
     */
    public final MainTouchListener gamesTouch = new MainTouchListener(this, 18);
    public final MainTouchListener switchTouch = new MainTouchListener(this, 19);
    public final MainTouchListener starTouch = new MainTouchListener(this, 20);
    public final MainTouchListener warningLightsTouch = new MainTouchListener(this, 0);
    public final MainTouchListener warningBackTouch = new MainTouchListener(this, 1);
    public final BlinkTask warningRunnable = new BlinkTask(this, 0);
    public final MainTouchListener morseCodeTouch = new MainTouchListener(this, 2);
    public final MainTouchListener morseFlashTouch = new MainTouchListener(this, 3);
    public final MainTouchListener morseStartStopTouch = new MainTouchListener(this, 4);
    public final MainTouchListener morseScreenBackTouch = new MainTouchListener(this, 5);
    public final BlinkTask morseScreenEndRunnable = new BlinkTask(this, 1);
    public final BlinkTask morseScreenRunnable = new BlinkTask(this, 2);
    public final BlinkTask morseTorchRunnable = new BlinkTask(this, 3);
    public final MainTouchListener morseBackTouch = new MainTouchListener(this, 6);
    public final MainTouchListener brightnessBackTouch = new MainTouchListener(this, 8);
    public final MainTouchListener redBlueBackTouch = new MainTouchListener(this, 10);
    public final BlinkTask redBlueRunnable = new BlinkTask(this, 4);
    public final MainTouchListener strobeLightTouch = new MainTouchListener(this, 11);
    public final BlinkTask strobeRunnable = new BlinkTask(this, 5);

    /**
     * Runs on each main-screen setup and each time toggleTorch turns the torch off. Once adCounter
     * passes adInterval it resets first; then, only if interstitialAd is set, a new
     * com.google.ads.mediation.d wrapped in t_2 goes to M2 on ad.c, and b(this) is called. A null
     * interstitialAd skips all of that but still resets the counter.
     */
    public final void maybeShowAd() {
        if (++adCounter == adInterval) {
            a_2.a(MainActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    new g_2(new f_2(1)), new AdCallback(this));
        }
        if (adCounter > adInterval) {
            adCounter = -1;
            ym ad = interstitialAd;
            if (ad != null) {
                com.google.ads.mediation.d contentCallback = new com.google.ads.mediation.d(this);
                try {
                    l0_2 adService = ad.c;
                    if (adService != null) {
                        adService.M2(new t_2(contentCallback));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from M2 is only logged, and b(this) below still runs.
                    j_2.k("#007 Could not call remote method.", e);
                }
                interstitialAd.b(this);
            }
        }
    }

    /**
     * Needs strobe_light as the content view, because it looks up the SL views; onPause sets that
     * layout just before calling here. It builds a fresh ToggleGroup of the nine toggles in order
     * 1 to 9 each time, replacing any earlier group, and clears strobeBusy and strobeStopped.
     */
    public final void setupStrobeLayout() {
        loadBannerAd();

        strobeMode = true;
        strobeBusy = false;
        ((ImageButton) findViewById(R.id.SLbackButton)).setOnTouchListener(strobeBackTouch);

        (strobeToggle1 = findViewById(R.id.SLtoggleButton1)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle2 = findViewById(R.id.SLtoggleButton2)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle3 = findViewById(R.id.SLtoggleButton3)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle4 = findViewById(R.id.SLtoggleButton4)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle5 = findViewById(R.id.SLtoggleButton5)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle6 = findViewById(R.id.SLtoggleButton6)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle7 = findViewById(R.id.SLtoggleButton7)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle8 = findViewById(R.id.SLtoggleButton8)).setOnTouchListener(strobeToggleTouch);
        (strobeToggle9 = findViewById(R.id.SLtoggleButton9)).setOnTouchListener(strobeToggleTouch);

        ToggleGroup toggleButtons = new ToggleGroup();
        toggleButtons.buttons = new ArrayList<>();

        toggleButtons.add(strobeToggle1);
        toggleButtons.add(strobeToggle2);
        toggleButtons.add(strobeToggle3);
        toggleButtons.add(strobeToggle4);
        toggleButtons.add(strobeToggle5);
        toggleButtons.add(strobeToggle6);
        toggleButtons.add(strobeToggle7);
        toggleButtons.add(strobeToggle8);
        toggleButtons.add(strobeToggle9);

        strobeToggleGroup = toggleButtons;
        strobeStopped = false;
    }

    /**
     * Instance field initializers all run at construction regardless of where they sit in the
     * file, so these are already set when the setup methods read them.
     */
    public final MainTouchListener strobeBackTouch = new MainTouchListener(this, 12);
    public final MainTouchListener strobeScreenBackTouch = new MainTouchListener(this, 13);
    public final MainTouchListener strobeToggleTouch = new MainTouchListener(this, 14);

    /**
     * Besides wiring the flash main screen, it both reloads the banner and advances the
     * interstitial counter, so every return to this screen counts as one maybeShowAd call.
     */
    public final void setupMainLayout() {
        loadBannerAd();
        maybeShowAd();
        mainMode = true;
        morseMode = false;
        strobeMode = false;

        mainFlashButton = findViewById(R.id.mainFlashButton);
        // регистрируем обработчик касаний
        mainFlashButton.setOnTouchListener(mainFlashTouch);

        ((ImageButton) findViewById(R.id.mainBrightnessButton)).setOnTouchListener(brightnessTouch);
        ((ImageButton) findViewById(R.id.redBlueButton)).setOnTouchListener(redBlueTouch);
        ((ImageButton) findViewById(R.id.morseCodeButton)).setOnTouchListener(morseCodeTouch);
        (progressBar = findViewById(R.id.progressBarWithText)).setProgressDrawable(getResources().getDrawable(R.drawable.progress));
        ((ImageButton) findViewById(R.id.warningLightsButton)).setOnTouchListener(warningLightsTouch);
        ((ImageButton) findViewById(R.id.starButton)).setOnTouchListener(starTouch);
        ((ImageButton) findViewById(R.id.strobeLightButton)).setOnTouchListener(strobeLightTouch);
        ((ImageButton) findViewById(R.id.gamesButton)).setOnTouchListener(gamesTouch);

        TextView tvPrivacyPolicy = findViewById(R.id.privacyPolicy);
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        ((ImageButton) findViewById(R.id.shareButton)).setOnTouchListener(new MainTouchListener(this, 16));

        if (switchAvailable)
            ((ImageButton) findViewById(R.id.switchButton)).setOnTouchListener(switchTouch);
        else
            ((ImageButton) findViewById(R.id.switchButton)).setVisibility(View.INVISIBLE);

        // регистрируем приёмник уровня заряда батареи
        final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right after
        // registering, not only on the next change. This registration runs on every call of this
        // setup; onDestroy unregisters the receiver.
        this.registerReceiver(this.batteryReceiver, filter);
    }

    /**
     * Needs morse_code or morse_code_noflash as the content view. It cancels the queued Morse
     * screen and torch runnables and resets the playback flags, so a rebuilt screen starts
     * stopped, with the button reading start. morseFlashButton is looked up only when hasFlash,
     * which matches onPause touching it only then.
     */
    public final void setupMorseLayout() {
        loadBannerAd();

        morseMode = true;
        uiHandler.removeCallbacks(morseScreenRunnable);
        uiHandler.removeCallbacks(morseTorchRunnable);
        backPressed = false;
        morsePlaying = false;
        morseFirstRun = true;

        if (hasFlash)
            (morseFlashButton = findViewById(R.id.MCmainFlashButton)).setOnTouchListener(morseFlashTouch);

        morseRepeatToggle = findViewById(R.id.MCtoggleRepeatButton);
        // The toggle mirrors morseRepeat; onPause sets morseRepeat false just before calling here,
        // so after a pause it is unchecked.
        if (morseRepeat) {
            morseRepeatToggle.setChecked(true);
        } else {
            morseRepeatToggle.setChecked(false);
        }

        (morseStartStopButton = findViewById(R.id.MCstartStopButton)).setOnTouchListener(morseStartStopTouch);
        morseStartStopButton.setText(R.string.start);

        ((ImageButton) findViewById(R.id.MCbackButton)).setOnTouchListener(morseBackTouch);

        (morseTextView = (TextView) findViewById(R.id.MCtext)).addTextChangedListener(new MorseTextWatcher(this));
        // The watcher is attached before either setText, so it sees both. An empty message falls
        // back to SOS, read back from the view so morseMessage holds what is shown; otherwise the
        // saved message is restored.
        if (morseMessage == "") {
            morseTextView.setText("SOS");

            morseMessage = morseTextView.getText().toString();
        } else {
            morseTextView.setText(morseMessage);
        }
    }

    /**
     * Wires the no-flash main screen without a main flash button and sets mainMode false, so
     * onStart never toggles the torch here and onPause skips the torch-button reset. It uses share
     * code 15 and, like the flash setup, registers the battery receiver on every call.
     */
    public final void setupMainNoFlashLayout() {
        loadBannerAd();
        maybeShowAd();
        mainMode = false;
        morseMode = false;
        strobeMode = false;

        ((ImageButton) findViewById(R.id.morseCodeButton)).setOnTouchListener(morseCodeTouch);
        ((ImageButton) findViewById(R.id.strobeLightButton)).setOnTouchListener(strobeLightTouch);

        ((ImageButton) findViewById(R.id.mainBrightnessButton)).setOnTouchListener(brightnessTouch);
        ((ImageButton) findViewById(R.id.redBlueButton)).setOnTouchListener(redBlueTouch);

        (progressBar = findViewById(R.id.progressBarWithText)).setProgressDrawable(getResources().getDrawable(R.drawable.progress));

        ((ImageButton) findViewById(R.id.warningLightsButton)).setOnTouchListener(warningLightsTouch);
        ((ImageButton) findViewById(R.id.gamesButton)).setOnTouchListener(gamesTouch);

        TextView tvPrivacyPolicy = findViewById(R.id.privacyPolicy);
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        ((ImageButton) findViewById(R.id.shareButton)).setOnTouchListener(new MainTouchListener(this, 15));

        ((ImageButton) findViewById(R.id.starButton)).setOnTouchListener(starTouch);

        if (switchAvailable)
            ((ImageButton) findViewById(R.id.switchButton)).setOnTouchListener(switchTouch);
        else
            ((ImageButton) findViewById(R.id.switchButton)).setVisibility(View.INVISIBLE);

        // регистрируем приёмник уровня заряда батареи
        final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        this.registerReceiver(this.batteryReceiver, filter);
    }

    /**
     * torchOn is the torch state this method flips; it stays off if the camera refuses. Camera
     * id "0" is used for both on and off, and the ad check runs only when turning off.
     */
    public final void toggleTorch() {
        if (torchOn) {
            // turnTorchOff only logs a failure, so the icon and torchOn below switch to off even
            // if the camera call failed.
            turnTorchOff();

            // The keep-screen-on flag is added when the torch goes on and cleared here when it
            // goes off.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mainFlashButton.setBackgroundResource(R.drawable.torch_button_default);

            torchOn = false;

            maybeShowAd();
        } else {
            try {
                // On refusal the method returns before touching the window flag, the icon or
                // torchOn, so the next call tries to turn on again.
                cameraManager.setTorchMode("0", true);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                return;
            }

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mainFlashButton.setBackgroundResource(R.drawable.torch_button_pressed);
            torchOn = true;
        }
    }

    /**
     * Called from every layout setup. The previous banner is removed and destroyed before a new one
     * is created, so reloading a layout never stacks banners.
     */
    public final void loadBannerAd() {
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.layoutAdView);
        LinearLayout linearLayoutAdView = findViewById(R.id.layoutOfflineAdViewDE);
        // The layoutAdView container is hidden and the offline container shown; the new banner
        // goes into the latter.
        rl.setVisibility(View.GONE);
        linearLayoutAdView.setVisibility(View.VISIBLE);

        linearLayoutAdView.removeView(adView);
        if (adView != null) {
            adView.a();
        }

        adView = new i_2(MainActivity.this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        linearLayoutAdView.addView(adView);
        g_2 adRequest = new g_2(new f_2(1));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // ширина экрана в dp
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
        int wAD = (int) (widthPixels / density);
        h_2 aSize;
        Context ctx = getApplicationContext();
        Context sv = ctx != null ? ctx : this;
        Resources resources = sv.getResources();
        DisplayMetrics dispMetr;
        int heightDp;
        // Screen height in dp, rounded, or -1 when the resources, their metrics or their
        // configuration are missing; the application context is preferred, with the activity as
        // fallback.
        heightDp = (resources == null || (dispMetr = resources.getDisplayMetrics()) == null || resources.getConfiguration() == null) ? -1 : Math.round(dispMetr.heightPixels / dispMetr.density);
        if (heightDp == -1) {
            aSize = h_2.k;
        } else {
            // высота баннера по ширине экрана, не больше 15% высоты экрана (и 90 dp) и не меньше 50 dp
            int maxByScreen = Math.min(90, Math.round(heightDp * 0.15F));
            int heightByWidth;
            // Width bands: above 655 dp scale 90 per 728 dp, 633 to 655 use 81, 527 to 632 scale
            // 60 per 468, 433 to 526 use 68, and 432 or less scale 50 per 320.
            if (wAD > 655) {
                heightByWidth = Math.round(wAD / 728.0F * 90.0F);
            } else if (wAD > 632) {
                heightByWidth = 81;
            } else if (wAD > 526) {
                heightByWidth = Math.round(wAD / 468.0F * 60.0F);
            } else if (wAD > 432) {
                heightByWidth = 68;
            } else {
                heightByWidth = Math.round(wAD / 320.0F * 50.0F);
            }
            // The floor of 50 wins over the screen cap: width 411 gives round(64.22) = 64, under
            // 90, so the size is 411 by 64; width 320 on a 300 dp tall screen gives 50 against a
            // cap of 45, so 45 is raised to 50.
            int maxHeight = Math.max(Math.min(heightByWidth, maxByScreen), 50);
            aSize = new h_2(wAD, maxHeight);
        }
        aSize.d = true;

        adView.setAdSize(aSize);
        adView.b(adRequest);
    }

    // turn off the led light completely
    public final void turnTorchOff() {
        try {
            cameraManager.setTorchMode("0", false);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public final MainTouchListener redBlueTouch = new MainTouchListener(this, 9);
    public final MainTouchListener brightnessTouch = new MainTouchListener(this, 7);

    /**
     * The no-title and fullscreen requests come before any setContentView, as requestWindowFeature
     * requires. The switchlayout preference then picks the screen: 0 follows FEATURE_CAMERA_FLASH,
     * 1 forces activity_main with the flash flags on, and 2 forces activity_main_noflash.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // activity_main is set first, so a stored value other than 0, 1 or 2 keeps it, leaves
        // hasFlash and switchAvailable false, and runs the no-flash setup against it.
        setContentView(R.layout.activity_main);

        // Получаем значение "switchlayout" (по умолчанию 0)
        prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);

        int layoutMode = prefs.getInt("switchlayout", DEFAULT_LAYOUT);

        if (layoutMode == 0) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                setContentView(R.layout.activity_main);
                hasFlash        = true;
                switchAvailable = true;
            } else {
                setContentView(R.layout.activity_main_noflash);
                hasFlash        = false;
                switchAvailable = false;
            }
        }
        // Если layoutMode == 1 — показываем activity_main (со вспышкой)
        if (layoutMode == 1) {
            setContentView(R.layout.activity_main);
            hasFlash        = true;
            switchAvailable = true;
        }
        // Если layoutMode == 2 — показываем activity_main_noflash
        if (layoutMode == 2) {
            setContentView(R.layout.activity_main_noflash);
            hasFlash        = false;
            // Mode 2 keeps switchAvailable true, unlike mode 0 on a device without a flash, so the
            // switch button stays usable on this layout.
            switchAvailable = true;
        }

        // Преобразуем размер шрифта в px
        textSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textSizeDp,
                getResources().getDisplayMetrics()
        );

        // Запоминаем текущую яркость экрана
        try {
            // The setting runs 0..255 and the window's screenBrightness 0..1. If the setting is
            // missing, savedBrightness keeps its default of 0.
            savedBrightness = Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS) / 255f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Инициализируем главный экран
        if (hasFlash) {
            setupMainLayout();
        } else {
            setupMainNoFlashLayout();
        }

        // Запускаем фоновую задачу
        Thread adInitThread = new Thread(new AdInitTask(this));
        // AdInitTask runs on its own thread, started after the main setup, so onCreate does not
        // wait for it.
        adInitThread.start();
    }

    /**
     * Undoes what the activity set up: torch off when a flash exists, window brightness back to
     * the value read in onCreate, a() on the banner and the battery receiver unregistered.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (hasFlash) {
            // turn off the flash
            turnTorchOff();
        }

        // reset the user's current brightness setting
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.screenBrightness = this.savedBrightness;
        w.setAttributes(lp);

        if (adView != null) {
            adView.a();
        }

        unregisterReceiver(batteryReceiver);
    }

    /**
     * Resets whatever is running so a return to the app finds it stopped: the Morse and strobe
     * runnables are removed first, the torch goes off, and the Morse or strobe screen is rebuilt
     * from its layout.
     */
    @Override
    public final void onPause() {
        super.onPause();

        // 1. Удаляем все отложенные задачи
        uiHandler.removeCallbacks(morseScreenRunnable);
        uiHandler.removeCallbacks(morseTorchRunnable);
        backPressed = false;

        // 2. Сбрасываем текущее состояние
        morsePlaying   = false;
        morseFirstRun = true;

        // 3. Удаляем отложенную задачу «pending»
        uiHandler.removeCallbacks(strobeRunnable);

        // 4. Останавливаем фонарик
        if (hasFlash) {
            turnTorchOff();
        }

        // Если видна основная кнопка, возвращаем её в исходное состояние
        if (mainMode) {
            // mainMode stays true after moving to the Morse or strobe screen, so isShown keeps
            // this from resetting a button that is no longer displayed; torchOn is cleared with
            // the icon so the next toggleTorch turns on.
            if (mainFlashButton.isShown())  {
                mainFlashButton.setBackgroundResource(R.drawable.torch_button_default);
                torchOn = false;
            }
        }

        // morseRepeat is forced false before setupMorseLayout, which then unchecks the repeat
        // toggle; morseMessage is kept, so the typed text returns.
        if (morseMode) {

            if (hasFlash) {
                morseFlashButton.setBackgroundResource(
                        R.drawable.torch_button_default);
                morseFlashButton.setEnabled(true);
            }

            morseRepeatToggle.setEnabled(true);

            morseStartStopButton.setText(R.string.start);
            morseTextView.setEnabled(true);

            // Сбрасываем «первый тик»
            morseFirstTick = true;
            // Сбрасываем «первый запуск»
            morseFirstRun = true;

            // Сбрасываем повтор
            morseRepeat = false;

            if (hasFlash) {
                torchOn = false;
                // останавливаем фонарик
                turnTorchOff();
            }

            // Устанавливаем исходный layout
            if (hasFlash) {
                // The layout has to be set first because setupMorseLayout finds the MC views in
                // it.
                setContentView(R.layout.morse_code);
            } else {
                setContentView(R.layout.morse_code_noflash);
            }

            setupMorseLayout();
        }

        // The nine toggles on the current views are unchecked, then strobe_light is inflated again
        // so setupStrobeLayout binds fresh views and a new group; this layout is used whatever
        // hasFlash is.
        if (strobeMode) {
            // Снимаем все 9 переключателей
            strobeToggle1.setChecked(false);
            strobeToggle2.setChecked(false);
            strobeToggle3.setChecked(false);
            strobeToggle4.setChecked(false);
            strobeToggle5.setChecked(false);
            strobeToggle6.setChecked(false);
            strobeToggle7.setChecked(false);
            strobeToggle8.setChecked(false);
            strobeToggle9.setChecked(false);

            if (hasFlash) {
                torchOn = false;
                // останавливаем фонарик
                turnTorchOff();
            }

            setContentView(R.layout.strobe_light);

            setupStrobeLayout();

        }

        // Приостанавливаем adView
        if (adView != null) {
            // c() here is paired with d() in onResume.
            adView.c();
        }

        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Возобновляем adView
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (paused) {
            paused = false;
        }

        // The CameraManager is fetched here rather than in onCreate, so every torch call depends
        // on this first onStart. In main mode the toggle turns the torch on, since torchOn is
        // still false at this point.
        if (firstStart) {
            firstStart = false;

            g_2 adRq = new g_2(new f_2(1));
            a_2.a(MainActivity.this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    adRq, new AdCallback(this));

            this.cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);

            // в основном меню сразу включаем фонарик
            if (mainMode) {
                toggleTorch();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // onStart and onStop both clear paused, so it stays true only from onPause until the next
        // onStop or onStart.
        paused = false;
    }
}
