package cydarex;

/**
 * Body of a friend-session check. No caller sets or reads a field of it.
 */
public class CheckCydaRexRequest {
}
