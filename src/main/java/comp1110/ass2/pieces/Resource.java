/*
 * A piece that carries a ResourceType, which the board view and the encoder use to choose its
 * image and its section of the resource statement.
 */
package comp1110.ass2.pieces;

import comp1110.ass2.Player;
import comp1110.ass2.Point;

public class Resource extends Piece {
    public ResourceType resourceType;

    /**
     * Leaves resourceType null, so this resource matches no type when the board is encoded and
     * gets no image when it is drawn.
     */
    public Resource() {

    }
    public Resource(String ID, Point position, Player owner, ResourceType resourceType) {
        super(ID, position, owner);
        this.resourceType = resourceType;
    }
    public Resource(Point position, ResourceType resourceType) {
        super(position);
        this.resourceType = resourceType;
    }
    public Resource(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public String toString() {
        // A piece with no position prints as "Resource(null)".
        return "Resource(" + getPosition() + ")";
    }
}
