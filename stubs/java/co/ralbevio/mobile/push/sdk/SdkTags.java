// Stand-in for the push SDK (no registry serves it): the marker interface of its tagged components.
package co.ralbevio.mobile.push.sdk;

public interface SdkTags {
}
