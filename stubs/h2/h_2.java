// Stand-in for the ad SDK's banner size (stubs/): width and height in dp.
package h2;

public class h_2 {
    // the standard banner, and the fallback loadBannerAd takes when it cannot read the screen
    public static final h_2 i = new h_2(320, 50);
    public static final h_2 k = new h_2(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
