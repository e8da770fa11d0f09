/*
 * Sets up a 4-column, 3-row Board from stone and resource statements and checks its text form, one
 * line per row with R for a resource and x for any other tile. It also checks that a resource
 * statement with no positions places nothing.
 */
package comp1110.ass2.board;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class BoardTest {

    @Test
    public void setsUpFromStatementsAndPrintsRows() {
        Board board = new Board(4, 3);
        board.placeStones("s 0,1 2,3");
        board.placeResourcesFromString("r C 0,1 B W P S 2,3");
        assertEquals(TileType.STONE, board.tiles[1][0].getTileType());
        assertEquals(TileType.STONE, board.tiles[3][2].getTileType());
        assertEquals("x R x x \nx x x x \nx x x R \n", board.toString());

        Board empty = new Board(4, 3);
        empty.placeResourcesFromString("r C B W P S");
        assertTrue(empty.getAllPieces().isEmpty());
    }
}
