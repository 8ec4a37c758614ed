// Stand-in for the UI library's popup holder (stubs/) that DismissTouchListener's default mode
// reads; nothing in the app makes one.
package i;

import android.os.Handler;
import android.widget.PopupWindow;

public class j1_2 {
    public g1_2 u;
    public Handler y;
    public PopupWindow C;
}
