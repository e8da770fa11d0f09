package comp1110.ass2;

import comp1110.ass2.testInterfacing.StatementCheck;

/**
 * Checks a whole state string, statement by statement, with StatementCheck.
 */
public class BlueLagoon {

    /**
     * A state string is a game arrangement, a current state, one or more islands, the stones,
     * the resources and one or more players, each ended by ';' and the next after one space.
     * The single space that EncodingInterface.toGameStatement writes after the last ';' is allowed.
     */
    public static boolean isStateStringWellFormed(String stateString) {
        // Trimming a trailing "; " to ";" keeps the last statement's ';'. Without it, split would
        // drop that ';' and the string could not be told from one whose last player lacks it.
        if (stateString.endsWith("; ")) {
            stateString = stateString.substring(0, stateString.length() - 1);
        }
        // Every statement but the last loses its ';' here; the last keeps it.
        String[] statements = stateString.split("; ");
        // Six is the fewest statements possible: arrangement, state, one island, stones, resources
        // and one player.
        if (statements.length < 6
                || !StatementCheck.isGameArrangementWellFormed(statements[0])
                || !StatementCheck.isStateArrangementWellFormed(statements[1])) {
            return false;
        }
        int i = 2;
        while (i < statements.length && statements[i].startsWith("i ")) {
            if (!StatementCheck.isIslandStatementWellFormed(statements[i])) {
                return false;
            }
            i++;
        }
        // i == 2 means no island was read. Past the islands there must be room for stones,
        // resources and at least one player.
        if (i == 2 || i + 2 >= statements.length
                || !StatementCheck.isStoneStatementWellFormed(statements[i])
                || !StatementCheck.isUnclaimedStatementWellFormed(statements[i + 1])) {
            return false;
        }
        for (int j = i + 2; j < statements.length; j++) {
            // Only the last statement is checked with its ';', since split stripped it from the
            // others.
            if (!StatementCheck.isPlayerStatementWellFormed(statements[j], j == statements.length - 1)) {
                return false;
            }
        }
        return true;
    }
}
