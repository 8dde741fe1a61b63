/*
 * Names four states: loading, error, success and login validation.
 */
package br.com.bb.android.app.nativo.redesign.base;

public enum State {
    LOADING,
    ERROR,
    SUCCESS,
    LOGIN_VALIDATION
}
