// Stands in for the bank's backend: a customer's contact (transfer recipient) held in the backend stand-in's memory.
package bankbackend;

/** Someone the customer sends money to. */
public final class Contact {
    public final String name;
    public final String documentNumber;
    public final String cbu;
    public final String alias;
    public final String bank;
    public final String phone;

    public Contact(String name, String documentNumber, String cbu, String alias, String bank, String phone) {
        this.name = name;
        this.documentNumber = documentNumber;
        this.cbu = cbu;
        this.alias = alias;
        this.bank = bank;
        this.phone = phone;
    }
}
