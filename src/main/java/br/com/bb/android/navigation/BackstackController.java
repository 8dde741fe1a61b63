/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package br.com.bb.android.navigation;

public class BackstackController {
}
