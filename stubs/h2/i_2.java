// Stand-in for the ad SDK's banner view (stubs/): a plain grey box of the size it is given; it
// fetches and shows no ad. state tells which of the app's calls reached it last.
package h2;

import android.content.Context;
import android.view.View;

public class i_2 extends View {
    public String state = "new";
    private h_2 size = h_2.i;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(h_2 adSize) {
        size = adSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }

    public void b(g_2 request) {
        setBackgroundColor(0xFF9E9E9E);
        state = "loaded";
    }

    public void a() {
        state = "destroyed";
    }

    public void c() {
        state = "paused";
    }

    public void d() {
        state = "resumed";
    }
}
