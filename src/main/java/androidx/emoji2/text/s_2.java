package androidx.emoji2.text;

import android.content.Context;

import r2.e_2;

/**
 * The background task MainActivity starts in onCreate: it initialises the ad SDK.
 */
public final class s_2 implements Runnable {
    public final Object target;

    public s_2(int mode, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        e_2.initialize((Context) target);
    }
}
