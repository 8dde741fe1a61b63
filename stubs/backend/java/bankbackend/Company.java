// Stands in for the bank's backend: a company whose services customers pay, held in the backend stand-in's memory.
package bankbackend;

/** A service company (utility, phone, top-up...). */
public final class Company {
    public final String id;
    public final String name;
    /** Category, e.g. "LUZ", "GAS", "AGUA", "TELEFONIA", "RECARGAS", "IMPUESTOS". */
    public final String category;
    /** Name of the identifier the company asks for, e.g. "Número de cliente". */
    public final String identifierLabel;

    public Company(String id, String name, String category, String identifierLabel) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.identifierLabel = identifierLabel;
    }
}
