package util.w.e;

/**
 * Stand-in for the tap-and-pay client handle of Google's privately issued tap-and-pay library (not served by
 * any registry). The remote calls only carry it along; it has no members.
 */
public class ApiClient {
}
