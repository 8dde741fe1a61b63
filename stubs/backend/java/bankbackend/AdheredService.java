// Stands in for the bank's backend: a service a customer adhered to, held in the backend stand-in's memory.
package bankbackend;

import java.util.ArrayList;
import java.util.List;

/** A customer's adhesion to a company's service under a client code, with its debts. */
public final class AdheredService {
    public final Company company;
    public final String clientCode;
    public String alias;
    public final List<Debt> debts = new ArrayList<>();

    public AdheredService(Company company, String clientCode, String alias) {
        this.company = company;
        this.clientCode = clientCode;
        this.alias = alias;
    }
}
