// Stand-in for play-services-location's internal implementation of the legacy FusedLocationProviderApi
// (LocationServices creates one when the class loads; nothing here calls into it).
package locationcore;

public final class FusedLocationApiImpl {
    public FusedLocationApiImpl() {
    }
}
