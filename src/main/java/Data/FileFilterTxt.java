/*
 * Lets a Swing file chooser list only folders and files whose names end in .txt, in any letter
 * case.
 */
package Data;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre del JFileChooser: carpetes i fitxers .txt
 */
public class FileFilterTxt extends FileFilter {

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".txt");
    }

    public String getDescription() {
        return "Fitxers de text (*.txt)";
    }
}
