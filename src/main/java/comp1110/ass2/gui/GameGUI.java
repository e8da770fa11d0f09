package comp1110.ass2.gui;

import comp1110.ass2.Game;
import comp1110.ass2.testInterfacing.EncodingInterface;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

/**
 * The game window: the board, and under it a Settler button, a Village button and whose turn it is.
 */
public class GameGUI extends Application {

    static final int CELL_SIZE = 40;

    /**
     * A new game: a 13x13 board, 2 players, player 0 to move in phase E, four islands of 16 tiles
     * with 36 stones among them, no resources and no pieces yet.
     */
    static final String START_STATE = "a 13 2; c 0 E; "
            + "i 8 1,1 1,2 1,3 1,4 2,1 2,2 2,3 2,4 3,1 3,2 3,3 3,4 4,1 4,2 4,3 4,4; "
            + "i 8 1,8 1,9 1,10 1,11 2,8 2,9 2,10 2,11 3,8 3,9 3,10 3,11 4,8 4,9 4,10 4,11; "
            + "i 8 8,1 8,2 8,3 8,4 9,1 9,2 9,3 9,4 10,1 10,2 10,3 10,4 11,1 11,2 11,3 11,4; "
            + "i 8 8,8 8,9 8,10 8,11 9,8 9,9 9,10 9,11 10,8 10,9 10,10 10,11 11,8 11,9 11,10 11,11; "
            + "s 1,1 1,2 1,3 1,4 1,8 1,9 1,10 1,11 2,1 2,4 2,8 2,11 3,1 3,4 3,8 3,11 4,1 4,8 "
            + "8,1 8,2 8,3 8,4 8,8 8,9 8,10 8,11 9,1 9,4 9,8 9,11 10,1 10,4 10,8 10,11 11,1 11,8; "
            + "r C B W P S; p 0 0 0 0 0 0 0 S T; p 1 0 0 0 0 0 0 S T;";

    Game game;
    BoardGUI board;
    Text turn = new Text();

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        // START_STATE lists no resource positions, so the stones get their resources only in the
        // next step.
        game = EncodingInterface.initialiseGame(START_STATE);
        game.distributeResources();
        board = new BoardGUI(game, CELL_SIZE);

        Button settler = new Button("Settler");
        settler.setOnAction(e -> place(0));
        Button village = new Button("Village");
        village.setOnAction(e -> place(1));
        showTurn();

        // GameGUITest finds the controls as the VBox's second child, with Settler first and
        // Village second in the HBox.
        stage.setScene(new Scene(new VBox(board, new HBox(10, settler, village, turn))));
        stage.show();
    }

    /**
     * Places a piece of the given type (0 - Settler, 1 - Village) on the selected square, then
     * redraws the board; with no square selected nothing happens.
     */
    void place(int pieceType) {
        if (board.selectedSquare == null) {
            return;
        }
        // makeMove takes the column before the row, as tiles[x][y] does.
        game.makeMove(pieceType, board.selectedSquare.col, board.selectedSquare.row);
        // The board is rebuilt from the game after every attempt, or the new piece would not be
        // drawn.
        board.initialiseGame();
        // A refused move leaves playerToMove alone, so the text is unchanged.
        showTurn();
    }

    void showTurn() {
        turn.setText("Player " + game.playerToMove + " to move\n" + game.getCurrentPlayer().playerInfo());
    }
}
