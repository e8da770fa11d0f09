/*
 * A piece that a player can own, with no data beyond Piece; its constructors pass straight to
 * Piece, and toString shows the position in place of the ID.
 */
package comp1110.ass2.pieces;

import comp1110.ass2.Player;
import comp1110.ass2.Point;

public class Village extends Piece {
    public Village(String ID, Point position, Player owner) {
        super(ID, position, owner);
    }
    public Village(String ID) {
        super(ID);
    }
    public Village(Point position, Player owner) {
        super(position, owner);
    }
    public Village() {}

    @Override
    public String toString() {
        // A piece with no position prints as "Village(null)".
        return "Village(" + getPosition() + ")";
    }
}
