/*
 * Maps a JSON object whose keys are the strings "0" to "9" and "11" to "14" onto fourteen private
 * String fields, one per key, each with its own getter and setter. Gson matches keys by their
 * SerializedName strings, so the declaration order of the fields has no effect on which value
 * lands where. Each accessor reads or replaces only its own field, and a key absent from the JSON
 * leaves its field null.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EthnicityList {
    /**
     * Field names start with an underscore because a Java identifier cannot begin with a digit;
     * SerializedName supplies the bare numeric key that Gson actually looks for.
     */
    @Expose
    @SerializedName("0")
    private String _0;
    @Expose
    @SerializedName("1")
    private String _1;
    @Expose
    @SerializedName("2")
    private String _2;
    @Expose
    @SerializedName("3")
    private String _3;
    @Expose
    @SerializedName("4")
    private String _4;
    @Expose
    @SerializedName("5")
    private String _5;
    /**
     * Keys 11 to 14 are declared before 6 to 9; Gson binds by key, not by position, so this order
     * does not change which value lands in which field.
     */
    @Expose
    @SerializedName("11")
    private String _11;
    @Expose
    @SerializedName("12")
    private String _12;
    @Expose
    @SerializedName("13")
    private String _13;
    @Expose
    @SerializedName("14")
    private String _14;
    @Expose
    @SerializedName("6")
    private String _6;
    @Expose
    @SerializedName("7")
    private String _7;
    @Expose
    @SerializedName("8")
    private String _8;
    @Expose
    @SerializedName("9")
    private String _9;

    @SerializedName("15")
    public String get0() {
        return _0;
    }

    /**
     * @return The _1
     */
    public String get1() {
        return _1;
    }

    /**
     * @return The _11
     */
    public String get11() {
        // Getter names carry the key number, so get11 returns the value parsed from key "11", not
        // the eleventh field declared.
        return _11;
    }

    /**
     * @return The _2
     */
    public String get2() {
        return _2;
    }

    /**
     * @return The _3
     */
    public String get3() {
        return _3;
    }

    /**
     * @return The _4
     */
    public String get4() {
        return _4;
    }

    /**
     * @return The _5
     */
    public String get5() {
        return _5;
    }

    /**
     * @return The _12
     */
    public String get12() {
        return _12;
    }

    /**
     * @return The _6
     */
    public String get6() {
        return _6;
    }

    /**
     * @return The _7
     */
    public String get7() {
        return _7;
    }

    /**
     * @return The _8
     */
    public String get8() {
        return _8;
    }

    /**
     * @return The _9
     */
    public String get9() {
        return _9;
    }

    /**
     * @return The _13
     */
    public String get13() {
        return _13;
    }

    /**
     * @return The _14
     */
    public String get14() {
        return _14;
    }

    /**
     * @param _0 The _0
     */
    public void set0(String _0) {
        // Setters replace only the named field; none of them renumbers or shifts the other fields.
        this._0 = _0;
    }

    /**
     * @param _1 The _1
     */
    public void set1(String _1) {
        this._1 = _1;
    }

    /**
     * @param _11 The _11
     */
    public void set11(String _11) {
        this._11 = _11;
    }

    /**
     * @param _2 The _2
     */
    public void set2(String _2) {
        this._2 = _2;
    }

    /**
     * @param _3 The _3
     */
    public void set3(String _3) {
        this._3 = _3;
    }

    /**
     * @param _4 The _4
     */
    public void set4(String _4) {
        this._4 = _4;
    }

    /**
     * @param _5 The _5
     */
    public void set5(String _5) {
        this._5 = _5;
    }

    /**
     * @param _12 The _12
     */
    public void set12(String _12) {
        this._12 = _12;
    }

    /**
     * @param _6 The _6
     */
    public void set6(String _6) {
        this._6 = _6;
    }

    /**
     * @param _7 The _7
     */
    public void set7(String _7) {
        this._7 = _7;
    }

    /**
     * @param _8 The _8
     */
    public void set8(String _8) {
        this._8 = _8;
    }

    /**
     * @param _9 The _9
     */
    public void set9(String _9) {
        this._9 = _9;
    }

    /**
     * @param _13 The _13
     */
    public void set13(String _13) {
        this._13 = _13;
    }

    /**
     * @param _14 The _14
     */
    public void set14(String _14) {
        this._14 = _14;
    }

}
