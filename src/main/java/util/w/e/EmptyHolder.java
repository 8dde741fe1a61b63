/*
 * Declares a package-private class with no fields, methods or explicit constructor.
 */
package util.w.e;

class EmptyHolder {}
