package comp1110.ass2.pieces;

public enum ResourceType{
    /**
     * The order sets the ordinal values, so reordering it changes any code that relies on them.
     */
    BAMBOO, WATER, COCONUT, PRECIOUS_STONE,STATUETTE //list types of resources that can be found on the board
}
