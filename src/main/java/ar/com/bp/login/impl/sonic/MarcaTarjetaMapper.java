/*
 * Two-way lookup between MarcaTarjeta and TipoTarjetaDatos, filled in the constructor with VISA
 * and MASTERCARD in both directions. Each instance holds its own maps, and a lookup of any other
 * value returns null.
 */
package ar.com.bp.login.impl.sonic;

import ar.com.bp.tarjetaCredito.modelo.MarcaTarjeta;
import ar.patagonia.hbs.commands.enums.TipoTarjetaDatos;

import java.util.HashMap;
import java.util.Map;

public class MarcaTarjetaMapper {

	private Map<MarcaTarjeta, TipoTarjetaDatos> mapaAMarcaTarjetaSonic = new HashMap<MarcaTarjeta, TipoTarjetaDatos>();
	private Map<TipoTarjetaDatos, MarcaTarjeta> mapaAMarcaTarjetaCB;

	public MarcaTarjetaMapper() {
		mapaAMarcaTarjetaSonic.put(MarcaTarjeta.VISA, TipoTarjetaDatos.VISA);
		mapaAMarcaTarjetaSonic.put(MarcaTarjeta.MASTERCARD,
				TipoTarjetaDatos.MASTERCARD);

		mapaAMarcaTarjetaCB = new HashMap<TipoTarjetaDatos, MarcaTarjeta>();
		mapaAMarcaTarjetaCB.put(TipoTarjetaDatos.VISA, MarcaTarjeta.VISA);
		mapaAMarcaTarjetaCB.put(TipoTarjetaDatos.MASTERCARD,
				MarcaTarjeta.MASTERCARD);
	}

	public TipoTarjetaDatos aMarcaTarjetaSonic(MarcaTarjeta marca) {
		return mapaAMarcaTarjetaSonic.get(marca);
	}

	/**
	 * Used when login maps cards; a null argument also gives null, since neither map has a null
	 * key.
	 */
	public MarcaTarjeta aMarcaTarjeta(TipoTarjetaDatos marca) {
		return mapaAMarcaTarjetaCB.get(marca);
	}
}
