// Stand-in for the ad SDK's full-screen content callback (stubs/).
package com.google.ads.mediation;

import android.app.Activity;

public class d {
    public d(Activity activity) {
    }
}
