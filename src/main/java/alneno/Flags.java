package alneno;

/**
 * Game-wide switches: atc and skill, and a set of numbered flags.
 */
public class Flags {
    public static boolean atc;
    public static boolean skill;
    public static int bits;

    /**
     * Turns flag number {@code flag} on when {@code value} is not zero, off otherwise.
     */
    public static void set(int flag, int value) {
        if (value != 0) {
            bits |= 1 << flag;
        } else {
            bits &= ~(1 << flag);
        }
    }
}
