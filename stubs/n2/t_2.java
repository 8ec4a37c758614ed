// Stand-in for the ad SDK's content callback wrapper (stubs/).
package n2;

import com.google.ads.mediation.d;

public class t_2 {
    public t_2(d callback) {
    }
}
