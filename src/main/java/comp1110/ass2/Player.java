package comp1110.ass2;

import comp1110.ass2.pieces.Piece;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;
import comp1110.ass2.testInterfacing.StatementCheck;
import comp1110.ass2.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds one player's score, piece counts, resource counts and placed pieces.
 */
public class Player {

    /**
     * The current player's score
     */
    private int currentScore = 0;
    /**
     * Used to iterate through valid IDs of placed settlers and villages for this player
     */
    private int pieceCounter = 0;
    /**
     * The number of Villages remaining.
     * Decremented when a piece is removed from the player's pool and placed on the board
     */
    public int N_VILLAGES = 5;
    /**
     * The number of Settlers remaining.
     * Decremented when a piece is removed from the player's pool and placed on the board
     */
    public int N_SETTLERS = 30;

    /**
     * The number of the player
     */
    private int ID;

    public int getID() {
        return ID;
    }

    /**
     * This correlates to a hash map that stores all settlers placed on the map, noted by their ID which encodes the
     * player's ID and the settler's ID
     */
    public HashMap<String, Settler> placedSettlers = new HashMap<>();
    /**
     * This correlates to a hash map that stores all villages placed on the map, noted by their ID which encodes the
     * player's ID and the village's ID
     */
    public HashMap<String, Village> placedVillages = new HashMap<>();

    /** Resources of this player, noted by their ID */
    public HashMap<String, Resource> placedResources = new HashMap<>();

    /**
     * An array that has size equal to the number of resources and stores the number of each resource a player
     * has in their possession
     */
    public int[] resources = new int[5];

    /**
     * A function to increase the number of a type of resource a player possesses
     *
     * @param increase the positive number of the resources to be added
     * @param type     the resource type changed. Should be one of five types
     */
    public void addResource(int increase, int type) {
        // type indexes resources directly, so it must be in the range 0..4.
        resources[type] += increase;
    }

    /**
     * A function that records a new piece. The addition depends on the type of the piece.
     *
     * @param piece either a "Settler" or "Village" type should be presented
     */
    public <T extends Piece> void addPiece(T piece) {
        // Pieces that are neither Settlers nor Villages are ignored.
        if (piece instanceof Settler) {
            placedSettlers.put(piece.ID, (Settler) piece);
        }
        if (piece instanceof Village) {
            placedVillages.put(piece.ID, (Village) piece);
        }
    }

    /**
     * Used to initialise an instance of a player with data from a given player statement
     *
     * @param playerStatement A string that encodes player data according to the specifications
     */
    public void loadPlayer(String playerStatement) {
        assert StatementCheck.isPlayerStatementWellFormed(playerStatement, false): "Invalid Player Statement";
        // The statement is cut into three parts by its markers: "p" before the numbers, "S" before
        // the settlers and "T" before the villages.
        String numbers = StringUtils.substringBetween(playerStatement, "p ", " S");
        String settlers = StringUtils.substringBetween(playerStatement, "S ", " T");
        String villages = StringUtils.substringBetween(playerStatement, "T ", ";");

        String[] numberFields = numbers.split(" ");
        // Prints the parsed fields on every load.
        System.out.println(Arrays.toString(numberFields));

        // Field order is ID, score, then five resource counts, so numberFields needs at least 7
        // entries.
        ID = Integer.parseInt(numberFields[0]);
        setCurrentScore(Integer.parseInt(numberFields[1]));
        for (int i = 0; i < 5; i++) {
            resources[i] = Integer.parseInt(numberFields[2 + i]);
        }
        if (settlers != null) {
            String[] settlerCoords = settlers.split(" ");
            for (String s : settlerCoords) {
                // Empty fields from repeated spaces are skipped.
                if (!s.isEmpty()) {
                    String[] xy = s.split(",");
                    int y = Integer.parseInt(xy[0]);
                    int x = Integer.parseInt(xy[1]);
                    // The ID has the form "sx<player>x<n>", e.g. "sx2x3" for player 2's third
                    // loaded piece. The counter is shared with villages, so the numbers stay
                    // unique across both maps.
                    Settler settler = new Settler("sx" + Integer.toString(this.ID) + "x" + Integer.toString(++pieceCounter), new Point(x, y), this);
                    placedSettlers.put(settler.ID, settler);
                }
            }
        }
        if (villages != null) {
            // Spaces, '|' and ';' all count as separators here.
            String[] villageCoords = villages.split("[ |;]");
            for (String s : villageCoords) {
                if (!s.isEmpty()) {
                    String[] xy = s.split(",");
                    int y = Integer.parseInt(xy[0]);
                    int x = Integer.parseInt(xy[1]);
                    Village village = new Village("vx" + Integer.toString(this.ID) + "x" + Integer.toString(++pieceCounter), new Point(x, y), this);
                    placedVillages.put(village.ID, village);
                }
            }
        }
    }

    /**
     * Object constructor
     *
     * @param id The numeric ID of the player.
     */
    public Player(int id) {
        ID = id;
    }

    /**
     * Used to create an object from a valid player statement
     *
     * @param playerStatement The raw statement representing player data.
     */
    public Player(String playerStatement) {
        // The player's ID comes only from the statement.
        loadPlayer(playerStatement);
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    @Override
    public String toString() {
        return "Player " + ID +
                " with score " + currentScore +
                ", placedSettlers=" + placedSettlers +
                ", placedVillages=" + placedVillages +
                ", placedResources=" + placedResources +
                ", resources=" + Arrays.toString(resources) +
                "}";
    }

    public String playerInfo() {
        return "Settlers: " + Integer.toString(N_SETTLERS) +
                "\nVillages: " + Integer.toString(N_VILLAGES);
    }
}
