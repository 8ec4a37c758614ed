// Stand-in for the ad SDK's utilities (stubs/).
package com.google.android.gms.internal.ads;

public class ys0 {
}
