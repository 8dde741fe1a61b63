/*
 * Translates account types between the application enum and the hbs commands enum, using two
 * lookup maps filled in the constructor.
 */
package ar.com.bp.cuenta.impl.sonic;

import ar.com.bp.cuenta.modelo.TipoCuenta;

import java.util.HashMap;
import java.util.Map;

public class TipoCuentaMapper {
    private Map<TipoCuenta, ar.patagonia.hbs.commands.enums.TipoCuenta> mapaTipoCuentaATipoCuentaSonic;
    private Map<ar.patagonia.hbs.commands.enums.TipoCuenta, TipoCuenta> mapaTipoCuentaSonicATipoCuenta;

    /**
     * Each instance builds its own maps; callers create one per call.
     */
    public TipoCuentaMapper() {
        mapaTipoCuentaATipoCuentaSonic = new HashMap<>();

        mapaTipoCuentaATipoCuentaSonic.put(TipoCuenta.CAJA_AHORRO, ar.patagonia.hbs.commands.enums.TipoCuenta.CAJA_DE_AHORRO);
        mapaTipoCuentaATipoCuentaSonic.put(TipoCuenta.CUENTA_CORRIENTE, ar.patagonia.hbs.commands.enums.TipoCuenta.CUENTA_CORRIENTE);
        mapaTipoCuentaATipoCuentaSonic.put(TipoCuenta.CUENTA_ADELANTO, ar.patagonia.hbs.commands.enums.TipoCuenta.CUENTA_ADELANTO);

        // The reverse map holds only CAJA_DE_AHORRO and CUENTA_CORRIENTE, so aTipoCuenta yields
        // null for CUENTA_ADELANTO or any other sonic value.
        mapaTipoCuentaSonicATipoCuenta = new HashMap<>();

        mapaTipoCuentaSonicATipoCuenta.put(ar.patagonia.hbs.commands.enums.TipoCuenta.CAJA_DE_AHORRO, TipoCuenta.CAJA_AHORRO);
        mapaTipoCuentaSonicATipoCuenta.put(ar.patagonia.hbs.commands.enums.TipoCuenta.CUENTA_CORRIENTE, TipoCuenta.CUENTA_CORRIENTE);

    }

    /**
     * Returns null for a type not among the three keys, including null itself.
     */
    public ar.patagonia.hbs.commands.enums.TipoCuenta aTipoCuentaSonic(TipoCuenta tipoCuenta) {
        return mapaTipoCuentaATipoCuentaSonic.get(tipoCuenta);
    }

    public TipoCuenta aTipoCuenta(ar.patagonia.hbs.commands.enums.TipoCuenta tipoCuentaSonic) {

        return mapaTipoCuentaSonicATipoCuenta.get(tipoCuentaSonic);
    }
}
