// Stand-in for the UI library's popup hide task (stubs/); nothing in the app makes one.
package i;

public class g1_2 implements Runnable {
    @Override
    public void run() {
    }
}
