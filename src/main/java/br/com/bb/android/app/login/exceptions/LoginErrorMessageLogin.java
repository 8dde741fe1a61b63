package br.com.bb.android.app.login.exceptions;

/**
 * The "login" object of a JSON login error body: error code and message.
 */
public class LoginErrorMessageLogin
{
    private String codigo;

    private String mensaje;

    public String getCodigo ()
    {
        return codigo;
    }

    public void setCodigo (String codigo)
    {
        this.codigo = codigo;
    }

    public String getMensaje ()
    {
        return mensaje;
    }

    public void setMensaje (String mensaje)
    {
        this.mensaje = mensaje;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [codigo = "+codigo+", mensaje = "+mensaje+"]";
    }
}
