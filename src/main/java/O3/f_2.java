/*
 * A one-method contract: q takes a string and returns a u_2 result.
 */
package O3;

public interface f_2 {
    u_2 q(String str);
}
