package comp1110.ass2.board;

import comp1110.ass2.Point;
import comp1110.ass2.pieces.Piece;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;

/** The entire board is composed of Tiles that can hold a piece
 * and can be of various types: water, stone...
 *
 */
public class Tile {

    private Point location;

    public Point getLocation() {
        return this.location;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    /** Represents the tile type of this hexagon
     * Must be of type TileType
     */
    public TileType getTileType() {
        return tileType;
    }

    public void setTileType(TileType tileType) {
        this.tileType = tileType;
    }

    /**
     * The default is water, so every constructor except Tile(Point, TileType, Piece) starts as
     * water unless told otherwise.
     */
    private TileType tileType = TileType.WATER;

    /**
     * Location stays null with this constructor.
     */
    public Tile() {
        tileType = TileType.WATER;
    }


    public Piece getOccupier() {
        return occupier;
    }

    public void setOccupier(Piece occupier) {
        this.occupier = occupier;
    }

    /**
     * Same effect as setOccupier(null).
     */
    public void clear() {
        occupier = null;
    }

    /** References to the piece that currently occupies the tile
     */
    private Piece occupier = null;

    /** A reference to the index at which this piece is place
     * in the Board.islands array
     */
    public int islandID;

    public Tile(Point location) {
        this.location = location;
    }

    /**
     * Constructs the instance by providing nessesary data
     * @param location Location of the tile
     * @param tileType Type of the tile
     * @param occupier Tile occupant. Can be null
     */
    public Tile(Point location, TileType tileType, Piece occupier) {
        this.location = location;
        this.tileType = tileType;
        this.occupier = occupier;
    }

    /**
     * Location stays null with this constructor.
     */
    public Tile(TileType tileType) {
        this.tileType = tileType;
    }

    /**
     * Returns a string representation
     * of the hexagon of one or two characters.
     * First based on the terrain = [W,G,S,x]
     * Second based on the piece on top = [S,V,R], empty if none
     * @return String representation of the hexagon
     */
    @Override
    public String toString() {
        String type;
        if (tileType == TileType.WATER) type = "W";
            else if (tileType == TileType.GRASS) type = "G";
                 else if(tileType == TileType.STONE) type = "S";
                    else type = "x";
        String occupant;
        if (occupier instanceof Settler) occupant = "S";
            else if(occupier instanceof Village) occupant = "V";
                 else if (occupier instanceof Resource) occupant = "R";
                    else occupant = "";

        return type + occupant;
    }
}
