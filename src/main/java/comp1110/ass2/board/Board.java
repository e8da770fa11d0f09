package comp1110.ass2.board;

import comp1110.ass2.Point;
import comp1110.ass2.pieces.Piece;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.ResourceType;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;
import comp1110.ass2.testInterfacing.EncodingInterface;
import comp1110.ass2.testInterfacing.StatementCheck;

import java.util.ArrayList;
import java.util.HashMap;

public class Board {

    /** The # of tiles in the X direction  (width)*/
    public int NUMBER_OF_SQUARES_X;

    /** The # of tiles in the Y direction (height)*/
    public int NUMBER_OF_SQUARES_Y;

    /** Used for the piece ID */
    private int pieceID = 0;

    /** A grid of tiles of size NUMBER_OF_SQUARES_X x NUMBER_OF_SQUARES_Y*/
    public Tile [][] tiles;
    /** An array of island that are currently tracked*/
    public ArrayList<Island> islands = new ArrayList<>();

    /**
     * This map is never filled in this class; placeResourcesFromString puts resources only on
     * tiles.
     */
    public HashMap<String,Resource> unclaimedResources = new HashMap<>();


    /** A new board from the given x and y coordinate
     * Automatically fills the board with water squares
     */
    public Board(int NUMBER_OF_SQUARES_X, int NUMBER_OF_SQUARES_Y) {
        this.NUMBER_OF_SQUARES_X = NUMBER_OF_SQUARES_X;
        this.NUMBER_OF_SQUARES_Y = NUMBER_OF_SQUARES_Y;

        // The array is indexed [x][y], so its first dimension is the width.
        tiles = new Tile[NUMBER_OF_SQUARES_X][NUMBER_OF_SQUARES_Y];

        for (int i = 0; i < NUMBER_OF_SQUARES_X; i++) {
            for(int j = 0; j < NUMBER_OF_SQUARES_Y; j++) {
                tiles[i][j] = new Tile(new Point(i,j));
                tiles[i][j].setTileType(TileType.WATER);
            }
        }
    }

    /**
     * This leaves tiles null; any method that walks the grid would then throw.
     */
    public Board() {

    }

    /**
     * Places a piece on the x,y location supplied
     * through a Point object
     *
     * @param piece ref to the Piece to be put
     * @param point the point
     */
    public void placePiece(Piece piece, Point point) {
        int x = point.getX();
        int y = point.getY();
        // The assertion only runs with -ea; without it an off-board point throws
        // ArrayIndexOutOfBoundsException instead.
        assert (x >= 0 && x <= NUMBER_OF_SQUARES_X - 1 && y >= 0 && y <= NUMBER_OF_SQUARES_Y - 1) : "Invalid placement location of piece";
        tiles[x][y].setOccupier(piece);
        // The piece gets a new Point, not the caller's instance.
        piece.setPosition(new Point(x,y));
    }

    /**
     * Places a piece on the x,y location
     * @param piece A reference to the Piece
     * @param x x location at which the piece should be placed
     * @param y y location at which the piece should be placed
     */
    public void placePiece(Piece piece, int x, int y) {
        assert (x >= 0 && x <= NUMBER_OF_SQUARES_X - 1 && y >= 0 && y <= NUMBER_OF_SQUARES_Y - 1) : "Invalid placement location of piece";
        tiles[x][y].setOccupier(piece);
        piece.setPosition(new Point(x,y));
    }

    public void removePiece(Point point) {
        int x = point.getX();
        int y = point.getY();
        Piece piece = tiles[x][y].getOccupier();
        // The tile is cleared even when it was already empty.
        tiles[x][y].setOccupier(null);
        if (piece != null) {
            piece.setPosition(null);
        }
    }

    public void removePiece(int x, int y) {
        Piece piece = tiles[x][y].getOccupier();
        if(piece != null) {
            tiles[x][y].setOccupier(null);
            piece.setPosition(null);
        }
    }

    /**
     * get pieces on the board from tiles
     * @return
     */
    public ArrayList<Piece> getAllPieces() {
        ArrayList<Piece> allPieces = new ArrayList<>();

        for (int i = 0; i < NUMBER_OF_SQUARES_X; i++) {
            for (int j = 0; j < NUMBER_OF_SQUARES_Y; j++) {
                if (tiles[i][j].getOccupier() != null) {
                    allPieces.add(tiles[i][j].getOccupier());
                }
            }
        }
        return allPieces;
    }

    /**
     * get Tiles
     */
    public ArrayList<Tile> getAllTiles() {
        ArrayList<Tile> allTiles = new ArrayList<>();

        for (int i = 0; i < NUMBER_OF_SQUARES_X; i++) {
            for(int j = 0; j < NUMBER_OF_SQUARES_Y; j++) {
                // Null tiles are skipped here only; the other loops assume every tile exists.
                if (tiles[i][j] != null) allTiles.add(tiles[i][j]);
            }
        }
        return allTiles;
    }

    public ArrayList<Point> getStoneCoordinates() {
        ArrayList<Point> allStones = new ArrayList<>();
        for (int i = 0; i < NUMBER_OF_SQUARES_X; i++) {
            for(int j = 0; j < NUMBER_OF_SQUARES_Y; j++) {
                if(tiles[i][j].getTileType().equals(TileType.STONE)) {
                    allStones.add(new Point(i, j));
                }
            }
        }
        return allStones;
    }

