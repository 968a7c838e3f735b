/*
 * Carries a version descriptor for Android Parcel transport: a name string, two numbers and two
 * flags. Each public constructor leads to the package-private one. Those given only numbers build
 * the name from them plus a suffix digit, and the debug flag is stored apart from that name.
 * writeToParcel passes each field under tags 2 to 6 between the start and closing calls on l4.c_2.
 */
package O3;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 extends l4.a_2 {
    public static final Parcelable.Creator<a_2> CREATOR = new z_2();
    public String s;
    public int t;
    public int u;
    public boolean v;
    public boolean w;

    public static a_2 e() {
        // Builds the name "afma-sdk-a-v12451000.12451000.0": both numbers are 12451000 and the
        // final flag picks suffix 0.
        return new a_2(12451000, 12451000, true);
    }

    public a_2(int major, int minor, boolean isFinal) {
        this(major, minor, isFinal, false, false);
    }

    public a_2(int major, int minor, boolean isFinal, boolean isDebug) {
        // The snapshot flag is fixed to false here, so a non-final version gets suffix 1.
        this(major, minor, isFinal, false, isDebug);
    }

    public a_2(int major, int minor, boolean isFinal, boolean isSnapshot, boolean isDebug) {
        // The suffix is 0 when final, else 2 for snapshot, else 1; for example, 5 and 3 that are
        // neither give "afma-sdk-a-v5.3.1".
        this("afma-sdk-a-v" + major + "." + minor + "." + (isFinal ? "0" : isSnapshot ? "2" : "1"), major, minor, isFinal, isDebug);
    }

    a_2(String name, int major, int minor, boolean isFinal, boolean isDebug) {
        this.s = name;
        this.t = major;
        this.u = minor;
        this.v = isFinal;
        this.w = isDebug;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = l4.c_2.a(dest);
        l4.c_2.r(dest, 2, this.s, false);
        l4.c_2.k(dest, 3, this.t);
        l4.c_2.k(dest, 4, this.u);
        l4.c_2.c(dest, 5, this.v);
        l4.c_2.c(dest, 6, this.w);
        l4.c_2.b(dest, start);
    }
}
