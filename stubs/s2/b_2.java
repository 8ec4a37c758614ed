// Stand-in for the ad SDK's interstitial load callback (stubs/).
package s2;

import h2.l_2;

public class b_2 {
    public void b(l_2 error) {
    }

    public void c(Object ad) {
    }
}
