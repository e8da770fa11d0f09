package comp1110.ass2.pieces;

import comp1110.ass2.Player;
import comp1110.ass2.Point;

// This class implements the Settler object
public class Settler extends Piece {
    public Settler(String ID, Point position, Player owner) {
        super(ID, position, owner);
    }
    public Settler(String ID) {
        super(ID);
    }
    public Settler(Point position, Player owner) {
        super(position, owner);
    }
    public Settler() {

    }

    @Override
    public String toString() {
        // A piece with no position prints as "Settler(null)".
        return "Settler(" + getPosition() + ")";
    }
}
