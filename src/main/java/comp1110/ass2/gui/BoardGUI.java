/*
 * Draws the game board as a grid of clickable squares, one per board tile, and keeps track of
 * which single square is selected. Each Square reads its tile from game.board.tiles by column and
 * row, colours a background rectangle by tile type and stacks an image of the occupier on top. The
 * board-level fields cellSelected and selectedSquare are shared by all squares, so a click on one
 * square changes what clicks on the others do.
 */
package comp1110.ass2.gui;

import comp1110.ass2.Game;
import comp1110.ass2.board.Tile;
import comp1110.ass2.board.TileType;
import comp1110.ass2.pieces.Resource;
import comp1110.ass2.pieces.ResourceType;
import comp1110.ass2.pieces.Settler;
import comp1110.ass2.pieces.Village;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Text;

public class BoardGUI extends GridPane {

    Game game;
    /**
     * Every square is CELL_SIZE pixels across, and game.SIZE is used as both the width and the
     * height of the grid.
     */
    int CELL_SIZE;
    /**
     * True while some square is selected; while it holds, a click on any other square only prints
     * that square's data.
     */
    boolean cellSelected = false;
    public Square selectedSquare;

    Square[][] tiles; //Stores the squares

    public BoardGUI(Game game, int CELL_SIZE) {
        this.game = game;
        this.CELL_SIZE = CELL_SIZE;
        initialiseGame();
    }

    public void drawBoard() {
        // A fresh array is made on each call, indexed [column][row] like game.board.tiles, and
        // GridPane.add takes column then row, so the square built as Square(j, i) sits at column
        // j, row i.
        tiles = new Square[game.SIZE][game.SIZE];
        for (int i = 0; i < game.SIZE; i++) {
            for (int j = 0; j < game.SIZE; j++) {
                final Square square = new Square(j, i);
                tiles[j][i] = square;
                add(square,j,i);
            }
        }
    }

    /**
     * Rebuilds every square from the current game state and clears any selection; squares from an
     * earlier call are removed from the grid first.
     */
    public void initialiseGame() {
        getChildren().clear();
        drawBoard();
        cellSelected = false;
        selectedSquare = null;
    }

    class Square extends StackPane {
        final int row, col;

        private Background background;
        private Text text;
        private ImageView imageOccupier;
        Tile gameTile;
        boolean isSelected = false;
        /**
         * Images are scaled to nine tenths of a cell, e.g. 45 pixels in a 50-pixel cell, which
         * leaves a margin around the piece.
         */
        double IMAGE_SIZE = 0.9*CELL_SIZE;

        /**
         * Tile types other than water, grass and stone leave the background's style as it was.
         */
        public void setTileColour(){
            Tile tile = game.board.tiles[col][row];
            if(tile.getTileType() == TileType.WATER) background.setStyle("-fx-fill: aqua; -fx-stroke: black; -fx-stroke-width: 1;");
            if(tile.getTileType() == TileType.GRASS) background.setStyle("-fx-fill: lightgreen; -fx-stroke: black; -fx-stroke-width: 1;");
            if(tile.getTileType() == TileType.STONE) background.setStyle("-fx-fill: lightgray; -fx-stroke: black; -fx-stroke-width: 1;");
        }

        class Background extends Rectangle {
            public Background() {
                super(CELL_SIZE, CELL_SIZE);
            }
        }

        public Square(int x, int y) {
            col = x;
            row = y;

            gameTile = game.board.tiles[col][row];

            background = new Background();
            text = new Text();
            text.setText(gameTile.toString());
            placePiece();

            // The background must be the first child, because the click handler restyles
            // getChildren().get(0) and later children, such as the image, draw on top of it.
            getChildren().addAll(background);

            // placePiece leaves imageOccupier null when the tile has no occupier of a kind that is
            // drawn.
            if (imageOccupier != null) {
                getChildren().add(imageOccupier);
            }
            setTileColour(); //Checks tile type and colours it accordingly

            //Listen for mouse clicks on this tile
            setOnMouseClicked(e -> {
                System.out.println(toString()); //Print out all the tile's data
                if (!cellSelected) { //If no tile currently selected
                    selectedSquare = this; //Set current tile to selected tile.
                    isSelected = !isSelected;

                    //If tile has been selected, turn it yellow
                    if (isSelected) {
                        getChildren().get(0).setStyle("-fx-fill: yellow; -fx-stroke: black; -fx-stroke-width: 1;");
                    }
                    else {
                        setTileColour();
                    }
                    cellSelected = true;
                }
                else if (cellSelected && isSelected) { //Square currently selected
                    setTileColour();
                    isSelected = false;
                    cellSelected = false;
                    selectedSquare = null;
                }
            });
        }

        void placePiece() {
            if (gameTile.getOccupier() instanceof Settler) {
                // The Image arguments ask for exactly IMAGE_SIZE by IMAGE_SIZE pixels, without
                // keeping the aspect ratio and without smoothing.
                imageOccupier = new ImageView(new Image("/images/pieces/settler.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
            }
            else if (gameTile.getOccupier() instanceof Village) {
                imageOccupier = new ImageView(new Image("/images/pieces/village.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
            }
            else if (gameTile.getOccupier() instanceof Resource) {
                // A null resourceType, like the default branch, leaves the square without an image.
                ResourceType resourceType = ((Resource) gameTile.getOccupier()).resourceType;
                if (resourceType != null) switch (resourceType) {
                    case WATER:
                        imageOccupier = new ImageView(new Image("/images/pieces/water.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
                        break;
                    case BAMBOO:
                        imageOccupier = new ImageView(new Image("/images/pieces/bamboo.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
                        break;
                    case COCONUT:
                        imageOccupier = new ImageView(new Image("/images/pieces/coconut.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
                        break;
                    case STATUETTE:
                        imageOccupier = new ImageView(new Image("/images/pieces/statuette.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
                        break;
                    case PRECIOUS_STONE:
                        imageOccupier = new ImageView(new Image("/images/pieces/precious.png",IMAGE_SIZE,IMAGE_SIZE,false,false));
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public String toString() {
            // The column comes first, e.g. the square at column 3, row 5 prints "Tile at (3, 5)"
            // followed by the tile's own text on a new line.
            return "Tile at (" + Integer.toString(col) + ", " + Integer.toString(row) + ")\nInfo: " + gameTile.toString();
        }
    }
}
