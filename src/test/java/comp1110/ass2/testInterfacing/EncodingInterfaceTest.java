/*
 * Loads a small state string into a Game, checks where each statement ends up, writes the game
 * back, and feeds good and broken strings to the well-formedness checks. Positions are written
 * row,column, so 1,2 becomes tiles[2][1].
 */
package comp1110.ass2.testInterfacing;

import comp1110.ass2.BlueLagoon;
import comp1110.ass2.Game;
import comp1110.ass2.board.TileType;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.ResourceType;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class EncodingInterfaceTest {

    // Stones and resources are listed in board order (by column, then row), as toGameStatement writes them.
    static final String STATE = "a 6 2; c 1 S; i 6 0,0 0,1 1,0 1,1; i 8 4,4 4,5 5,4 5,5; s 0,1 5,4; "
            + "r C 0,1 B W P S 5,4; p 0 3 1 0 0 0 1 S 1,2 T 1,1; p 1 0 0 0 0 0 0 S T;";

    @Test
    public void loadsAStateString() {
        // Player 0's statement gives a score of 3, a settler at 1,2 and a village at 1,1; the S in
        // the current state statement is read as phase 1.
        Game game = EncodingInterface.initialiseGame(STATE);
        assertEquals(6, game.SIZE);
        assertEquals(2, game.players.size());
        assertEquals(1, game.playerToMove);
        assertEquals(1, game.phase);
        // tiles[x][y]: x is the column, the second number of a pair
        assertEquals(TileType.STONE, game.board.tiles[1][0].getTileType());
        assertEquals(TileType.GRASS, game.board.tiles[0][1].getTileType());
        assertEquals(TileType.WATER, game.board.tiles[3][3].getTileType());
        assertEquals(ResourceType.COCONUT, ((Resource) game.board.tiles[1][0].getOccupier()).resourceType);
        assertEquals(ResourceType.STATUETTE, ((Resource) game.board.tiles[4][5].getOccupier()).resourceType);
        assertInstanceOf(Settler.class, game.board.tiles[2][1].getOccupier());
        assertSame(game.players.get(0), game.board.tiles[2][1].getOccupier().getOwner());
        assertInstanceOf(Village.class, game.board.tiles[1][1].getOccupier());
        assertEquals(3, game.players.get(0).getCurrentScore());
    }

    @Test
    public void writesTheGameBack() {
        // The round trip matches once the single space that toGameStatement puts after the last
        // ';' is added.
        assertEquals(STATE + " ", EncodingInterface.toGameStatement(EncodingInterface.initialiseGame(STATE)));
    }

    @Test
    public void checksWellFormedness() {
        assertTrue(BlueLagoon.isStateStringWellFormed(STATE));
        assertTrue(BlueLagoon.isStateStringWellFormed(EncodingInterface.toGameStatement(EncodingInterface.initialiseGame(STATE))));
        // no stone statement
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.replace("s 0,1 5,4; ", "")));
        // no island
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.replace("i 6 0,0 0,1 1,0 1,1; i 8 4,4 4,5 5,4 5,5; ", "")));
        // a player statement of six numbers
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.replace("p 1 0 0 0 0 0 0 S T;", "p 1 0 0 0 0 0 S T;")));
        // no player, or the last one without its ';'
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.substring(0, STATE.indexOf(" p 0"))));
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.substring(0, STATE.length() - 1)));
        // statements not one space apart, or out of order
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.replace("a 6 2; c", "a 6 2;c")));
        assertFalse(BlueLagoon.isStateStringWellFormed(STATE.replace("a 6 2; c 1 S;", "c 1 S; a 6 2;")));
        // A resource statement that lacks the S letter is refused.
        assertFalse(StatementCheck.isUnclaimedStatementWellFormed("r C B W P"));
        // A move string is a piece letter followed by a row,column pair; T passes and V is
        // refused.
        assertTrue(StatementCheck.isMoveStringWellFormed("T 3,5"));
        assertFalse(StatementCheck.isMoveStringWellFormed("V 3,5"));
    }
}
