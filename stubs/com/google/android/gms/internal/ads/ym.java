// Stand-in for the ad SDK's loaded interstitial (stubs/).
package com.google.android.gms.internal.ads;

import n2.l0_2;

import s2.a_2;

public class ym extends a_2 {
    public l0_2 c = new l0_2();
}
