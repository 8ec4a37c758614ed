/*
 * Dismisses the target Dialog on ACTION_DOWN in modes 0 and 1, and in any other mode schedules or
 * cancels a delayed task on a j1_2 target. The target is cast according to mode, so a mode paired
 * with the wrong target type throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import i.g1_2;
import i.j1_2;

public final class DismissTouchListener implements View.OnTouchListener
{
    public final int mode;
    public final Object target;

    public DismissTouchListener(int mode, Object target)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        switch (mode)
        {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    ((Dialog) target).dismiss();
                }
                break;
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    ((Dialog) target).dismiss();
                }
                break;
            default:
                j1_2 popup = (j1_2) target;

                g1_2 hideTask = popup.u;
                Handler handler = popup.y;
                PopupWindow window = popup.C;

                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                // A press inside the showing window's bounds, measured in the touched view's
                // coordinates, posts the task after 250 ms; an ACTION_UP removes it, so a release
                // before then cancels it.
                if (action == MotionEvent.ACTION_DOWN && window != null &&
                        window.isShowing() && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight())
                {
                    handler.postDelayed(hideTask, 250);
                }
                else if (action == MotionEvent.ACTION_UP)
                {
                    handler.removeCallbacks(hideTask);
                }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
