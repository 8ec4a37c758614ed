package app.ui;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.qualelin.android.megaflashlight.R;

/**
 * The rate dialog's rate button: stores the rating in AppPrefs and closes the dialog.
 */
public final class RateTouchListener implements View.OnTouchListener {
    public final MainTouchListener listener;
    public final Dialog dialog;

    public RateTouchListener(MainTouchListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int stars = (int) ((RatingBar) dialog.findViewById(R.id.ratingBar1)).getRating();
            listener.activity.prefs.edit().putBoolean("rate", true).putInt("rating", stars).commit();
            dialog.dismiss();
        }
        return false;
    }
}
