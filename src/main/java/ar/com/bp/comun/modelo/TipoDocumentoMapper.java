/*
 * Translates the application's document types to and from the Banelco document enum, and one way
 * into the HBS document enum, using three fixed lookup maps built in the constructor. getInstance
 * lazily builds one shared instance, but the public constructor also lets callers make their own
 * instances, each with its own maps. Each lookup is a plain HashMap get, so any type that was
 * never put in a map comes back as null rather than throwing.
 */
package ar.com.bp.comun.modelo;

import ar.patagonia.hbs.commands.enums.TipoDocumentoBanelco;

import java.util.HashMap;
import java.util.Map;

public class TipoDocumentoMapper {
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static  TipoDocumentoMapper instance;
    /**
     * Holds the same seven pairs as the reverse map below, so converting to Banelco and back
     * returns the starting type.
     */
    private Map<TipoDocumento, TipoDocumentoBanelco> mapaATipoDocumentoBanelco;
    private Map<TipoDocumentoBanelco, TipoDocumento> mapaDeTipoDocumentoBanelco;
    /**
     * This is the only map with CUIL, so aTipoDocumentoBanelco(CUIL) returns null while
     * aTipoDocumentoHbs(CUIL) returns the HBS CUIL.
     */
    private Map<TipoDocumento, ar.patagonia.hbs.commands.enums.TipoDocumento> mapaATipoDocumentoHbs;

    /**
     * The null check runs on every call, and only the first call builds the instance.
     */
    public static TipoDocumentoMapper getInstance() {
        if (instance == null) {
            instance = new TipoDocumentoMapper();
        }
        return instance;
    }

    public TipoDocumentoMapper() {
        this.mapaATipoDocumentoBanelco = new HashMap<>();
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.CI, TipoDocumentoBanelco.CI);
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.CUIT, TipoDocumentoBanelco.CUIT);
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.DNI, TipoDocumentoBanelco.DNI);
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.DNRP, TipoDocumentoBanelco.DNRP);
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.LC, TipoDocumentoBanelco.LC);
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.LE, TipoDocumentoBanelco.LE);
        this.mapaATipoDocumentoBanelco.put(TipoDocumento.PASAPORTE, TipoDocumentoBanelco.PASAPORTE);
        this.mapaDeTipoDocumentoBanelco = new HashMap<>();
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.CI, TipoDocumento.CI);
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.CUIT, TipoDocumento.CUIT);
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.DNI, TipoDocumento.DNI);
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.DNRP, TipoDocumento.DNRP);
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.LC, TipoDocumento.LC);
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.LE, TipoDocumento.LE);
        this.mapaDeTipoDocumentoBanelco.put(TipoDocumentoBanelco.PASAPORTE, TipoDocumento.PASAPORTE);
        this.mapaATipoDocumentoHbs = new HashMap<>();
        this.mapaATipoDocumentoHbs.put(TipoDocumento.CI, ar.patagonia.hbs.commands.enums.TipoDocumento.CEDULA_IDENTIDAD);
        this.mapaATipoDocumentoHbs.put(TipoDocumento.CUIL, ar.patagonia.hbs.commands.enums.TipoDocumento.CUIL);
        this.mapaATipoDocumentoHbs.put(TipoDocumento.CUIT, ar.patagonia.hbs.commands.enums.TipoDocumento.CUIT);
        this.mapaATipoDocumentoHbs.put(TipoDocumento.DNI, ar.patagonia.hbs.commands.enums.TipoDocumento.DNI);
        this.mapaATipoDocumentoHbs.put(TipoDocumento.LC, ar.patagonia.hbs.commands.enums.TipoDocumento.LC);
        this.mapaATipoDocumentoHbs.put(TipoDocumento.LE, ar.patagonia.hbs.commands.enums.TipoDocumento.LE);
        // PASAPORTE has no HBS entry of the same name and maps to EXTRANJERO instead.
        this.mapaATipoDocumentoHbs.put(TipoDocumento.PASAPORTE, ar.patagonia.hbs.commands.enums.TipoDocumento.EXTRANJERO);
    }

    /**
     * Returns null for a null argument and for any type with no Banelco pair.
     */
    public TipoDocumentoBanelco aTipoDocumentoBanelco(TipoDocumento tipoDocumento) {
        return this.mapaATipoDocumentoBanelco.get(tipoDocumento);
    }

    /**
     * Reverse of aTipoDocumentoBanelco and covers the same seven types.
     */
    public TipoDocumento aTipoDocumento(TipoDocumentoBanelco tipoDocumentoBanelco){
        return this.mapaDeTipoDocumentoBanelco.get(tipoDocumentoBanelco);
    }

    /**
     * Goes one way only, because no map turns an HBS type back into the application's type.
     */
    public ar.patagonia.hbs.commands.enums.TipoDocumento aTipoDocumentoHbs(TipoDocumento tipoDocumento) {
        return this.mapaATipoDocumentoHbs.get(tipoDocumento);
    }

}
