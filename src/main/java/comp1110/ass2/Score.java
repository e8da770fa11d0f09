/*
 * Declares an empty Score class, with no fields or methods yet.
 */
package comp1110.ass2;

public class Score {}
