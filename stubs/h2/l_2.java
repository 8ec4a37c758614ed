// Stand-in for the ad SDK's load error (stubs/).
package h2;

public class l_2 {
}
