package comp1110.ass2.utils;

/**
 * The string helpers the game's parsers call, handed on to commons-lang3.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {}
