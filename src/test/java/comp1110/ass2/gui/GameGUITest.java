/*
 * Opens the real game window on the JavaFX application thread and drives it with board clicks and
 * button presses. The test body runs inside a FutureTask handed to Platform.runLater, and
 * task.get() blocks the JUnit thread until that body ends, rethrowing any failed assertion wrapped
 * in an ExecutionException.
 */
package comp1110.ass2.gui;

import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.Settler;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

import java.util.concurrent.FutureTask;

import static org.junit.jupiter.api.Assertions.*;

public class GameGUITest {

    /**
     * Fires a single primary-button click straight at the square with no real pointer, so the
     * square's own click handler runs as if the user had clicked it.
     */
    static void click(BoardGUI.Square square) {
        Event.fireEvent(square, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, false, null));
    }

    @Test
    public void placesASettlerFromTheWindow() throws Exception {
        // Platform.startup has to run before a Stage can be built or runLater used; it throws if
        // the toolkit is already running, so it is called just once here.
        Platform.startup(() -> {});
        FutureTask<Void> task = new FutureTask<>(() -> {
            GameGUI gui = new GameGUI();
            Stage stage = new Stage();
            gui.start(stage);
            BoardGUI board = gui.board;
            HBox controls = (HBox) ((VBox) stage.getScene().getRoot()).getChildren().get(1);
            Button settler = (Button) controls.getChildren().get(0);
            Button village = (Button) controls.getChildren().get(1);

            // a second click clears the selection; row 0, column 0 is water
            click(board.tiles[0][0]);
            assertSame(board.tiles[0][0], board.selectedSquare);
            click(board.tiles[0][0]);
            assertNull(board.selectedSquare);

            click(board.tiles[0][0]);
            String before = gui.turn.getText();
            settler.fire();
            assertInstanceOf(Settler.class, board.game.board.tiles[0][0].getOccupier());
            assertSame(board.game.players.get(0), board.game.board.tiles[0][0].getOccupier().getOwner());
            assertEquals(1, board.game.playerToMove);
            assertNotEquals(before, gui.turn.getText());
            // Redrawing keeps one child per square, 13 by 13, instead of adding more squares on
            // each redraw, and the chosen square holds two children once a settler is drawn on it.
            assertEquals(13 * 13, board.getChildren().size());
            assertEquals(2, board.tiles[0][0].getChildren().size());

            String after = gui.turn.getText();
            village.fire();
            assertEquals(1, board.game.playerToMove);
            assertEquals(after, gui.turn.getText());

            // a resource without a type is drawn without an image
            board.game.board.placePiece(new Resource(), 6, 6);
            board.initialiseGame();
            assertEquals(1, board.tiles[6][6].getChildren().size());
            stage.close();
            return null;
        });
        Platform.runLater(task);
        task.get();
    }
}
