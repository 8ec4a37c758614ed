// Stand-in for the library's null-safe equality helper (stubs/).
package j3;

import java.util.Objects;

public class v_2 {
    public static boolean g(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
