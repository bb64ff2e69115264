package unnamed;

/**
 * A unit's planned route; Unit.route holds it and nothing reads a member of it yet.
 */
public class Route {
}
