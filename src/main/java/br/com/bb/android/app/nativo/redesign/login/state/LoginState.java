/*
 * Immutable snapshot that pairs a State with an optional value. Each factory method returns a new
 * instance and leaves the receiver unchanged, so an instance made with the public constructor
 * serves only as a factory.
 */
package br.com.bb.android.app.nativo.redesign.login.state;

import br.com.bb.android.app.nativo.redesign.base.State;

public class LoginState<T> {
    private State state;
    private T value;

    public LoginState() {
    }

    private LoginState(State state, T value) {
        this.state = state;
        this.value = value;
    }

    public State getState() {
        return state;
    }

    public T getValue() {
        return value;
    }

    public LoginState<T> loading() {
        return new LoginState<T>(State.LOADING, null);
    }

    public LoginState<T> success(T data) {
        return new LoginState<T>(State.SUCCESS, data);
    }

    /**
     * The error payload has the same type T as the success data.
     */
    public LoginState<T> error(T exception) {
        return new LoginState<T>(State.ERROR, exception);
    }

    public LoginState<T> errorLoginValidation(T data) {
        return new LoginState<T>(State.LOGIN_VALIDATION, data);
    }
}
