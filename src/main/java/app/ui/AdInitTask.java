package app.ui;

import android.content.Context;

import r2.e_2;

/**
 * The background task MainActivity starts in onCreate: it initialises the ad SDK.
 */
public final class AdInitTask implements Runnable {
    public final Context context;

    public AdInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        e_2.initialize(context);
    }
}
