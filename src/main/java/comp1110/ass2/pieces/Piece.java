/*
 * Holds the ID, position and owner that every kind of piece shares; setPosition keeps isPlaced in
 * step with whether a position is set.
 */
package comp1110.ass2.pieces;

import comp1110.ass2.Player;
import comp1110.ass2.Point;

/**
 * Superclass containing all information the less-specific Pieces must contain
 */
public abstract class Piece {
    /**
     * isPlaced changes only in setPosition; the constructors leave it false even when they are
     * given a position.
     */
    public boolean isPlaced = false;
    public String ID;
    private Point position;
    private Player owner;

    public Player getOwner() {
        return owner;
    }
    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public Piece() {}
    public Piece(String ID, Point position, Player owner) {
        this.ID = ID;
        this.position = position;
        this.owner = owner;
    }
    public Piece(Point position) {
        this.position = position;
    }
    public Piece(String ID) {
        this.ID = ID;
    }
    public Piece(Point position, Player owner) {
        this.position = position;
        this.owner = owner;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;

        if (position == null) {
            isPlaced = false;
        }
        else {
            isPlaced = true;
        }
    }

    /**
     * Returns the raw ID, which is null when the constructor used took no ID; Resource, Settler
     * and Village override this.
     */
    @Override
    public String toString() {
        return this.ID;
    }
}
