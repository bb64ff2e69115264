package unnamed;

/**
 * Extra descriptive data of a unit; Unit.info holds it and nothing reads a member of it yet.
 */
public class UnitInfo {
}
