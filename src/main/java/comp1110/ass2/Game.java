package comp1110.ass2;

import comp1110.ass2.board.Board;
import comp1110.ass2.board.Tile;
import comp1110.ass2.board.TileType;
import comp1110.ass2.pieces.Piece;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.ResourceType;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;
import comp1110.ass2.testInterfacing.EncodingInterface;
import comp1110.ass2.utils.StringUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the game data: the board, the players
 * and whose turn it is.
 */
public class Game {

    /** # players playing the game */
    public final int NUMBER_OF_PLAYERS;

    public final int N_COCONUT = 6;
    public final int N_BAMBOO = 6;
    public final int N_WATER = 6;
    public final int N_PRECIOUS = 6;
    public final int N_STATUETTE = 8;

    /** Contains location and tile data */
    public Board board;

    /**
     * The size of the axis of the board. As it is a square, the actual size is SIZE x SIZE.
     */
    public final int SIZE;

    /** Data of all players */
    public ArrayList<Player> players = new ArrayList<>();

    /**
     * The index of the current player.
     * Will always be less than Game.NUMBER_OF_PLAYERS.
     */
    public int playerToMove = 0;

    public int phase = 0;

    /**
     * Initialises an empty game with the given number of players
     * and a SIZE x SIZE board filled with water.
     * 'placeStones' will NOT be called.
     */
    public Game(int numberOfPlayers, int SIZE) {
        // The count is fixed here; players get IDs 1 to NUMBER_OF_PLAYERS while playerToMove
        // indexes them from 0.
        NUMBER_OF_PLAYERS = numberOfPlayers;
        // The board is square, so both axes get the same SIZE.
        board = new Board(SIZE, SIZE);
        this.SIZE = SIZE;

        // Starting at 1 makes player IDs one higher than their list index, e.g. the player at
        // index 0 has ID 1.
        for (int i = 1; i < NUMBER_OF_PLAYERS + 1; i++) {
            players.add(new Player(i));
        }

        playerToMove = 0;
        System.out.println("Initialising Blue Lagoon game." + "\n" + toString());
        System.out.println("# Stones = " + Integer.toString(board.getStoneCoordinates().size()) + "\n" + "At locations: " + EncodingInterface.toStoneStatement(board));
    }

    /**
     * Increments 'playerToMove' to the next player
     */
    public void nextPlayer() {
        // Wraps around, e.g. with 3 players the turn goes 0, 1, 2, 0. Zero players would throw
        // ArithmeticException here.
        playerToMove = (playerToMove + 1) % NUMBER_OF_PLAYERS;
    }

    /**
     * Returns the current player
     * @return
     */
    public Player getCurrentPlayer() {
        return players.get(playerToMove);
    }

    /**
     * Clears the stone tiles and distributes all available resources on them.
     */
    public void distributeResources() {
        System.out.println("Distributing resources...");
        System.out.println("# Stones = " + Integer.toString(board.getStoneCoordinates().size()));
        System.out.println("# Stones = " + Integer.toString(board.getStoneTiles().size()));
        // Occupiers are cleared first so every stone counts as free when the resources are drawn.
        board.clearStoneTiles();
        ArrayList<Tile> stones = board.getStoneTiles();

        // The counts total 32 (4 x 6 + 8), and each placement needs a free stone, so there must be
        // at least 32 stone tiles.
        distributeResource(stones, ResourceType.COCONUT, N_COCONUT);
        distributeResource(stones, ResourceType.BAMBOO, N_BAMBOO);
        distributeResource(stones, ResourceType.WATER, N_WATER);
        distributeResource(stones, ResourceType.PRECIOUS_STONE, N_PRECIOUS);
        distributeResource(stones, ResourceType.STATUETTE, N_STATUETTE);
    }

