package unnamed;

/**
 * The figure a unit stands for; Unit.figure holds it and nothing reads a member of it yet.
 */
public class Figure {
}
