package model;

/**
 * The entry point does nothing as it stands.
 */
public class Main {
    
    /**
     * @param args the command line arguments
     */
    
    public static void main(String[] args) {
        
        boolean isBreaks = false;
        
    }
}
