/*
 * Carries a user's last login, migration and registration flags, name and client for JSON output.
 */
package ar.com.bp.comun.modelo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import java.util.Date;

@Data
public class UsuarioDto {
    /**
     * Jackson reads and writes this date as day-month-year with a 24-hour time, such as 05-03-2021
     * 14:07:09.
     */
    @JsonFormat( pattern = "dd-MM-yyyy HH:mm:ss")
    @JsonProperty("ultimoLogin")
    private Date ultimoLogin;
    private boolean passwordMigrada;
    private boolean nombreUsuarioRegistrado;
    private String nombreUsuario;
    /**
     * With no import, ClienteDto here resolves to the class in this package, not the one in the
     * req package.
     */
    @JsonProperty("cliente")
    private ClienteDto cliente;
}