    public ArrayList<Tile> getStoneTiles() {
        ArrayList<Tile> stones = new ArrayList<>();
        for(int i = 0; i < NUMBER_OF_SQUARES_X; i++) {
            for(int j = 0; j < NUMBER_OF_SQUARES_Y; j++) {
                if(tiles[i][j].getTileType().equals(TileType.STONE)) {
                    stones.add(tiles[i][j]);
                }
            }
        }
        return stones;
    }

    public void clearStoneTiles() {
        ArrayList<Tile> stones = getStoneTiles();
        for(Tile stone : stones) {
            stone.setOccupier(null);
        }
    }

    /**
     * Always returns null.
     */
    public ArrayList<Point> getIslandCoordinates() {

        return null;
    }

    public Tile getTile(int x, int y) {
        return tiles[x][y];
    }

    public Tile getTile(Point p) {
        return tiles[p.getX()][p.getY()];
    }

    /**
     * Parses a stone statement and marks
     * the listed tiles as stone
     * @param stoneStatement
     */
    public void placeStones(String stoneStatement) {
        assert StatementCheck.isStoneStatementWellFormed(stoneStatement): "Invalid Stone Statement.";
        // Splits on 's', whitespace, '|' and ';', leaving only "x,y" fields and empty strings.
        String [] coords = stoneStatement.split("[s|\\s|;]");

        for (String stone: coords) {
            if(!stone.isEmpty()) {
                String[] xy = stone.split(",");
                int y = Integer.parseInt(xy[0]);
                int x = Integer.parseInt(xy[1]);
                // Coordinates are read row first, like Move strings.
                assert (x >= 0 && x <= NUMBER_OF_SQUARES_X - 1 && y >= 0 && y <= NUMBER_OF_SQUARES_Y - 1) : "Invalid placement location of piece";
                tiles[x][y].setTileType(TileType.STONE);
            }
        }
    }

    public void placeResourcesFromString(String resourceStatement) {
        assert StatementCheck.isUnclaimedStatementWellFormed(resourceStatement): "Invalid resource statement";
        for(ResourceType type: ResourceType.values()) {
            ArrayList<Point> array = EncodingInterface.getResourceCoordinates(resourceStatement, type);

            for(Point point : array) {
                // IDs come from one counter per board, so they stay unique across all resource
                // types and calls.
                Resource piece = new Resource(Integer.toString(++pieceID), point, null, type);
                // Resources are placed with a null owner, which hasNeighbour relies on to ignore
                // them.
                placePiece(piece, point);
            }
        }
    }

    /**
     * Every tile of every island is set to grass; stone tiles in an island are overwritten too.
     */
    public void updateBoardFromIslands() {
        for(Island island : islands) {
            for(Tile tile : island.tiles) {
                Point point = tile.getLocation();
                int x = point.getX();
                int y = point.getY();
                tiles[x][y].setTileType(TileType.GRASS);
            }
        }
    }

    /**
     * Tests if a point p is on the board object
     * @param p
     * @return
     */
    public boolean isOnBoard(Point p) {
        return p.getX() >= 0 &&
                p.getY() >= 0 &&
                p.getX() < NUMBER_OF_SQUARES_X &&
                p.getY() < NUMBER_OF_SQUARES_Y;
    }

    public boolean isOnBoard(int x, int y) {
        return    x >= 0 &&
                y >= 0 &&
                x < NUMBER_OF_SQUARES_X &&
                y < NUMBER_OF_SQUARES_Y;
    }
    /**
     * Returns the tiles around point p
     * that lie on the board (up to 8)
     * @param p
     * @return
     */
    public ArrayList<Tile> getNeighbours(Point p) {
        ArrayList<Tile> tiles = new ArrayList<>();
        int x = p.getX();
        int y = p.getY();
        // All 8 surrounding cells, diagonals included; fewer at edges, e.g. 3 at a corner.
        for(int i = -1; i <= 1; i++) {
            for(int j = -1;j <= 1; j++) {
                if(!(i == 0 && j == 0)) {
                    if(isOnBoard(x + i, y + j)) {
                        tiles.add(this.tiles[x + i][y + j]);
                    }
                }
            }
        }
        return tiles;
    }

    /**
     * Does the same thing as updateBoardFromIslands.
     */
    public void parseIslands() {
        for(Island i: this.islands) {
            for(Tile t: i.tiles) {
                Point location = t.getLocation();
                this.tiles[location.getX()][location.getY()].setTileType(TileType.GRASS);
            }
        }
    }

    /** Returns a string representation of the Board object
     * Letters are used to abbreviate the pieces,
     * x marks an empty tile
     * Format: rows of constant amount, space separated, one row per line
     * @return String representation of the Board
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        // Each printed line is one row (one y value).
        for(int j = 0; j < NUMBER_OF_SQUARES_Y; j++) {
            for(int i = 0; i < NUMBER_OF_SQUARES_X; i++) {
                if (tiles[i][j].getOccupier() != null) {
                    Piece piece = tiles[i][j].getOccupier();
                    if (piece instanceof Settler) str.append("S");
                        else if (piece instanceof Village) str.append("V");
                            else str.append("R");
                } else {
                    str.append("x");
                }
                str.append(" ");
            }
            str.append("\n");
        }

        return str.toString();
    }
}
