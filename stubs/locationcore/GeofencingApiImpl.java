// Stand-in for play-services-location's internal implementation of the legacy GeofencingApi
// (LocationServices creates one when the class loads; nothing here calls into it).
package locationcore;

public final class GeofencingApiImpl {
    public GeofencingApiImpl() {
    }
}
