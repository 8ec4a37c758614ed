package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.qualelin.android.megaflashlight.MainActivity;

/**
 * The ACTION_BATTERY_CHANGED receiver: shows the charge on the main screen's bar and as its text.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public BatteryReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int charge = level * 100 / scale;
        activity.progressBar.setProgress(charge);
        activity.progressBar.setText(charge + "%", activity.textSizePx);
    }
}
