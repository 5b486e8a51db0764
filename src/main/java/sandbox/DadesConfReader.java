/*
 * Loads key-value pairs from a fixed Windows file path into a Properties object, then prints the
 * values stored under three numbered keys, one per line.
 */
package sandbox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class DadesConfReader {
    public static void main(String[] args){
        Properties properties = new Properties();
        try {
            FileReader reader = new FileReader(new File("C:\\dades.conf"));
            properties.load(reader);
            reader.close();
        } catch (FileNotFoundException e) {
            System.out.println("asdf");
            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("asdfa");
            e.printStackTrace();
        }
        // Builds keys fila1, fila2 and fila3; if the file failed to load, the properties stay
        // empty and each line prints null.
        for(int j = 1; j < 4; j++)
            System.out.println(properties.getProperty("fila" + j));
    }
}
