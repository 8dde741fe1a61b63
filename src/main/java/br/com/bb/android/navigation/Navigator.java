/*
 * Holds one eagerly created Navigator reached through getInstance; its three stack methods take an
 * action string and have empty bodies.
 */
package br.com.bb.android.navigation;

public class Navigator {

    private static final Navigator SINGLETON = new Navigator();

    private Navigator() { }

    public static Navigator getInstance() {
        return SINGLETON;
    }

    public void addToStack(String action) {

    }

    public void removeFromStack(String action) {

    }

    public void clearStack() {

    }

}
