package comp1110.ass2;

/**
 * A position on the board: x is the column and y the row.
 */
public class Point {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Written row first, "y,x", as state strings and move strings write a position.
     */
    @Override
    public String toString() {
        // Row before column, so new Point(3, 1) prints "1,3".
        return y + "," + x;
    }
}
