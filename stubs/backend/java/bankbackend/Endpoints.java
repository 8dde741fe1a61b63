// Stands in for the bank's backend: a group of endpoints of the backend stand-in.
package bankbackend;

/**
 * Implemented by each {@code *Endpoints} class of package bankbackend; BankBackend finds them at
 * start and lets each register its handlers (see BankBackend's class comment).
 */
public interface Endpoints {
    void register(Routes routes);
}
