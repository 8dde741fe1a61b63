// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.enums;

public enum TipoDocumento {
    DNI, CUIL, CUIT, LC, LE, CEDULA_IDENTIDAD, EXTRANJERO
}
