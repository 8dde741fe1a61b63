/*
 * Holds the single login object that a JSON error body maps into, which ExceptionConverter reads
 * through getLogin().
 */
package br.com.bb.android.app.login.exceptions;

public class LoginErrorMessage
{
    private LoginErrorMessageLogin login;

    public LoginErrorMessageLogin getLogin ()
    {
        return login;
    }

    public void setLogin (LoginErrorMessageLogin login)
    {
        this.login = login;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [login = "+login+"]";
    }
}
