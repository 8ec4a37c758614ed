package app.ui;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.util.List;

/**
 * Keeps its toggles to at most one checked: checking one unchecks the others.
 */
public final class ToggleGroup implements CompoundButton.OnCheckedChangeListener {
    public List<ToggleButton> buttons;

    public final void add(ToggleButton toggle) {
        buttons.add(toggle);
        toggle.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
        if (isChecked) {
            for (ToggleButton other : buttons) {
                if (other != toggle) {
                    other.setChecked(false);
                }
            }
        }
    }
}
