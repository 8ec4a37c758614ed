/*
 * A stateless key value: equals treats every EmptyKey as equal and hashCode returns one fixed
 * value, so all instances act as a single key in hash-based collections.
 */
package app.state;

import java.util.Arrays;
import java.util.Objects;

public final class EmptyKey implements h3.b_2 {

    public static final EmptyKey instance = new EmptyKey();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EmptyKey)) return false;
        // Every comparison is null against null, which Objects.equals reports as equal.
        return (Objects.equals(null, null) &&
                Objects.equals(null, null) &&
                Objects.equals(null, null) &&
                Objects.equals(null, null) &&
                Objects.equals(null, null));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
