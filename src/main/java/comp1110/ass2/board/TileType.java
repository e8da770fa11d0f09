package comp1110.ass2.board;

/**
 * Terrain types of a board tile.
 */
public enum TileType {

    /**
     * Board fills new grids with this type; STONE marks where resources are drawn.
     */
    WATER,
    GRASS,
    STONE;
}
