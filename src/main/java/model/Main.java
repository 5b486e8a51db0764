package model;

/**
 * The entry point opens the main window.
 */
public class Main {
    
    /**
     * @param args the command line arguments
     */
    
    public static void main(String[] args) {
        
        java.awt.EventQueue.invokeLater(() -> new view.InterfazController().setVisible(true));
    }
}
