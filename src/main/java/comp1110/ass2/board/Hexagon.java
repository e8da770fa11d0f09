package comp1110.ass2.board;

import comp1110.ass2.pieces.Piece;

/** An implementation of Hexagon that can be placed and maintains it's state.
 * It represents a single tile
 */
public class Hexagon {

    /** A ref to the piece that occupies this tile
     *
     */
    private Piece occupier = null;

    /**
     * Set nowhere in this class, so it stays null.
     */
    private TileType tileType;

    /**
     * Overwrites any current occupier without checks.
     */
    public void occupy (Piece piece) {
        occupier = piece;
    }

    public boolean isOccupied() {
        return occupier != null;
    }

    public Piece getOccupier() {
        return occupier;
    }

    public void unoccupy() {
        occupier = null;
    }
}
