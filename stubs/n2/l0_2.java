// Stand-in for the ad SDK's interstitial service (stubs/).
package n2;

import android.os.RemoteException;

public class l0_2 {
    public void M2(t_2 callback) throws RemoteException {
    }
}
