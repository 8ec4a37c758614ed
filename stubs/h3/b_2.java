// Stand-in for the library interface that EmptyKey implements (stubs/).
package h3;

public interface b_2 {
}