    /**
     * Used by Game.distributeResources to
     * randomly distribute a given resource type across
     * n number of stones that are not already occupied
     *
     * @param stones  An array of all the stone objects
     * @param r       Type of the resource to be distributed
     * @param n       Number of resources distributed
     */
    private void distributeResource(ArrayList<Tile> stones, ResourceType r, int n) {
        // A new Random is made per call, so each resource type draws from its own generator.
        Random rand = new Random();

        for (int i = 0; i < n; i++) {
            boolean isPlaced = false;
            Resource res = new Resource(r);

            // Retries random indices until a free stone turns up. With no free stone this never
            // ends, and with an empty list nextInt throws IllegalArgumentException.
            while (!isPlaced) {
                int randIndex = rand.nextInt(stones.size());
                if (stones.get(randIndex).getOccupier() == null) {
                    board.placePiece(res, stones.get(randIndex).getLocation());
                    isPlaced = true;
                }
            }
        }
    }

    /**
     * Checks to see if a given move x,y is a valid move
     * @param move The move as a Game.Move object
     * @return
     */
    public boolean isMoveValid(Move move) {
        boolean isValid = false;
        // Off-board points are rejected before getTile, which would otherwise index outside the
        // array.
        if(!board.isOnBoard(move.targetLocation)) return false;

        Tile target = board.getTile(move.targetLocation);

        // A target held by a settler or a village is rejected, whatever the phase; a resource on it
        // is collected by the move.
        if (target.getOccupier() != null && !(target.getOccupier() instanceof Resource)) {
            System.out.println("Location " + move.targetLocation.toString() + " is occupied by " + target.getOccupier().toString());
            return false;
        }

        // In phase 0 a Settler may go on water, and any piece may go on land next to one of the
        // current player's pieces.
        if (phase == 0) {
            if(move.pieceType == 0 && target.getTileType().equals(TileType.WATER)) {
                isValid = true;
            }
            if (!target.getTileType().equals(TileType.WATER) && hasNeighbour(move.targetLocation, this.getCurrentPlayer())) {
                isValid = true;
            }
        } else {

            if (target.getTileType().equals(TileType.WATER)) {
                System.out.println("Cant place on water tile");
                return false;
            }

            // Cant place on waters
            if (!target.getTileType().equals(TileType.WATER)) {
                // In later phases a placement is valid only next to one of the current player's
                // pieces.
                if (hasNeighbour(move.targetLocation, this.getCurrentPlayer())) {
                    isValid = true;
                }
            }
        }
        if (!isValid) {
            System.out.println("Invalid move!");
        }
        return isValid;
    }

    /**
     * Used by Game.isMoveValid to determine if
     * a point is next to one of the given
     * player's pieces.
     *
     * @param p A point object representing the
     *          location on the board.
     * @return A boolean value representing whether
     *         a neighbouring tile holds a piece of this player.
     */
    private boolean hasNeighbour(Point p, Player player) {
        boolean hasNeighbour = false;
        ArrayList<Tile> neighbours = board.getNeighbours(p);

        for (Tile t : neighbours) {
            // Unowned occupiers such as unclaimed resources are skipped, so they never count as
            // the player's own piece.
            if (t.getOccupier() != null && t.getOccupier().getOwner() != null) {
                if (t.getOccupier().getOwner().equals(player)) {
                    hasNeighbour = true;
                }
            }
        }
        return hasNeighbour;
    }

    /**
     * Describes the current game state: players, size,
     * player to move and the stone locations.
     * @return A string representing the current game state
     */
    @Override
    public String toString() {
        return "Current game state:\n# Players = " + Integer.toString(NUMBER_OF_PLAYERS)
                + "\n"
                + "Size = " +  Integer.toString(SIZE)
                + "\n"
                + "Player to move: " +  Integer.toString(playerToMove)
                + "\n"
                + "# Stones = " + Integer.toString(board.getStoneCoordinates().size())
                + "\n"
                + "At locations: " + EncodingInterface.toStoneStatement(board);
    }

