// Stand-in for the HBS SDK (ar.patagonia.hbs), which no registry serves: only the members the channel library calls.
package ar.patagonia.hbs.commands.enums;

public enum TipoCuenta {
    CAJA_DE_AHORRO, CUENTA_CORRIENTE, CUENTA_ADELANTO
}
