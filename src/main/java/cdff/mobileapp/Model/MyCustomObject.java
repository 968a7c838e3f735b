/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package cdff.mobileapp.Model;

public class MyCustomObject {
}