    /** Moves are represented as the following string:
     * the piece letter ("S" for a Settler, anything else for a Village),
     * a space, then the coordinates as "y,x".
     * Piece type 0 is a Settler, 1 is a Village.
     */
    public static class Move {
        final int pieceType;
        Point targetLocation;

        // Constructs a Move object from a move string
        public Move(String moveString) {
            // The string is split at the first space: the letter before it and the coordinates
            // after it.
            String s = StringUtils.substringBefore(moveString," ");
            // Only an exact "S" gives a Settler; every other letter becomes a Village.
            if(s.equals("S")) {
                pieceType = 0;
            }
            else {
                pieceType = 1;
            }
            String coord = StringUtils.substringAfter(moveString," ");
            String[] xy = coord.split(",");
            // The coordinates are written y first, e.g. "S 3,5" gives x = 5 and y = 3.
            int y = Integer.parseInt(xy[0]);
            int x = Integer.parseInt(xy[1]);
            targetLocation = new Point(x,y);
        }

        public Move(Piece piece, Point targetLocation) {
            this.targetLocation = targetLocation;
            // The assertion only runs when assertions are enabled; otherwise any non-Settler piece
            // becomes pieceType 1.
            assert piece instanceof Settler || piece instanceof Village : "Invalid piece type";
            if(piece instanceof Settler) {
               pieceType = 0;
            } else {
                pieceType = 1;
            }
        }

        public Move(int pieceType, Point targetLocation) {
            this.targetLocation = targetLocation;
            this.pieceType = pieceType;
        }
    }

    /**
     * Place a Settler or Village at a given point
     * {@link #isMoveValid} should be called first.
     * If the point contains a piece, it will be
     * collected. The current player becomes the owner
     * of the piece
     *
     * @param m
     */
    public void makeMove(Move m) {
        // Whatever sits on the target is given to the current player before the new piece replaces
        // it. This version does no validity check.
        collectPiece(m.targetLocation);

        if (m.pieceType == 0) {
            board.placePiece(new Settler(m.targetLocation, getCurrentPlayer()), m.targetLocation);
            getCurrentPlayer().N_SETTLERS--;
        } else {
            board.placePiece(new Village(m.targetLocation, getCurrentPlayer()), m.targetLocation);
            getCurrentPlayer().N_VILLAGES--;
        }
        // The turn passes after every call to this method.
        this.nextPlayer();
    }

    /**
     * Give current player the piece
     * on the Point provided. The tile
     * will become blank.
     * @param p Tile that is being collected
     */
    public void collectPiece(Point p) {
        Piece piece = board.tiles[p.getX()][p.getY()].getOccupier();
        if (piece == null) return;
        // The piece is detached from the board before it changes owner and its tile is cleared.
        piece.setPosition(null);
        piece.setOwner(this.getCurrentPlayer());
        board.tiles[p.getX()][p.getY()].clear();
    }


    /**
     * Makes a move from raw data.
     * The move is checked with Game.isMoveValid before the piece is placed.
     * It is assumed that the type of moves is represented
     * 0 - Settler
     * 1 - Village
     * @param pieceType Type of piece to be placed.
     * @param x X on the board to place the piece
     * @param y Y on the board to place the piece
     */
    public void makeMove(int pieceType, int x, int y) {
        Point loc = new Point(x, y);

        if (pieceType == 0) {
            Piece p = new Settler(loc, this.getCurrentPlayer());
            if (!isMoveValid(new Move(p, loc))) {
                // On an invalid move the turn does not advance and no piece count changes.
                return;
            }
            // Only a valid move collects what is on the target.
            collectPiece(loc);
            board.placePiece(p, loc);
            this.getCurrentPlayer().N_SETTLERS--;
        } else {
            Piece p = new Village(loc, this.getCurrentPlayer());
            if (!isMoveValid(new Move(p, loc))) {
                return;
            }
            collectPiece(loc);
            board.placePiece(p, loc);
            this.getCurrentPlayer().N_VILLAGES--;
        }

        this.nextPlayer();
        System.out.println(toString());
    }

}
