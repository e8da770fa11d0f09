package comp1110.ass2.testInterfacing;

import comp1110.ass2.BlueLagoon;
import comp1110.ass2.Game;
import comp1110.ass2.Player;
import comp1110.ass2.Point;
import comp1110.ass2.board.Board;
import comp1110.ass2.board.Island;
import comp1110.ass2.board.Tile;
import comp1110.ass2.board.TileType;
import comp1110.ass2.pieces.Piece;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.ResourceType;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;
import comp1110.ass2.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class EncodingInterface {

    /**
     * The settlers argument is ignored; coordinates come from player.placedSettlers, each prefixed by
     * a space, so an empty map gives "".
     */
    public static String getPlayerSettlerCoordinates(Player player, HashMap<String, Settler> settlers) {
        Collection<Settler> placedSettlers = player.placedSettlers.values();
        StringBuilder str = new StringBuilder();
        Iterator<Settler> it = placedSettlers.iterator();
        while (it.hasNext()) {
            Settler settler = it.next();
            str.append(" " + settler.getPosition().toString());
        }
        return str.toString();
    }

    /**
     * The villages argument is ignored; each village adds " " plus its position, so no villages gives
     * "".
     */
    public static String getPlayerVillageCoordinates(Player player, HashMap<String, Village> villages) {
        Collection<Village> placedVillages = player.placedVillages.values();
        StringBuilder str = new StringBuilder();
        Iterator<Village> it = placedVillages.iterator();
        while (it.hasNext()) {
            Village village  = it.next();
            str.append(" " + village.getPosition().toString());
        }
        return str.toString();
    }

    /**
     * Scans in x-major order, so output is sorted by the first index and then the second; each
     * match adds a leading space.
     */
    public static String getResourceCoordinatesFromBoard(Board board, ResourceType resourceType) {
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < board.NUMBER_OF_SQUARES_X; i++) {
            for (int j = 0; j < board.NUMBER_OF_SQUARES_Y; j++) { //Traverse the board
                Piece piece = board.tiles[i][j].getOccupier();
                // A Resource with a null type matches no type.
                if (piece instanceof Resource && ((Resource) piece).resourceType == resourceType) { //Check occupier
                    str.append(" " + new Point(i,j).toString());
                }
            }
        }
        return str.toString();
    }

    /**
     * Reads "row,column" pairs between one letter marker and the next, e.g. "C 1,2 3,4 B" gives
     * rows 1 and 3; a missing section gives an empty list.
     */
    public static ArrayList<Point> getResourceCoordinates(String resourceStatement, ResourceType resourceType) {
        ArrayList<Point> coords = new ArrayList<>();

        if (resourceType == ResourceType.COCONUT) {
            // An empty section such as "C  B" splits to one empty string, and parseInt then throws
            // NumberFormatException.
            String string = StringUtils.substringBetween(resourceStatement, "C ", " B");
            if (string == null) {
                return coords;
            }
            String[] stringCoords = string.split(" ");

            for (String s : stringCoords) {
                String[] xy = s.split(",");
                int y = Integer.parseInt(xy[0]);
                int x = Integer.parseInt(xy[1]);
                coords.add(new Point(x,y));
            }
        }
        else if (resourceType == ResourceType.BAMBOO) {
            String string = StringUtils.substringBetween(resourceStatement, "B ", " W");
            if (string == null) {
                return coords;
            }
            String[] stringCoords = string.split(" ");

            for (String s : stringCoords) {
                String[] xy = s.split(",");
                int y = Integer.parseInt(xy[0]);
                int x = Integer.parseInt(xy[1]);
                coords.add(new Point(x,y));
            }
        }
        else if (resourceType == ResourceType.WATER) {
            String string = StringUtils.substringBetween(resourceStatement, "W ", " P");
            if (string == null) {
                return coords;
            }
            String[] stringCoords = string.split(" ");

            for (String s : stringCoords) {
                String[] xy = s.split(",");
                int y = Integer.parseInt(xy[0]);
                int x = Integer.parseInt(xy[1]);
                coords.add(new Point(x,y));
            }
        }
        else if (resourceType == ResourceType.PRECIOUS_STONE) {
            String string = StringUtils.substringBetween(resourceStatement, "P ", " S");
            if (string == null) {
                return coords;
            }
            String[] stringCoords = string.split(" ");

            for (String s : stringCoords) {
                String[] xy = s.split(",");
                int y = Integer.parseInt(xy[0]);
                int x = Integer.parseInt(xy[1]);
                coords.add(new Point(x,y));
            }
        }
        else if (resourceType == ResourceType.STATUETTE) {
            // Statuettes are the last section, so they run to the end of the statement instead of
            // a following letter.
            String string = StringUtils.substringAfter(resourceStatement, "S ");
            if (string.isEmpty()) {
                return coords;
            }
            String[] stringCoords = string.split(" ");

            for (String s : stringCoords) {
                String[] xy = s.split(",");
                int y = Integer.parseInt(xy[0]);
                int x = Integer.parseInt(xy[1]);
                coords.add(new Point(x,y));
            }
        }

        return coords;
    }

    // This method outputs the first line of a game statement,
    // from the board size and number of players of the game.
    public static String toGameArrangement(Game game) {
        return "a " + Integer.toString(game.SIZE) + " " + Integer.toString(game.NUMBER_OF_PLAYERS) + "; ";
    }

    public static String toCurrentStateStatement(Game game) {
        // Phase 0 is written as E and every other value as S.
        String phase = game.phase == 0 ? "E" : "S";
        return "c " + Integer.toString(game.playerToMove) + " " + phase + "; ";

    }

    // This method takes in an island, and outputs a string preceded by "i"
    public static String toIslandStatement(Island island) {
        StringBuilder str = new StringBuilder();
        str.append("i " + Integer.toString(island.bonus));
        for (Tile tile : island.tiles) {
            str.append(" " + tile.getLocation().toString());
        }
        str.append("; ");
        return str.toString();
    }

    // This method returns the string starting with a "s", followed where stones are
    public static String toStoneStatement(Board board) {
        StringBuilder str = new StringBuilder();
        str.append("s");
        ArrayList<Point> stones = board.getStoneCoordinates();
        for (Point p : stones) {
            str.append(" " + p.toString());
        }
        str.append("; ");
        return str.toString();
    }

    // This method returns a statement starting with a r
    public static String toResourceStatement(Board board) {
        // Each resource letter is always written, even with no coordinates, e.g. "r C B 1,2 W P S;
        // ".
        return "r " + "C" + getResourceCoordinatesFromBoard(board, ResourceType.COCONUT) + " " +
                "B" + getResourceCoordinatesFromBoard(board, ResourceType.BAMBOO) + " " +
                "W" + getResourceCoordinatesFromBoard(board, ResourceType.WATER) + " " +
                "P" + getResourceCoordinatesFromBoard(board, ResourceType.PRECIOUS_STONE) + " " +
                "S" + getResourceCoordinatesFromBoard(board, ResourceType.STATUETTE) + "; ";
    }

    // This method turns a player into a player statement:
    // ID, score, the five resource counts, then placed settlers (S) and villages (T)
    public static String toPlayerStatement(Player player) {
        // Assumes resources has at least five entries, written in index order 0 to 4.
        return "p " + player.getID() + " " + player.getCurrentScore() + " " + player.resources[0] + " "
                + player.resources[1] + " " + player.resources[2] + " " + player.resources[3]
                + " " + player.resources[4] + " " + "S" + getPlayerSettlerCoordinates(player, player.placedSettlers) +
                " " + "T" + getPlayerVillageCoordinates(player, player.placedVillages) + "; ";
    }

    // This method turns a game into a string, representing the complete state of the game in string form
    public static String toGameStatement(Game game) {
        StringBuilder str = new StringBuilder();
        str.append(toGameArrangement(game));
        str.append(toCurrentStateStatement(game));
        for (Island island : game.board.islands) {
            str.append(toIslandStatement(island));
        }
        str.append(toStoneStatement(game.board));
        str.append(toResourceStatement(game.board));
        for (Player player : game.players) {
            str.append(toPlayerStatement(player));
        }
        return str.toString();
    }

    // This method turns a string into a new Game.
    public static Game initialiseGame(String string) {
        // Only checked when assertions are enabled; otherwise a malformed string fails later on
        // parsing or a null.
        assert BlueLagoon.isStateStringWellFormed(string) : "State string is not well-formed";
        String gameArrangement = StringUtils.substringBefore(string, ";"); // a size numberOfPlayers;
        String[] gameInfo = StringUtils.split(gameArrangement);
        int boardSize = Integer.parseInt(gameInfo[1]);
        int numberOfPlayers = Integer.parseInt(gameInfo[2]);
        Game game = new Game(numberOfPlayers, boardSize);

        // look at current state and finds "c Y S".
        // Y represents the index of player, 0 <= Y <= n - 1
        // S can either be E or S
        String currentState = StringUtils.substringBetween(string, "c ", ";");
        String[] currentStateInfo = StringUtils.split(currentState);
        int playerToMove = Integer.parseInt(currentStateInfo[0]);
        int phase = 0;
        if ("S".equals(currentStateInfo[1])) {
            phase = 1;
        }
        game.phase = phase;
        game.playerToMove = playerToMove;


        String[] islands = StringUtils.substringsBetween(string, "i ", ";"); // an array of String of islands
        for (String islandString : islands) {
            Island island = stringToIsland(islandString);
            game.board.islands.add(island);
        }
        // Islands must be added to the board before parseIslands runs.
        game.board.parseIslands();

        // find the stone statement, turn it into a Tile of type Stone
        // "s" without a space, so that an empty stone statement "s;" gives no stones.
        String stoneStatement = StringUtils.substringBetween(string, "s", ";");
        String[] coords = StringUtils.split(stoneStatement);
        for (String coord : coords) {
            String[] xy = coord.split(",");
            // State strings put the row first, so the first number becomes y and the second x;
            // "2,5" marks tiles[5][2].
            int y = Integer.parseInt(xy[0]);
            int x = Integer.parseInt(xy[1]);
            game.board.tiles[x][y].setTileType(TileType.STONE);
        }

        String resourceStatement = StringUtils.substringBetween(string, "r ", ";");
        // The resource statement must run after the stone statement, as both set tile state and
        // the stone section is read first.
        System.out.println("res is " + resourceStatement);
        String coconutCoords = StringUtils.substringBetween(resourceStatement, "C ", " B");
        String bambooCoords = StringUtils.substringBetween(resourceStatement, "B ", " W");
        String waterCoords = StringUtils.substringBetween(resourceStatement, "W ", " P");
        String preciousCoords = StringUtils.substringBetween(resourceStatement, "P ", " S");
        // Takes everything after the first "S", which is the statuette section since C, B, W and P
        // come before it in the statement.
        String statuetteCoords = StringUtils.substringAfter(resourceStatement, "S");
        System.out.println("Statuette coords are: " + statuetteCoords);

        for (Point p : stringToCoords(coconutCoords)) {
            game.board.tiles[p.getX()][p.getY()].setOccupier(new Resource(p, ResourceType.COCONUT));
        }

        for (Point p : stringToCoords(bambooCoords)) {
            game.board.tiles[p.getX()][p.getY()].setOccupier(new Resource(p, ResourceType.BAMBOO));
        }

        for (Point p : stringToCoords(waterCoords)) {
            game.board.tiles[p.getX()][p.getY()].setOccupier(new Resource(p, ResourceType.WATER));
        }

        for (Point p : stringToCoords(preciousCoords)) {
            game.board.tiles[p.getX()][p.getY()].setOccupier(new Resource(p, ResourceType.PRECIOUS_STONE));
        }

        for (Point p : stringToCoords(statuetteCoords)) {
            game.board.tiles[p.getX()][p.getY()].setOccupier(new Resource(p, ResourceType.STATUETTE));
        }

        // find the player statements, turn them into new players, and add these players to the game
        game.players.clear();
        // Matches any "p " up to a semicolon, so the letter p followed by a space anywhere earlier
        // in the string would also match.
        String[] playerStatements = StringUtils.substringsBetween(string, "p ", ";");
        for (String playerStatement: playerStatements) {
            Player player = stringToPlayer(playerStatement);
            game.players.add(player);
            for (Settler settler : player.placedSettlers.values()) {
                game.board.placePiece(settler, settler.getPosition());
            }
            for (Village village : player.placedVillages.values()) {
                game.board.placePiece(village, village.getPosition());
            }
        }

        System.out.println(game.toString());

        return game;
    }

    /**
     * The string excludes the leading "i "; the first token is the bonus and the rest are
     * "row,column" pairs turned into new tiles, not board tiles.
     */
    public static Island stringToIsland(String string) {
        String[] islandArray = StringUtils.split(string);
        int bonus = Integer.parseInt(islandArray[0]);
        ArrayList<Tile> tiles = new ArrayList<>();
        for (int i = 1; i < islandArray.length; i++) {
            String coord = islandArray[i];
            String[] xy = coord.split(",");
            int y = Integer.parseInt(xy[0]);
            int x = Integer.parseInt(xy[1]);
            tiles.add(new Tile(new Point(x, y)));
        }
        return new Island(tiles, bonus);
    }

    public static Player stringToPlayer(String string) {
        // Restores the "p " prefix and semicolon removed by substringsBetween, because the Player
        // constructor parses the full statement.
        return new Player("p " + string + ";");
    }

    // This method returns coordinates from a given state statement
    static ArrayList<Point> stringToCoords(String str) {
        ArrayList<Point> points = new ArrayList<>();
        String[] coords = StringUtils.split(str); // array of "row,column" coordinate strings
        if (coords == null) {
            return points;
        }
        for (String coord : coords) {
            String[] xy = coord.split(",");
            int y = Integer.parseInt(xy[0]);
            int x = Integer.parseInt(xy[1]);
            points.add(new Point(x, y));
        }
        return points;
    }

}
