/*
 * Stores one model's statistics in a ResultStruct and lays them out as label and value lines, with
 * one extra line per server. The layout is built only by initializeValues, so the dialog has no
 * content until the first call. Save writes the same ResultStruct to a text file picked in a
 * .txt-filtered chooser, while Ok and the close button only hide the dialog.
 */
package view;

import Data.FileFilterTxt;
import Data.GestorDeDisco;

import java.io.IOException;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;

import model.DoubleToString;
import model.ResultStruct;

/**
 * Mostra les magnituds fonamentals d'un model, amb les etiquetes del fitxer de resultats, i les
 * pot guardar en un fitxer .txt
 */
public class StatisticsResult extends JDialog {

    /**
     * One struct per dialog. Each initializeValues call overwrites its fields, and Save writes
     * whatever the last call stored.
     */
    private ResultStruct resultStruct = new ResultStruct();

    private JButton jButtonOk;
    private JButton jButtonSave;

    /** Creates new form StatisticsResult */
    public StatisticsResult(JFrame parent, boolean modal) {
        super(parent, modal);
        // The buttons are made once here but are only placed in the layout by initializeValues.
        jButtonOk = new JButton("Ok");
        jButtonSave = new JButton("Guardar");
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });
        jButtonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSaveActionPerformed(evt);
            }
        });
    }

    /**
     * Values are shortened with DoubleToString; numModel counts from 0.
     */
    public void initializeValues(String meanArrives, String meanService, String nonZero, String[] percServ,
            String averageQueue, String averageSystem, String lostClients, String deviationArrives,
            String deviationService, String averageWaitTimeQueue, String deviationWaitTimeQueue,
            String averageWaitTimeService, String deviationWaitTimeService, String realRo, int numModel) {
        resultStruct.setMeanOcupationQueue(DoubleToString.doubleToString(averageQueue));
        resultStruct.setMeanOcupationServer(DoubleToString.doubleToString(averageSystem));
        // lostClients and nonZero are stored as given, while every other value goes through
        // DoubleToString.
        resultStruct.setLostClientsEndQueue(lostClients);
        resultStruct.setClientsNonZero(nonZero);
        resultStruct.setMeanArrives(DoubleToString.doubleToString(meanArrives));
        resultStruct.setDeviationMeanArrives(DoubleToString.doubleToString(deviationArrives));
        resultStruct.setMeanServices(DoubleToString.doubleToString(meanService));
        resultStruct.setDeviationMeanServices(DoubleToString.doubleToString(deviationService));
        resultStruct.setMeanWaitTimeQueue(DoubleToString.doubleToString(averageWaitTimeQueue));
        resultStruct.setDeviationWaitTimeQueue(DoubleToString.doubleToString(deviationWaitTimeQueue));
        resultStruct.setMeanWaitTimeService(DoubleToString.doubleToString(averageWaitTimeService));
        resultStruct.setDeviationWaitTimeService(DoubleToString.doubleToString(deviationWaitTimeService));
        resultStruct.setRealRho(DoubleToString.doubleToString(realRo));
        // Per-server usage is converted entry by entry, so an empty percServ gives no server
        // lines.
        String[] usingServers = new String[percServ.length];
        for (int i = 0; i < percServ.length; i++)
            usingServers[i] = DoubleToString.doubleToString(percServ[i]);
        resultStruct.setUsingServers(usingServers);

        // The title shows numModel plus one, so model 0 appears as Model 1.
        setTitle("Magnituds fonamentals del Model " + (numModel + 1));
        // Each pair is a label and its shown value, read back from the struct. The last pair has
        // an empty value and acts as the heading for the server lines that follow.
        String[][] rows = {
            {"Ocupació mitjana de la cua : ", resultStruct.getMeanOcupationQueue()},
            {"Ocupació mitjana del S.E. : ", resultStruct.getMeanOcupationServer()},
            {"Clients perduts per capacitat finita de la cua : ", resultStruct.getLostClientsEndQueue()},
            {"Clients d'espera nul·la a la cua : ", resultStruct.getClientsNonZero()},
            {"Temps mig entre arribades : ", resultStruct.getMeanArrives()},
            {"Desviació estàndar entre arribades : ", resultStruct.getDeviationMeanArrives()},
            {"Temps mig de servei : ", resultStruct.getMeanServices()},
            {"Desviació estàndar de servei : ", resultStruct.getDeviationMeanServices()},
            {"Temps mig d'espera en cua : ", resultStruct.getMeanWaitTimeQueue()},
            {"Desviació del temps d'espera en cua : ", resultStruct.getDeviationWaitTimeQueue()},
            {"Temps mitjà d'espera de servei : ", resultStruct.getMeanWaitTimeService()},
            {"Desviació del temps de servei : ", resultStruct.getDeviationWaitTimeService()},
            {"Rho Real : ", resultStruct.getRealRho()},
            {"Fracció (per u) d'ús del servidor : ", ""}};
        initComponents(rows, usingServers);
    }

    private void initComponents(String[][] rows, String[] usingServers) {
        // Removing the old content lets a second call replace the lines instead of adding to them,
        // and the two buttons are placed again below.
        getContentPane().removeAll();
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.ParallelGroup names = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
        GroupLayout.ParallelGroup values = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
        GroupLayout.SequentialGroup lines = layout.createSequentialGroup();
        // The 14 fixed lines come first, then the server lines. With 2 servers there are 16, and
        // the 15th and 16th read "Servidor1 : " and "Servidor2 : " with the usage of servers 0 and
        // 1.
        int numRows = rows.length + usingServers.length;
        for (int i = 0; i < numRows; i++) {
            JLabel name = new JLabel(i < rows.length ? rows[i][0] : "Servidor" + (i - rows.length + 1) + " : ");
            JLabel value = new JLabel(i < rows.length ? rows[i][1] : usingServers[i - rows.length]);
            names.addComponent(name);
            values.addComponent(value);
            lines.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(name).addComponent(value));
        }
        // Labels are right-aligned in one column and values left-aligned in the next, with Save
        // and Ok together at the right underneath.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup().addGroup(names).addGroup(values))
            .addGroup(layout.createSequentialGroup().addComponent(jButtonSave).addComponent(jButtonOk)));
        layout.setVerticalGroup(lines
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jButtonSave).addComponent(jButtonOk)));
        // pack resizes the window for the new number of lines.
        pack();
    }

    private void jButtonSaveActionPerformed(java.awt.event.ActionEvent evt) {
        // The chooser opens in the working directory, and the selected path is used as chosen,
        // with no extension added here.
        JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
        fc.setFileFilter(new FileFilterTxt());
        if (fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                new GestorDeDisco().guardarResultTxt(fc.getSelectedFile().getAbsolutePath(), resultStruct);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
