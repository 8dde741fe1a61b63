/*
 * Translates currencies between the application TipoMoneda and the hbs commands enum, through two
 * maps built in the constructor, one per direction.
 */
package ar.com.bp.cuenta.impl.sonic;

import ar.com.bp.monedaextranjera.modelo.TipoMoneda;

import java.util.HashMap;
import java.util.Map;

public class TipoMonedaMapper {
    private Map<TipoMoneda, ar.patagonia.hbs.commands.enums.TipoMoneda> mapaTipoMonedaATipoMonedaSonic;
    private Map<ar.patagonia.hbs.commands.enums.TipoMoneda, TipoMoneda> mapaTipoMonedaSonicATipoMoneda;

    public TipoMonedaMapper() {
        mapaTipoMonedaATipoMonedaSonic = new HashMap<>();

        mapaTipoMonedaATipoMonedaSonic.put(TipoMoneda.ARS, ar.patagonia.hbs.commands.enums.TipoMoneda.PESOS);
        mapaTipoMonedaATipoMonedaSonic.put(TipoMoneda.EUR, ar.patagonia.hbs.commands.enums.TipoMoneda.EUROS);
        mapaTipoMonedaATipoMonedaSonic.put(TipoMoneda.USD, ar.patagonia.hbs.commands.enums.TipoMoneda.DOLARES);

        // This map is the exact inverse of the first, so ARS maps to PESOS and back to ARS; EUR
        // and USD round-trip the same way.
        mapaTipoMonedaSonicATipoMoneda = new HashMap<>();

        mapaTipoMonedaSonicATipoMoneda.put(ar.patagonia.hbs.commands.enums.TipoMoneda.PESOS, TipoMoneda.ARS);
        mapaTipoMonedaSonicATipoMoneda.put(ar.patagonia.hbs.commands.enums.TipoMoneda.EUROS, TipoMoneda.EUR);
        mapaTipoMonedaSonicATipoMoneda.put(ar.patagonia.hbs.commands.enums.TipoMoneda.DOLARES, TipoMoneda.USD);
    }

    /**
     * Any currency outside ARS, EUR and USD, or null, gives null.
     */
    public ar.patagonia.hbs.commands.enums.TipoMoneda aTipoMonedaSonic(TipoMoneda tipoMoneda) {
        return mapaTipoMonedaATipoMonedaSonic.get(tipoMoneda);
    }

    /**
     * Unmapped or null sonic values likewise give null.
     */
    public TipoMoneda aTipoMoneda(ar.patagonia.hbs.commands.enums.TipoMoneda tipoMonedaSonic) {
        return mapaTipoMonedaSonicATipoMoneda.get(tipoMonedaSonic);
    }
}
