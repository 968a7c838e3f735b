/*
 * Declares no members, so every field and method comes from UserModel.
 */
package cdff.mobileapp.Model;

public class WinkUseModel extends UserModel {
}
