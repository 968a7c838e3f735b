/*
 * Each q call starts a new e_2 thread for the URI and returns SUCCESS at once, without waiting for
 * it.
 */
package O3;

public final class d_2 implements f_2 {
    public final g_2 a;

    public d_2(g_2 owner) {
        this.a = owner;
    }

    @Override
    public final u_2 q(String uri) {
        new e_2(a, uri).start();
        return u_2.SUCCESS;
    }

}
