/*
 * Builds the main window with four buttons and routes their actions to the three model slots held
 * by a SimulatorController. Paràmetres fills a single reused SetParameters with slots 0 to 2.
 * Simular checks every non-null slot and then runs the controller. Guardar model and Obrir model
 * first ask SelectModel for a slot, then write that slot to a text file or read it from one picked
 * in a .txt-filtered chooser. Simular and Guardar model stay disabled until enableComponents runs,
 * which here happens after a file opens.
 */
package view;

import Data.FileFilterTxt;
import Data.GestorDeDisco;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import model.SimulatorController;
import model.SimulatorStruct;

/**
 * Finestra principal: obre els paràmetres, simula els models configurats i els guarda o obre en
 * fitxers .txt. Tancar-la acaba el programa.
 */
public class InterfazController extends JFrame {

    /**
     * Owns the model structs, and every get or set of a model in this window goes through it.
     */
    private SimulatorController simulatorController;
    /**
     * Created on the first Paràmetres click and kept, so later clicks reuse the same window.
     */
    private SetParameters setParameters;
    /**
     * Model chosen in SelectModel: 0 to 2, or -1 for none.
     */
    private int modelSelected = -1;

    private JButton jButtonParameters;
    private JButton jButtonSimulate;
    private JButton jButtonSave;
    private JButton jButtonOpen;

    /** Creates new form InterfazController */
    public InterfazController() {
        simulatorController = new SimulatorController(this, false);
        initComponents();
    }

    private void initComponents() {
        jButtonParameters = new JButton("Paràmetres");
        jButtonSimulate = new JButton("Simular");
        jButtonSave = new JButton("Guardar model");
        jButtonOpen = new JButton("Obrir model");

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Simulador de cues");

        jButtonParameters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonParametersActionPerformed(evt);
            }
        });
        jButtonSimulate.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSimulateActionPerformed(evt);
            }
        });
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
        jButtonOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOpenActionPerformed(evt);
            }
        });
        // Simular and Guardar model need a configured model.
        jButtonSimulate.setEnabled(false);
        jButtonSave.setEnabled(false);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .addComponent(jButtonParameters).addComponent(jButtonSimulate)
            .addComponent(jButtonSave).addComponent(jButtonOpen));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jButtonParameters).addComponent(jButtonSimulate)
            .addComponent(jButtonSave).addComponent(jButtonOpen));
        pack();
    }

    private void jButtonParametersActionPerformed(java.awt.event.ActionEvent evt) {
        if (setParameters == null)
            setParameters = new SetParameters(this, false);
        // Each click hands all three slots to the dialog again before showing it, not only when
        // the dialog is first created.
        setParameters.initializeValues(getSimulatorStruct(0));
        setParameters.initializeValues2(getSimulatorStruct(1));
        setParameters.initializeValues3(getSimulatorStruct(2));
        setParameters.setLocationRelativeTo(this);
        setParameters.setVisible(true);
    }

    /**
     * Every configured model is checked as SetParameters' Ok does before anything runs.
     */
    private void jButtonSimulateActionPerformed(java.awt.event.ActionEvent evt) {
        // Slots are checked in order 0 to 2, and the first non-empty validation message stops the
        // run. The message gets the slot number plus one, so a message from slot 1 ends in "del
        // Model 2".
        for (int i = 0; i < 3; i++) {
            if (getSimulatorStruct(i) != null) {
                String validResult = getSimulatorStruct(i).validateParameters();
                if (!validResult.isEmpty()) {
                    generarPantallaError(validResult + " del Model " + (i + 1));
                    return;
                }
            }
        }
        // execute runs only when every non-null slot returned an empty message.
        simulatorController.execute();
    }

    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {
        // Save passes SelectModel the current structs before showing it; Open below does not.
        SelectModel selectModel = new SelectModel(this, true);
        selectModel.initializeValues(simulatorController.getSimulatorStructs());
        if (!selectModel(selectModel))
            return;
        // The chooser starts in the working directory. The filter only limits what is listed, so
        // the file name is used exactly as chosen.
        JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
        fc.setFileFilter(new FileFilterTxt());
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                // The slot written is the one SelectModel chose, still held in modelSelected.
                new GestorDeDisco().guardarTxt(fc.getSelectedFile().getAbsolutePath(), getSimulatorStruct(modelSelected));
            } catch (IOException e) {
                generarPantallaError("No s'ha pogut guardar el model");
            }
        }
    }

    private void jButtonOpenActionPerformed(java.awt.event.ActionEvent evt) {
        if (!selectModel(new SelectModel(this, true)))
            return;
        JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
        fc.setFileFilter(new FileFilterTxt());
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // try-with-resources closes the reader whether recuperarTxt returns or throws.
            try (BufferedReader entrada = new BufferedReader(new FileReader(fc.getSelectedFile()))) {
                setSimulatorStruct(modelSelected, new GestorDeDisco().recuperarTxt(entrada));
                // The buttons are enabled only after the slot has been replaced. An IOException
                // leaves both the slot and the buttons as they were.
                enableComponents();
            } catch (IOException e) {
                generarPantallaError("No s'ha pogut obrir el model");
            }
        }
    }

    /**
     * Shows the modal SelectModel and tells whether a model was chosen.
     */
    private boolean selectModel(SelectModel selectModel) {
        // Cleared first so that closing SelectModel without a choice is not taken for the previous
        // pick. The value is read right after setVisible, so SelectModel must be modal for
        // setModelSelected to have already run.
        modelSelected = -1;
        selectModel.setLocationRelativeTo(this);
        selectModel.setVisible(true);
        selectModel.dispose();
        return modelSelected >= 0;
    }

    public void setModelSelected(int modelSelected) {
        this.modelSelected = modelSelected;
    }

    /**
     * PantallaError is modal, so setVisible blocks until Ok or the close button hides it, and
     * dispose then frees it.
     */
    public void generarPantallaError(String message) {
        PantallaError pantallaError = new PantallaError(message);
        pantallaError.setLocationRelativeTo(this);
        pantallaError.setVisible(true);
        pantallaError.dispose();
    }

    /**
     * Returns the index of the chosen button, or -1 when the prompt is closed.
     */
    public int mostrarDialogo(String option1, String option2, String message, String title) {
        // option1 is the preselected button. The result is 0 for option1 and 1 for option2.
        Object[] options = {option1, option2};
        return JOptionPane.showOptionDialog(this, message, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }

    /**
     * Both accessors pass the slot index straight to the controller.
     */
    public SimulatorStruct getSimulatorStruct(int numModel) {
        return simulatorController.getSimulatorStruct(numModel);
    }

    public void setSimulatorStruct(int numModel, SimulatorStruct simulatorStruct) {
        simulatorController.setSimulatorStructs(numModel, simulatorStruct);
    }

    /**
     * Nothing in this window disables the two buttons again.
     */
    public void enableComponents() {
        jButtonSimulate.setEnabled(true);
        jButtonSave.setEnabled(true);
    }
}
