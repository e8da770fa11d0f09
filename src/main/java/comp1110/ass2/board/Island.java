package comp1110.ass2.board;

import java.util.ArrayList;

/**
 * Groups tiles with a bonus value; the no-argument constructor leaves tiles null.
 */
public class Island {

    /** The tiles that belong to this island
     */
    public ArrayList<Tile> tiles;

    /** The island bonus */
    public int bonus;

    /** ID of the island */
    public int ID;

    public Island() {

    }

    public Island(ArrayList<Tile> tiles, int bonus) {
        this.tiles = tiles;
        this.bonus = bonus;
    }

}
