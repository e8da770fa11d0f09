/*
 * Checks single statements of a game state string against regular expressions, each of which must
 * match the whole string.
 */
package comp1110.ass2.testInterfacing;

/**
 * This class checks well-formedness of substrings
 */
public class StatementCheck {

    public static boolean isGameArrangementWellFormed(String str) {
        return str.matches("^a\\s\\d+\\s\\d+$");
    }

    public static boolean isStateArrangementWellFormed(String str) {
        return str.matches("^c\\s\\d+\\s[ES]$");
    }

    public static boolean isIslandStatementWellFormed(String str) {
        return str.matches("^i\\s\\d+(\\s\\d+,\\d+)*$");
    }

    public static boolean isStoneStatementWellFormed(String str) {
        // A bare "s" matches, meaning no stones.
        return str.matches("^s(\\s\\d+,\\d+)*$");
    }

    public static boolean isUnclaimedStatementWellFormed(String str) {
        // Coordinates in the C, B, W and P sections are each followed by a space, while those
        // after S are each preceded by one, e.g. "r C 1,2 B W P S 3,4" matches.
        return str.matches("^r C (\\d+,\\d+ )*B (\\d+,\\d+ )*W (\\d+,\\d+ )*P (\\d+,\\d+ )*S( \\d+,\\d+)*$");
    }

    // If last is true, the statement must end with a semicolon; otherwise the semicolon is optional
    public static boolean isPlayerStatementWellFormed(String str, boolean last) {
        if (last) {
            // The seven numbers are the ID, the score and five resource counts, followed by the
            // settler (S) and village (T) coordinates.
            return str.matches("^p \\d+ \\d+ \\d+ \\d+ \\d+ \\d+ \\d+ S (\\d+,\\d+ )*T( \\d+,\\d+)*;$");
        }
        return str.matches("^p \\d+ \\d+ \\d+ \\d+ \\d+ \\d+ \\d+ S (\\d+,\\d+ )*T( \\d+,\\d+)*;?$");
    }

    public static boolean isMoveStringWellFormed(String str) {
        // A move is one letter, S or T, then a single "row,column" pair, e.g. "S 2,3".
        return str.matches("^[ST] \\d+,\\d+$");
    }
}
