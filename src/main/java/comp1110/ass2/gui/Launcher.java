/*
 * Starts the application by passing the arguments on to GameGUI.main.
 */
package comp1110.ass2.gui;

public class Launcher {
    public static void main(String[] args) {
        GameGUI.main(args);
    }
}
