package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualelin.android.megaflashlight.MainActivity;

/**
 * Keeps morseMessage equal to the Morse field's text, so a reloaded Morse screen gets it back.
 */
public final class MorseTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public MorseTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.morseMessage = s.toString();
    }
}
