/*
 * Checks Game's move rules and resource placement, on a small state string loaded by
 * EncodingInterface or on a bare Game whose tiles are set by hand. Move strings give the row
 * first, while board.tiles and makeMove take the column first, so "S 3,0" lands in tiles[0][3].
 */
package comp1110.ass2;

import comp1110.ass2.board.TileType;
import comp1110.ass2.pieces.Piece;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.ResourceType;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;
import comp1110.ass2.testInterfacing.EncodingInterface;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

public class GameTest {

    // Land on rows 0 and 1; player 0 has a settler at 1,0, player 1 one on water at 4,4; a coconut on the stone at 0,1.
    static final String STATE = "a 6 2; c 0 E; i 6 0,0 0,1 0,2 0,3 0,4 0,5 1,0 1,1 1,2 1,3 1,4 1,5; s 0,1; "
            + "r C 0,1 B W P S; p 0 0 0 0 0 0 0 S 1,0 T; p 1 0 0 0 0 0 0 S 4,4 T;";

    /**
     * Turns a move string such as "T 0,0" into a Game.Move and returns whether the game accepts
     * it.
     */
    static boolean valid(Game game, String move) {
        return game.isMoveValid(new Game.Move(move));
    }

    @Test
    public void laysResourcesOnTheStones() {
        Game game = new Game(2, 8);
        for (int x = 0; x < 6; x++) {
            for (int y = 0; y < 6; y++) {
                game.board.tiles[x][y].setTileType(TileType.STONE);
            }
        }
        game.board.placePiece(new Settler(null, game.players.get(0)), 0, 0);
        game.distributeResources();

        int[] counts = new int[5];
        // Each piece is cast to Resource, so no settler may remain among the board's pieces after
        // distribution.
        for (Piece piece : game.board.getAllPieces()) {
            Resource resource = (Resource) piece;
            assertEquals(TileType.STONE, game.board.getTile(resource.getPosition()).getTileType());
            assertSame(resource, game.board.getTile(resource.getPosition()).getOccupier());
            counts[resource.resourceType.ordinal()]++;
        }
        // BAMBOO, WATER, COCONUT, PRECIOUS_STONE, STATUETTE
        assertArrayEquals(new int[] {6, 6, 6, 6, 8}, counts);
    }

    @Test
    public void playsAMoveString() {
        Game game = EncodingInterface.initialiseGame(STATE);
        Player player = game.getCurrentPlayer();
        Game.Move move = new Game.Move("S 3,0");
        // Row 3 is water, off the island on rows 0 and 1, yet phase E accepts a settler there.
        assertTrue(game.isMoveValid(move));
        game.makeMove(move);
        Piece placed = game.board.tiles[0][3].getOccupier();
        assertInstanceOf(Settler.class, placed);
        assertSame(player, placed.getOwner());
        assertEquals(29, player.N_SETTLERS);
        assertEquals(1, game.playerToMove);
    }

    @Test
    public void explorationPhaseRules() {
        Game game = EncodingInterface.initialiseGame(STATE);
        // Row 0, column 5 is land far from player 0's only settler at 1,0, and 0,0 lies beside
        // that settler; row 3 is water, which takes no village.
        assertFalse(valid(game, "T 0,5"));
        assertTrue(valid(game, "T 0,0"));
        assertFalse(valid(game, "T 3,0"));
        // water next to the player's settler takes a settler but not a village
        assertTrue(valid(game, "S 2,0"));
        assertFalse(valid(game, "T 2,0"));
        // Row 6 and column 6 are one past the last index of a board of size 6.
        assertFalse(valid(game, "S 6,0"));
        assertFalse(valid(game, "S 0,6"));
    }

    @Test
    public void occupiedTargets() {
        Game game = EncodingInterface.initialiseGame(STATE);
        Piece held = game.board.tiles[4][4].getOccupier();
        // Piece type 0 is a settler, and 4,4 already holds player 1's settler, so the move is
        // refused: the piece, the turn and player 0's settler count stay as they were.
        game.makeMove(0, 4, 4);
        assertSame(held, game.board.tiles[4][4].getOccupier());
        assertSame(game.players.get(1), held.getOwner());
        assertEquals(0, game.playerToMove);
        assertEquals(30, game.players.get(0).N_SETTLERS);

        Piece coconut = game.board.tiles[1][0].getOccupier();
        game.makeMove(1, 1, 0);
        assertSame(game.players.get(0), coconut.getOwner());
        assertInstanceOf(Village.class, game.board.tiles[1][0].getOccupier());
        assertEquals(4, game.players.get(0).N_VILLAGES);
        assertEquals(1, game.playerToMove);
    }

    @Test
    public void settlementPhaseRules() {
        Game game = EncodingInterface.initialiseGame(STATE.replace("c 0 E", "c 0 S"));
        assertFalse(valid(game, "S 2,0"));
        assertTrue(valid(game, "S 1,1"));
        assertFalse(valid(game, "S 1,3"));
    }
}
