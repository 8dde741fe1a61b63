/*
 * Translates card brands between the domain enum and the broker enum using two hash maps filled in
 * the constructor, one per direction. The maps mirror each other, so VISA maps to VISA and
 * MASTERCARD maps to MASTER both ways. Callers use a lazily created shared instance.
 */
package ar.com.bp.tarjetaCredito.impl.broker;

import ar.com.bp.tarjetaCredito.modelo.MarcaTarjeta;

import java.util.HashMap;
import java.util.Map;

public class MarcaTarjetaMapper {

    private static MarcaTarjetaMapper instance;

    private Map<MarcaTarjeta, MarcaTarjetaBroker> mapaMarcaTarjetaAMarcaTarjetaBroker = new HashMap<>();
    private Map<MarcaTarjetaBroker, MarcaTarjeta> mapaMarcaTarjetaBrokerAMarcaTarjeta;

    public static MarcaTarjetaMapper getInstance() {
        if (instance == null) {
            instance = new MarcaTarjetaMapper();
        }
        return instance;
    }

    public MarcaTarjetaMapper() {
        mapaMarcaTarjetaAMarcaTarjetaBroker.put(MarcaTarjeta.VISA, MarcaTarjetaBroker.VISA);
        mapaMarcaTarjetaAMarcaTarjetaBroker.put(MarcaTarjeta.MASTERCARD, MarcaTarjetaBroker.MASTER);

        mapaMarcaTarjetaBrokerAMarcaTarjeta = new HashMap<>();
        mapaMarcaTarjetaBrokerAMarcaTarjeta.put(MarcaTarjetaBroker.VISA, MarcaTarjeta.VISA);
        mapaMarcaTarjetaBrokerAMarcaTarjeta.put(MarcaTarjetaBroker.MASTER, MarcaTarjeta.MASTERCARD);
    }


    /**
     * Returns null for any brand that is not a key, including null.
     */
    public MarcaTarjetaBroker aMarcaTarjetaBroker(MarcaTarjeta marca) {
        return mapaMarcaTarjetaAMarcaTarjetaBroker.get(marca);
    }

    public MarcaTarjeta aMarcaTarjeta(MarcaTarjetaBroker marca) {
        return mapaMarcaTarjetaBrokerAMarcaTarjeta.get(marca);
    }

}
