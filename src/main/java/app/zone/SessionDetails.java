package app.zone;

/**
 * Reply of the session details call (MapRepositoryImpl.getSessionDetails(code)). No caller reads a
 * field of it.
 */
public class SessionDetails {
}
