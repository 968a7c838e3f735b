/*
 * A background thread that passes its stored string to q on a new v_2.
 */
package O3;

final class e_2 extends Thread {
    final String s;

    e_2(g_2 owner, String value) {
        super();
        this.s = value;
    }

    @Override
    public final void run() {
        new v_2(null).q(this.s);
    }
}
