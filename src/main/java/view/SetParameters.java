/*
 * Collects the queueing-simulation settings for up to three models, one per tab, and hands them to
 * the main window as SimulatorStruct objects. Each tab has arrival and service distribution combo
 * boxes, integer text fields, a Simular check box, and Paràmetres buttons that open a
 * per-distribution editor dialog, or a text-file chooser for the last combo entry. The numeric
 * distribution parameters are kept in this frame's arrays, indexed by model (0, 1, 2 for Model 1,
 * 2, 3) and, for servers, by server slot; public getters and setters expose them to other windows.
 * The initializeValues methods load stored models into the tabs, and Ok copies each ticked tab
 * back, validates it and stores it, or stores null for unticked tabs.
 */
package view;

import Data.FileFilterTxt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import model.SimulatorStruct;

/**
 * Frame whose state outlives each showing. Ok and Cancel only hide it, so the arrays, file paths
 * and typed text are still there when it is shown again, until an initializeValues call overwrites
 * them. Closing it from the title bar disposes it instead. Suffixes on widget names map to models
 * as follows: no suffix is Model 1 (index 0), suffix 1 is Model 2 (index 1), suffix 2 is Model 3
 * (index 2).
 */
public class SetParameters extends javax.swing.JFrame {
    
    /**
     * First service parameter per model and server slot. Rows 0, 1 and 2 are Model 1, 2 and 3, and
     * each row starts with 10 slots, one per server, matching the 1 to 10 server range given by
     * the tab hints. Server dialogs are seeded with a whole row. Loading a stored model replaces
     * its row with the array the struct returns, so the row length can differ from 10 afterwards.
     */
    private double[][] distrServ = new double[3][10];
    /**
     * Second service parameter, with the same rows and slots as distrServ and indexed in the same
     * way. The Erlang, LogNormal, Weibull and Uniform server dialogs get a row of it, while the
     * exponential dialog gets only the distrServ row.
     */
    private double[][] devServ = new double[3][10];
    /**
     * One arrival parameter per model, index 0 to 2. initValuesDefault sets each entry to 10, and
     * Ok copies the model's entry into its struct.
     */
    private double[] distrQueue = new double[3];
    /**
     * Second arrival parameter per model, index 0 to 2, default 2. Only the non-exponential
     * arrival dialogs are seeded with it.
     */
    private double[] devQueue = new double[3];
    
    //Una referencia a la finestra principal
    private InterfazController userParent;
    
    //Indica si s'han inicialitzat els valors per defecte o no
    private boolean initializedValues;
  
    /** Constructor de la classe SetParameters
     * @param parent Referencia a l'objecte que conte la finestra principal
     * @param modal true si es una finestra modal, false altrament
     */
    public SetParameters(InterfazController parent, boolean modal) {

        // Stored before the widgets are built. Ok later uses it to fetch and store structs by
        // index, to ask for confirmation through mostrarDialogo, and to re-enable the main
        // window's controls.
        userParent = parent;
        // Every other method reads the widgets created here, so this call has to come before
        // anything else touches them.
        initComponents();
        
        // Defaults are not applied here. The first initializeValues call that finds no Model 1
        // struct applies them, unless a Model 2 or Model 3 struct was loaded before it.
        initializedValues = false;
    }
    
    /**
     * Resets the parameter arrays of all three models, but only the Model 1 widgets; Model 2 and 3
     * text fields and check boxes keep their current contents. It does not set initializedValues,
     * so every later initializeValues(null) call runs it again while no Model 2 or 3 struct has
     * been loaded. Example: after this runs, distrServ[2][7] is 5, devServ[2][7] is 2, and
     * distrQueue[1] is 10.
     */
    private void initValuesDefault() {
        // The bounds come from distrServ, and devServ is written with those same indexes, so the
        // two arrays must keep the same shape or this loop throws ArrayIndexOutOfBoundsException.
        // If a row was replaced by a shorter array, the inner bound follows that row.
        for (int i = 0; i < distrServ.length; i++) {
            for (int j = 0; j < distrServ[i].length; j++) {
                distrServ[i][j] = 5;
                devServ[i][j] = 2;
            }
        }
        
        // The bound comes from devQueue but distrQueue is written with the same index, so both
        // must keep the same length, 3 here.
        for (int i = 0; i < devQueue.length; i++) {
            devQueue[i] = 2;
            distrQueue[i] = 10;
        }
        
        // Only Model 1 is ticked and given a server count of 1; the Model 2 and 3 check boxes are
        // left as they are.
        jCheckBoxSim.setSelected(true);
        jTextFieldNumServ.setText("1");
        jTextFieldNumMaxQueue.setText("0");
        jTextFieldPopu.setText("0");
        // Clients a generar is not set here, so it keeps whatever text it holds, which is "0"
        // right after initComponents.
        jTextFieldMaxClientsServeds.setText("150");
    }
    
    

    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {
        // All widgets are created first because the layout code further down refers to them in an
        // order different from the one in which they are configured. The three tab blocks below
        // are copies of one form, and each set of widgets feeds only its own array index.
        jPanel1 = new JPanel();
        jButtonCancel = new JButton();
        jButtonOk = new JButton();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jComboBoxArrivDist = new JComboBox<>();
        jLabel8 = new JLabel();
        jComboBoxServDist = new JComboBox<>();
        jTextFieldNumServ = new JTextField();
        // Only the Model 1 server-count field gets this key listener, which is given a reference
        // to this frame. The Model 2 and 3 server fields get an action listener instead, which
        // raises setNumberServers when Enter is pressed.
        jTextFieldNumServ.addKeyListener(new MyKeyListener(this));
        jTextFieldNumMaxQueue = new JTextField();
        jTextFieldPopu = new JTextField();
        jCheckBoxSim = new JCheckBox();
        jButtonDistServ = new JButton();
        jLabel9 = new JLabel();
        jTextFieldMaxClientsServeds = new JTextField();
        jLabel11 = new JLabel();
        jTextFieldMaxClients = new JTextField();
        jButtonDistQueue = new JButton();
        jLabel7 = new JLabel();
        jLabel10 = new JLabel();
        jLabel14 = new JLabel();
        jLabel17 = new JLabel();
        jLabel23 = new JLabel();
        // Informació button of the Model 1 tab. Its handler is shared with the Informació buttons
        // of the other two tabs.
        jButton1 = new JButton();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jLabel6 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jComboBoxArrivDist1 = new JComboBox<>();
        jLabel15 = new JLabel();
        jComboBoxServDist1 = new JComboBox<>();
        jTextFieldNumServ1 = new JTextField();
        jTextFieldNumMaxQueue1 = new JTextField();
        jTextFieldPopu1 = new JTextField();
        jCheckBoxSim1 = new JCheckBox();
        jButtonDistServ1 = new JButton();
        jLabel16 = new JLabel();
        jTextFieldMaxClientsServeds1 = new JTextField();
        jLabel18 = new JLabel();
        jTextFieldMaxClients1 = new JTextField();
        jButtonDistQueue1 = new JButton();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jLabel24 = new JLabel();
        jButton3 = new JButton();
        jPanel4 = new JPanel();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jComboBoxArrivDist2 = new JComboBox<>();
        jLabel29 = new JLabel();
        jComboBoxServDist2 = new JComboBox<>();
        jTextFieldNumServ2 = new JTextField();
        jTextFieldNumMaxQueue2 = new JTextField();
        jTextFieldPopu2 = new JTextField();
        jCheckBoxSim2 = new JCheckBox();
        jButtonDistServ2 = new JButton();
        jLabel30 = new JLabel();
        jTextFieldMaxClientsServeds2 = new JTextField();
        jLabel31 = new JLabel();
        jTextFieldMaxClients2 = new JTextField();
        jButtonDistQueue2 = new JButton();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jButton2 = new JButton();

        // A title-bar close disposes the frame, while Cancel and a successful Ok only hide it.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonCancelActionPerformed(evt);
            }
        });

        // Ok runs the whole validate-and-store sequence in jButtonOkActionPerformed. Cancel stores
        // nothing.
        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonOkActionPerformed(evt);
            }
        });

        // Bottom bar with Cancel on the left and Ok on the right, separated by a gap that prefers
        // 343 pixels and can stretch without limit when the frame widens.
        final GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(jButtonCancel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 343, Short.MAX_VALUE).addComponent(jButtonOk).addContainerGap()));
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jButtonCancel).addComponent(jButtonOk)));

        // Model 1 tab. Its widgets feed index 0 of every per-model array.
        jLabel1.setText("Distribuci\u00f3 d'arribada :");

        jLabel3.setText("Nombre de servidors :");

        jLabel4.setText("Capacitat de la cua :");

        jLabel5.setText("Poblaci\u00f3 :");

        // The order of these items fixes the index that the handlers switch on and that Ok stores
        // as the distribution type: 0 Exponencial, 1 Erlang, 2 Normal, 3 Weibull, 4 Uniform, 5
        // LogNormal, 6 Personalitzada. Reordering or inserting items changes what every stored
        // type number means.
        jComboBoxArrivDist.setModel(new DefaultComboBoxModel<>(new String[] { "Exponencial", "Erlang", "Normal", "Weibull", "Uniform", "LogNormal", "Personalitzada" }));
        jComboBoxArrivDist.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jComboBoxArrivDistActionPerformed(evt);
            }
        });

        jLabel8.setText("Distribuci\u00f3 de servei :");

        // Same seven items in the same order as the arrival combo, because the server handlers
        // switch on the same 0 to 6 indexes.
        jComboBoxServDist.setModel(new DefaultComboBoxModel<>(new String[] { "Exponencial", "Erlang", "Normal", "Weibull", "Uniform", "LogNormal", "Personalitzada" }));
        jComboBoxServDist.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jComboBoxServDistActionPerformed(evt);
            }
        });

        // Placeholder text. For Model 1, initValuesDefault or initializeValues replaces it before
        // the frame is normally used.
        jTextFieldNumServ.setText("0");

        jTextFieldNumMaxQueue.setText("0");

        jTextFieldPopu.setText("0");

        // Model 1 starts ticked, while the Model 2 and 3 check boxes start unticked because they
        // are not set at all here.
        jCheckBoxSim.setSelected(true);
        jCheckBoxSim.setText("Simular");
        jCheckBoxSim.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jCheckBoxSimActionPerformed(evt);
            }
        });

        jButtonDistServ.setText("Par\u00e0metres");
        jButtonDistServ.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonDistServActionPerformed(evt);
            }
        });

        jLabel9.setText("Clients a atendre :");

        jTextFieldMaxClientsServeds.setText("0");

        jLabel11.setText("Clients a generar :");

        jTextFieldMaxClients.setText("0");

        jButtonDistQueue.setText("Par\u00e0metres");
        jButtonDistQueue.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonDistQueueActionPerformed(evt);
            }
        });

        // Hint labels with text only. Nothing in this class compares the entered values against
        // these ranges; allNumbers checks only that the text parses as an int.
        jLabel7.setText("(0 < s < 11)");

        jLabel10.setText("(0 significa infinita)");

        jLabel14.setText("(0 significa infinita)");

        jLabel17.setText("(0 significa que no \u00e9s important)");

        jLabel23.setText("(0 significa que es generaran infinits)");

        // All three Informació buttons call the same handler, which keeps at most one info dialog
        // referenced at a time.
        jButton1.setText("Informaci\u00f3");
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonActionPerformed(evt);
            }
        });

        // Model 1 layout: labels in a left column, text fields starting at 37 pixels wide with the
        // hint labels to their right, and the Paràmetres buttons, Simular box and Informació
        // button in a block to the right.
        final GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addComponent(jLabel1).addGap(14, 14, 14).addComponent(jComboBoxArrivDist, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel3).addComponent(jLabel5).addComponent(jLabel4).addComponent(jLabel9).addComponent(jLabel11).addComponent(jLabel8)).addGap(15, 15, 15).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jTextFieldMaxClients, GroupLayout.Alignment.LEADING).addComponent(jTextFieldMaxClientsServeds, GroupLayout.Alignment.LEADING).addComponent(jTextFieldPopu, GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumMaxQueue, GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumServ, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel17).addComponent(jLabel14).addComponent(jLabel10).addComponent(jLabel7).addGroup(jPanel2Layout.createSequentialGroup().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jButtonDistQueue).addComponent(jLabel23).addComponent(jButtonDistServ)).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(27, 27, 27).addComponent(jCheckBoxSim, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel2Layout.createSequentialGroup().addGap(18, 18, 18).addComponent(jButton1)))))).addComponent(jComboBoxServDist, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addGap(108, 108, 108)));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(23, 23, 23).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(jLabel1).addComponent(jComboBoxArrivDist, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonDistQueue)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jComboBoxServDist, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonDistServ)).addComponent(jLabel8)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel3).addComponent(jTextFieldNumServ, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel7)).addGroup(jPanel2Layout.createSequentialGroup().addGap(38, 38, 38).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel4).addComponent(jTextFieldNumMaxQueue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel10)).addGap(18, 18, 18).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel5).addComponent(jTextFieldPopu, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel14)))).addGap(18, 18, 18).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel9).addComponent(jTextFieldMaxClientsServeds, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel17)).addGap(18, 18, 18).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel11).addComponent(jTextFieldMaxClients, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel23)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addGap(37, 37, 37).addComponent(jButton1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE).addComponent(jCheckBoxSim).addGap(19, 19, 19)));

        // The tabs are added in model order, so the tab titles match the array indexes 0, 1 and 2.
        // No code here reads which tab is selected.
        jTabbedPane1.addTab("Model 1", jPanel2);

        // Model 2 tab, a copy of the Model 1 form whose widgets carry suffix 1 and feed index 1 of
        // every array.
        jLabel2.setText("Distribuci\u00f3 d'arribada :");

        jLabel6.setText("Nombre de servidors :");

        jLabel12.setText("Capacitat de la cua :");

        jLabel13.setText("Poblaci\u00f3 :");

        // Same seven items as the Model 1 combos; the Model 2 handlers switch on the same indexes.
        jComboBoxArrivDist1.setModel(new DefaultComboBoxModel<>(new String[] { "Exponencial", "Erlang", "Normal", "Weibull", "Uniform", "LogNormal", "Personalitzada" }));
        jComboBoxArrivDist1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jComboBoxArrivDist1ActionPerformed(evt);
            }
        });

        jLabel15.setText("Distribuci\u00f3 de servei :");

        jComboBoxServDist1.setModel(new DefaultComboBoxModel<>(new String[] { "Exponencial", "Erlang", "Normal", "Weibull", "Uniform", "LogNormal", "Personalitzada" }));
        jComboBoxServDist1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jComboBoxServDist1ActionPerformed(evt);
            }
        });

        // Placeholder "0". Unlike Model 1, no default is ever written into the Model 2 fields, so
        // they keep "0" until initializeValues2 loads a struct.
        jTextFieldNumServ1.setText("0");
        // A JTextField fires its action event when Enter is pressed. Here that raises
        // setNumberServers, so Ok later asks for confirmation unless a server Paràmetres dialog is
        // opened in between.
        jTextFieldNumServ1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jTextFieldNumServDistActionPerformed(evt);
            }
        });

        jTextFieldNumMaxQueue1.setText("0");

        jTextFieldPopu1.setText("0");

        // Left unticked, so Model 2 is stored only if the user ticks it or initializeValues2
        // receives a struct.
        jCheckBoxSim1.setText("Simular");
        jCheckBoxSim1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jCheckBoxSim1ActionPerformed(evt);
            }
        });

        jButtonDistServ1.setText("Par\u00e0metres");
        jButtonDistServ1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonDistServ1ActionPerformed(evt);
            }
        });

        jLabel16.setText("Clients a atendre :");

        jTextFieldMaxClientsServeds1.setText("0");

        jLabel18.setText("Clients a generar :");

        jTextFieldMaxClients1.setText("0");

        jButtonDistQueue1.setText("Par\u00e0metres");
        jButtonDistQueue1.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonDistQueue1ActionPerformed(evt);
            }
        });

        jLabel19.setText("(0 < s < 11)");

        jLabel20.setText("(0 significa infinita)");

        jLabel21.setText("(0 significa infinita)");

        jLabel22.setText("(0 significa que no \u00e9s important)");

        jLabel24.setText("(0 significa que es generaran infinits)");

        // Informació button of the Model 2 tab.
        jButton3.setText("Informaci\u00f3");
        jButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonActionPerformed(evt);
            }
        });

        // Model 2 layout, the same arrangement as Model 1 with the suffix-1 widgets.
        final GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addComponent(jLabel2).addGap(14, 14, 14).addComponent(jComboBoxArrivDist1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel6).addComponent(jLabel13).addComponent(jLabel12).addComponent(jLabel16).addComponent(jLabel18).addComponent(jLabel15)).addGap(15, 15, 15).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jTextFieldMaxClients1, GroupLayout.Alignment.LEADING).addComponent(jTextFieldMaxClientsServeds1, GroupLayout.Alignment.LEADING).addComponent(jTextFieldPopu1, GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumMaxQueue1, GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumServ1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel22).addComponent(jLabel21).addComponent(jLabel20).addComponent(jLabel19).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jButtonDistQueue1).addComponent(jLabel24).addComponent(jButtonDistServ1)).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGap(27, 27, 27).addComponent(jCheckBoxSim1, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel3Layout.createSequentialGroup().addGap(18, 18, 18).addComponent(jButton3)))))).addComponent(jComboBoxServDist1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addGap(108, 108, 108)));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGap(23, 23, 23).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(jLabel2).addComponent(jComboBoxArrivDist1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonDistQueue1)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jComboBoxServDist1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonDistServ1)).addComponent(jLabel15)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel6).addComponent(jTextFieldNumServ1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel19)).addGroup(jPanel3Layout.createSequentialGroup().addGap(38, 38, 38).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel12).addComponent(jTextFieldNumMaxQueue1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel20)).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel13).addComponent(jTextFieldPopu1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel21)))).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel16).addComponent(jTextFieldMaxClientsServeds1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel22)).addGap(18, 18, 18).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel18).addComponent(jTextFieldMaxClients1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel24)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup().addGap(38, 38, 38).addComponent(jButton3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 166, Short.MAX_VALUE).addComponent(jCheckBoxSim1).addGap(19, 19, 19)));

        // Second tab, which holds the index 1 widgets.
        jTabbedPane1.addTab("Model 2", jPanel3);

        // Model 3 tab, built from the suffix-2 widgets. They feed index 2 of every array.
        jLabel25.setText("Distribuci\u00f3 d'arribada :");

        jLabel26.setText("Nombre de servidors :");

        jLabel27.setText("Capacitat de la cua :");

        jLabel28.setText("Poblaci\u00f3 :");

        jComboBoxArrivDist2.setModel(new DefaultComboBoxModel<>(new String[] { "Exponencial", "Erlang", "Normal", "Weibull", "Uniform", "LogNormal", "Personalitzada" }));
        jComboBoxArrivDist2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jComboBoxArrivDist2ActionPerformed(evt);
            }
        });

        jLabel29.setText("Distribuci\u00f3 de servei :");

        jComboBoxServDist2.setModel(new DefaultComboBoxModel<>(new String[] { "Exponencial", "Erlang", "Normal", "Weibull", "Uniform", "LogNormal", "Personalitzada" }));
        jComboBoxServDist2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jComboBoxServDist2ActionPerformed(evt);
            }
        });

        // Placeholder "0"; initializeValues3 replaces it only when it receives a struct.
        jTextFieldNumServ2.setText("0");
        // Same Enter handler as the Model 2 server field: it raises the flag that makes Ok ask for
        // confirmation.
        jTextFieldNumServ2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jTextFieldNumServDistActionPerformed(evt);
            }
        });

        jTextFieldNumMaxQueue2.setText("0");

        jTextFieldPopu2.setText("0");

        // Left unticked, like Model 2.
        jCheckBoxSim2.setText("Simular");
        jCheckBoxSim2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jCheckBoxSim2ActionPerformed(evt);
            }
        });

        jButtonDistServ2.setText("Par\u00e0metres");
        jButtonDistServ2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonDistServ2ActionPerformed(evt);
            }
        });

        jLabel30.setText("Clients a atendre :");

        jTextFieldMaxClientsServeds2.setText("0");

        jLabel31.setText("Clients a generar :");

        jTextFieldMaxClients2.setText("0");

        jButtonDistQueue2.setText("Par\u00e0metres");
        jButtonDistQueue2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonDistQueue2ActionPerformed(evt);
            }
        });

        jLabel32.setText("(0 < s < 11)");

        jLabel33.setText("(0 significa infinita)");

        jLabel34.setText("(0 significa infinita)");

        jLabel35.setText("(0 significa que no \u00e9s important)");

        jLabel36.setText("(0 significa que es generaran infinits)");

        // Informació button of the Model 3 tab.
        jButton2.setText("Informaci\u00f3");
        jButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent evt)
            {
                jButtonActionPerformed(evt);
            }
        });

        // Model 3 layout. It follows the same pattern, with its two combo boxes placed in the
        // column next to the labels.
        final GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup().addContainerGap().addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addComponent(jLabel25).addGap(14, 14, 14)).addGroup(jPanel4Layout.createSequentialGroup().addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel26).addComponent(jLabel28).addComponent(jLabel27).addComponent(jLabel30).addComponent(jLabel31).addComponent(jLabel29)).addGap(15, 15, 15).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(jTextFieldMaxClients2, GroupLayout.Alignment.LEADING).addComponent(jTextFieldMaxClientsServeds2, GroupLayout.Alignment.LEADING).addComponent(jTextFieldPopu2, GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumMaxQueue2, GroupLayout.Alignment.LEADING).addComponent(jTextFieldNumServ2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)).addGap(18, 18, 18).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel35).addComponent(jLabel34).addComponent(jLabel33).addComponent(jLabel32).addGroup(jPanel4Layout.createSequentialGroup().addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jButtonDistQueue2).addComponent(jLabel36).addComponent(jButtonDistServ2)).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addGap(27, 27, 27).addComponent(jCheckBoxSim2, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel4Layout.createSequentialGroup().addGap(18, 18, 18).addComponent(jButton2)))))).addComponent(jComboBoxArrivDist2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jComboBoxServDist2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addGap(108, 108, 108)));
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createSequentialGroup().addGap(23, 23, 23).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(jLabel25).addComponent(jComboBoxArrivDist2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonDistQueue2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jComboBoxServDist2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jButtonDistServ2)).addComponent(jLabel29)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel26).addComponent(jTextFieldNumServ2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel32)).addGroup(jPanel4Layout.createSequentialGroup().addGap(38, 38, 38).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel27).addComponent(jTextFieldNumMaxQueue2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel33)).addGap(18, 18, 18).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel28).addComponent(jTextFieldPopu2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel34)))).addGap(18, 18, 18).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel30).addComponent(jTextFieldMaxClientsServeds2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel35)).addGap(18, 18, 18).addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel31).addComponent(jTextFieldMaxClients2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel36)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup().addGap(37, 37, 37).addComponent(jButton2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE).addComponent(jCheckBoxSim2).addGap(19, 19, 19)));

        // Third and last tab, which holds the index 2 widgets.
        jTabbedPane1.addTab("Model 3", jPanel4);

        // Frame content: the tabbed pane at its preferred size sits above the Ok/Cancel bar. A
        // stretchable gap at the top pushes both to the bottom edge when the frame is taller than
        // needed.
        final GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(12, 12, 12)));

        // Sizes the frame to the preferred sizes set up above. The constructor sets no size of its
        // own, so this call is what gives the frame its initial dimensions.
        pack();
    }
    // </editor-fold>//GEN-END:initComponents

    private void jTextFieldNumServDistActionPerformed(final ActionEvent evt) {
    	// Raised by Enter in the Model 2 or Model 3 server field. It stays raised until any server
    	// Paràmetres button is pressed or setSetNumberServers lowers it, and Ok does not lower it.
    	setNumberServers = true;
    }

    private void jCheckBoxSimActionPerformed(final ActionEvent evt) {
    }

    private void jComboBoxServDistActionPerformed(final ActionEvent evt) {
    }

    private void jComboBoxArrivDistActionPerformed(final ActionEvent evt) {
    }

    private void jComboBoxArrivDist1ActionPerformed(final ActionEvent evt) {
    }

    private void jComboBoxServDist1ActionPerformed(final ActionEvent evt) {
    }

    private void jCheckBoxSim1ActionPerformed(final ActionEvent evt) {
    }

    private void jComboBoxArrivDist2ActionPerformed(final ActionEvent evt) {
    }

    private void jComboBoxServDist2ActionPerformed(final ActionEvent evt) {
    }

    private void jCheckBoxSim2ActionPerformed(final ActionEvent evt) {
    }

    private void jButtonOkActionPerformed(final ActionEvent evt) {
    	// A single try covers the whole handler. An exception on any ticked tab, most often
    	// NumberFormatException from Integer.parseInt, jumps to the catch below. Tabs processed
    	// before that point have already been stored in the parent, and tabs after it are left
    	// untouched.
    	try {
    	// While the flag is raised, the parent's dialog is shown with the Continuar and Cancel
    	// options before anything is read.
    	if(setNumberServers) {
    		int sel = userParent.mostrarDialogo("Continuar", "Cancel",
                    "Has modificat el número de servidors i no has inicialitzat els paràmetres\n"
                            + "de les seves distribució de servei", "Alerta");
    		// Only a return of 0 from the parent's dialog lets Ok go on. Any other value leaves
    		// the frame open with nothing stored and the flag still raised.
    		if(sel != 0) return;
    	}
    	
    	// Keeps the last validation message. If no box is ticked it keeps its initial value, and
    	// the final block then reports that no model was chosen.
    	String validResult = "";
    	// Tabs are processed in reverse, Model 3 (index 2) first, then Model 2, then Model 1.
    	// Example: with Model 3 valid and Model 2 failing validation, Model 3 is stored, the Model
    	// 2 message is shown and the method returns before Model 1 is read or cleared.
    	if (jCheckBoxSim2.isSelected()) {
    		//Mirem si agafam els valors passats o els que tenim guardats
    		SimulatorStruct simulatorStruct = userParent.getSimulatorStruct(2);
    		
            // The parent's stored struct for this index is reused, so any property not set below
            // keeps its earlier value. A fresh struct is made only when the parent has none.
            if (simulatorStruct == null)
                simulatorStruct = new SimulatorStruct();

            // The selected combo index is stored directly as the distribution type, so the item
            // order set in initComponents is the encoding the struct receives.
            simulatorStruct.setTypeDistributionQueue(
                    jComboBoxArrivDist2.getSelectedIndex());
            // The arrival side gets single values from index 2, while the server side gets whole
            // rows of the 2D arrays, one slot per server.
            simulatorStruct.setDistributionQueue(distrQueue[2]);
            simulatorStruct.setDeviationQueue(devQueue[2]);
            simulatorStruct.setTypeDistributionServer(
                    jComboBoxServDist2.getSelectedIndex());
            simulatorStruct.setDistributionServer(distrServ[2]);
            simulatorStruct.setDeviationServer(devServ[2]);
            // Integer.parseInt throws NumberFormatException on empty text, spaces, decimals or
            // values outside the int range, and the outer catch then names the bad field through
            // allNumbers.
            simulatorStruct.setNumServer(
                    Integer.parseInt(jTextFieldNumServ2.getText()));
            simulatorStruct.setMaxClientInQueue(
                    Integer.parseInt(jTextFieldNumMaxQueue2.getText()));
            simulatorStruct.setMaxClient(
                    Integer.parseInt(jTextFieldMaxClients2.getText()));
            simulatorStruct.setPopulation(
                    Integer.parseInt(jTextFieldPopu2.getText()));
            simulatorStruct.setMaxClientServed(
                    Integer.parseInt(jTextFieldMaxClientsServeds2.getText()));
            // Both paths are null until a file is chosen through the Personalitzada option for
            // this model, and they are passed whatever distribution is selected.
            simulatorStruct.setFileDistributionQueue(fileDistributionQueue[2]);
            simulatorStruct.setFileDistributionServer(fileDistributionServer[2]);

            // The outcome is decided by SimulatorStruct; this handler only tests the returned
            // message.
            validResult = simulatorStruct.validateParameters();

            // On success the struct goes back to the parent at index 2. Otherwise the message is
            // shown with " del Model 3" appended, and the method returns with the frame still
            // visible.
            if (validResult == "") {
            	userParent.setSimulatorStruct(2, simulatorStruct);
            } else {
             launchErrorWindow(validResult
             + " del Model 3");
                 
                return;
            }
           
        } else {
        	// An unticked tab clears the parent's slot for that index by storing null, even if a
        	// struct was stored before.
        	userParent.setSimulatorStruct(2, null);
        }
    	
    	// Model 2 block: it uses the suffix-1 widgets, index 1 of every array, and " del Model 2"
    	// in its error message.
    	if (jCheckBoxSim1.isSelected()) {
    		SimulatorStruct simulatorStruct = userParent.getSimulatorStruct(1);
            if (simulatorStruct == null)
                simulatorStruct = new SimulatorStruct();

            simulatorStruct.setTypeDistributionQueue(
                    jComboBoxArrivDist1.getSelectedIndex());
            simulatorStruct.setDistributionQueue(distrQueue[1]);
            simulatorStruct.setDeviationQueue(devQueue[1]);
            simulatorStruct.setTypeDistributionServer(
                    jComboBoxServDist1.getSelectedIndex());
            simulatorStruct.setDistributionServer(distrServ[1]);
            simulatorStruct.setDeviationServer(devServ[1]);
            simulatorStruct.setNumServer(
                    Integer.parseInt(jTextFieldNumServ1.getText()));
            simulatorStruct.setMaxClientInQueue(
                    Integer.parseInt(jTextFieldNumMaxQueue1.getText()));
            simulatorStruct.setMaxClient(
                    Integer.parseInt(jTextFieldMaxClients1.getText()));
            simulatorStruct.setPopulation(
                    Integer.parseInt(jTextFieldPopu1.getText()));
            simulatorStruct.setMaxClientServed(
                    Integer.parseInt(jTextFieldMaxClientsServeds1.getText()));
            // File paths chosen for Model 2 through its Personalitzada option; null if none was
            // chosen.
            simulatorStruct.setFileDistributionQueue(fileDistributionQueue[1]);
            simulatorStruct.setFileDistributionServer(fileDistributionServer[1]);

            validResult = simulatorStruct.validateParameters();

            // Stores the struct at index 1 only after validation passes; a failure returns before
            // Model 1 is processed.
            if (validResult == "") {
            	userParent.setSimulatorStruct(1, simulatorStruct);
            } else {
                launchErrorWindow(validResult
                         + " del Model 2");                
                return;
            }
            
        } else {
        	userParent.setSimulatorStruct(1, null);
            
        }
    	
        // Model 1 block, processed last: it uses the unsuffixed widgets and index 0. Its
        // validation message is what the final block tests.
        if (jCheckBoxSim.isSelected()) {
            SimulatorStruct simulatorStruct = userParent.getSimulatorStruct(0);
            if (simulatorStruct == null)
                simulatorStruct = new SimulatorStruct();

            simulatorStruct.setTypeDistributionQueue(
                    jComboBoxArrivDist.getSelectedIndex());
            simulatorStruct.setDistributionQueue(distrQueue[0]);
            simulatorStruct.setDeviationQueue(devQueue[0]);
            simulatorStruct.setTypeDistributionServer(
                    jComboBoxServDist.getSelectedIndex());
            simulatorStruct.setDistributionServer(distrServ[0]);
            simulatorStruct.setDeviationServer(devServ[0]);
            simulatorStruct.setNumServer(
                    Integer.parseInt(jTextFieldNumServ.getText()));
            simulatorStruct.setMaxClientInQueue(
                    Integer.parseInt(jTextFieldNumMaxQueue.getText()));
            simulatorStruct.setMaxClient(
                    Integer.parseInt(jTextFieldMaxClients.getText()));
            simulatorStruct.setPopulation(
                    Integer.parseInt(jTextFieldPopu.getText()));
            simulatorStruct.setMaxClientServed(
                    Integer.parseInt(jTextFieldMaxClientsServeds.getText()));
            // File paths for Model 1, set by the Personalitzada option of its two Paràmetres
            // buttons.
            simulatorStruct.setFileDistributionQueue(fileDistributionQueue[0]);
            simulatorStruct.setFileDistributionServer(fileDistributionServer[0]);

            validResult = simulatorStruct.validateParameters();

            if (validResult == "") {
            	userParent.setSimulatorStruct(0, simulatorStruct);
            } else {
                // A Model 1 failure returns here after Models 3 and 2 have already been stored or
                // cleared.
                launchErrorWindow(validResult
                         + " del Model 1");
                return;
            }           
        } else {
        	userParent.setSimulatorStruct(0, null);
        }

        // Every failed validation returned above, so by this point each ticked tab has been stored
        // and each unticked one cleared.
        if (validResult == "") {
        	
        	// With no box ticked, all three parent slots were set to null above, and the error
        	// keeps the frame open so a model can be chosen.
        	if (!(jCheckBoxSim.isSelected() || jCheckBoxSim2.isSelected() || jCheckBoxSim1.isSelected())) {
        		System.out.println("No has seleccionat cap model");
        		launchErrorWindow("No has seleccionat cap model");
        	}else{
        		// The parent re-enables its controls, then the frame is hidden rather than
        		// disposed, keeping its contents for the next showing.
        		userParent.enableComponents();
                setVisible(false);
        	}
           
        } else {
            launchErrorWindow(validResult);
        }
    	} catch (final Exception ex) {
            // Reached by parse failures and by any other exception, for instance from the parent
            // or the struct. The text goes only to standard output.
            System.out.println("Errorrrrrrrr SetParams");
            // allNumbers shows its own field-specific window and returns false for the first field
            // that does not parse. Only when every ticked field parses is the generic "Error"
            // shown, so exactly one error window appears either way.
            if (this.allNumbers()) {
                this.launchErrorWindow("Error");
            }
        }
    }
    
    /**
     * Checks each numeric field of every ticked model, in the order Model 1, 2, 3. Each field is
     * tested with Integer.valueOf, as Ok reads it. The first field that fails gets its own error
     * window, and the method returns false without checking the rest. It returns true when all
     * fields parse, or when no model is ticked.
     */
    private boolean allNumbers() {
        // Model 1 fields are checked in this order: servers, queue capacity, population, clients
        // to serve, clients to generate. Only the first bad one is reported.
        if (jCheckBoxSim.isSelected()) {
            try {
                // Integer.valueOf accepts an optional sign followed by decimal digits within the
                // int range. Blank text, surrounding spaces, "1.5" or "3000000000" all throw and
                // produce this model's message.
                Integer.valueOf(jTextFieldNumServ.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor del nombre de servidors incorrecte del model 1");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldNumMaxQueue.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor de la capacitat de la cua incorrecte del model 1");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldPopu.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor de la població incorrecte del model 1");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldMaxClientsServeds.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor del nombre màxim de clients a servir incorrecte del model 1");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldMaxClients.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor del nombre de clients a generar incorrecte del model 1");
                return false;
            }
        }

        // Model 2 checks use the suffix-1 fields and messages that end in "model 2".
        if (jCheckBoxSim1.isSelected()) {
            try {
                Integer.valueOf(jTextFieldNumServ1.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor del nombre de servidors incorrecte del model 2");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldNumMaxQueue1.getText());
            } catch (final Exception e) {
                launchErrorWindow(
       "Valor de la capacitat de la cua incorrecte del model 2");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldPopu1.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor de la població incorrecte del model 2");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldMaxClientsServeds1.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor del nombre màxim de clients a servir incorrecte del model 2");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldMaxClients1.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor del nombre de clients a generar incorrecte del model 2");
                return false;
            }
        }

        // Model 3 checks use the suffix-2 fields and messages that end in "model 3".
        if (jCheckBoxSim2.isSelected()) {
            try {
                Integer.valueOf(jTextFieldNumServ2.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor del nombre de servidors incorrecte del model 3");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldNumMaxQueue2.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor de la capacitat de la cua incorrecte del model 3");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldPopu2.getText());
            } catch (final Exception e) {
                launchErrorWindow(
                        "Valor de la població incorrecte del model 3");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldMaxClientsServeds2.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor del nombre màxim de clients a servir incorrecte del model 3");
                return false;
            }
            try {
                Integer.valueOf(jTextFieldMaxClients2.getText());
            } catch (final Exception e) {
                launchErrorWindow(
        "Valor del nombre de clients a generar incorrecte del model 3");
                return false;
            }
        }

        // Every ticked field parsed, or no box is ticked at all, in which case nothing was
        // checked.
        return true;
    }
    
    /**
     * Creates a new PantallaError for each message, centres it on this frame, shows it and
     * disposes it as soon as setVisible returns. It is public, so other windows holding a
     * reference to this frame can report errors in the same way.
     */
    public void launchErrorWindow(final String message) {
        final PantallaError pantallaError = new PantallaError(message);
        pantallaError.setLocationRelativeTo(this);
        pantallaError.setVisible(true);
        pantallaError.dispose();
    }

    
    /**
     * Stores nothing in the parent. Values typed in the tabs, the parameter arrays and the chosen
     * file paths all stay as they are and reappear if the frame is shown again before the next
     * initializeValues call.
     */
    private void jButtonCancelActionPerformed(final ActionEvent evt) {
        setVisible(false);

    }

    /**
     * Opens the service-parameter editor chosen by Model 1's service combo. Each editor is built
     * with this frame, true, the server-count text as typed, and model index 0, then seeded with
     * row 0 of the arrays before it is shown. Any exception while building, seeding or showing it
     * is caught below and reported as a wrong server count.
     */
    private void jButtonDistServActionPerformed(final ActionEvent evt) {
        try {
        	// Lowered before the switch, whatever the combo selects and whether or not the editor
        	// then fails, so Ok stops asking for confirmation once any server Paràmetres button
        	// has been pressed.
        	setNumberServers = false;
	        int typeDistribution = jComboBoxServDist.getSelectedIndex();
	
	        switch (typeDistribution) {
	            case 0:
	                // Index 0. The exponential editor is seeded with only the distrServ row,
	                // unlike the other cases, which also pass the devServ row.
	                ExponentialServerParameters exponentialServerParameters
	                        = new ExponentialServerParameters(
	                                this,
	                                true, jTextFieldNumServ.getText(),0);
	                exponentialServerParameters.setLocationRelativeTo(this);
	                // Seeding happens after construction and before showing, so the editor opens
	                // with the slot values currently held for Model 1.
	                exponentialServerParameters.initializeValues(
	                        distrServ[0]);
	                exponentialServerParameters.setTitle("Valors dels servidors");
	                exponentialServerParameters.setVisible(true);
	                // The editor is disposed as soon as setVisible(true) returns, whatever it did
	                // while it was shown.
	                exponentialServerParameters.dispose();
	                break;
	
	            case 1:
	                ErlangServerParameters erlangServerParameters
	                        = new ErlangServerParameters(
	                                this, true, jTextFieldNumServ.getText(),0);
	                erlangServerParameters.setLocationRelativeTo(this);
	                erlangServerParameters.initializeValues(
	                        distrServ[0], devServ[0]);
	                erlangServerParameters.setTitle("Valors dels servidors");
	                erlangServerParameters.setVisible(true);
	                erlangServerParameters.dispose();
	                break;
	
	           // Index 2 opens a LogNormalServerParameters editor, seeded with rows 0 of both
	           // arrays.
	           case 2:
	                LogNormalServerParameters logNormalServerParametersN
	                        = new LogNormalServerParameters(
	                                this, true, jTextFieldNumServ.getText(),0);
	                logNormalServerParametersN.setLocationRelativeTo(this);
	                logNormalServerParametersN.initializeValues(
	                        distrServ[0], devServ[0]);
	                logNormalServerParametersN.setTitle("Valors dels servidors");
	                logNormalServerParametersN.setVisible(true);
	                logNormalServerParametersN.dispose();
	                break;

	            case 3:
	                WeibullServerParameters weibullServerParameters
	                        = new WeibullServerParameters(
	                                this, true, jTextFieldNumServ.getText(),0);
	                weibullServerParameters.setLocationRelativeTo(this);
	                weibullServerParameters.initializeValues(
	                        distrServ[0], devServ[0]);
	                weibullServerParameters.setTitle("Valors dels servidors");
	                weibullServerParameters.setVisible(true);
	                weibullServerParameters.dispose();
	                break;
	
	            case 4:
	                UniformServerParameters uniformServerParameters
	                        = new UniformServerParameters(
	                                this, true, jTextFieldNumServ.getText(),0);
	                uniformServerParameters.setLocationRelativeTo(this);
	                uniformServerParameters.initializeValues(
	                        distrServ[0], devServ[0]);
	                uniformServerParameters.setTitle("Valors dels servidors");
	                uniformServerParameters.setVisible(true);
	                uniformServerParameters.dispose();
	                break;
	
	            case 5:
	                LogNormalServerParameters logNormalServerParameters
	                        = new LogNormalServerParameters(
	                                this, true, jTextFieldNumServ.getText(),0);
	                logNormalServerParameters.setLocationRelativeTo(this);
	                logNormalServerParameters.initializeValues(
	                        distrServ[0], devServ[0]);
	                logNormalServerParameters.setTitle("Valors dels servidors");
	                logNormalServerParameters.setVisible(true);
	                logNormalServerParameters.dispose();
	                break;
	
	            case 6:
	                // The chooser starts in the working directory given by the user.dir system
	                // property and lists what FileFilterTxt accepts.
	                final JFileChooser fc = new JFileChooser(
	                        System.getProperty("user.dir"));
	                final FileFilterTxt filter = new FileFilterTxt();
	                fc.setFileFilter(filter);
	
	                int sel = fc.showOpenDialog(this);
	
	                // If the chooser is cancelled, the previously stored path is kept.
	                if (sel == JFileChooser.APPROVE_OPTION) {
	                    // Only the Model 1 service file path changes; the parameter rows are left
	                    // as they are.
	                    fileDistributionServer[0] = fc.getSelectedFile().getAbsolutePath();
	                }
	
	                break;
	
	            default:
	                break;
	        }
        }catch(Exception e) {
  	   	     // One message covers every exception thrown in this handler, whatever its cause.
  	   	     launchErrorWindow("Nombre de servidors incorrecte");
  	    }
    }
    
    /**
     * Model 3 copy of the Model 1 service handler: it reads the suffix-2 server field and combo,
     * passes model index 2, and seeds and stores through index 2.
     */
    private void jButtonDistServ2ActionPerformed(final ActionEvent evt) {
    	try {
        	// Lowers the flag raised by Enter in the Model 3 server field, and the one raised from
        	// Model 2 as well, since the flag is shared.
        	setNumberServers = false;
	        int typeDistribution = jComboBoxServDist2.getSelectedIndex();
	
	        switch (typeDistribution) {
	            case 0:
	                ExponentialServerParameters exponentialServerParameters
	                        = new ExponentialServerParameters(
	                                this, true, jTextFieldNumServ2.getText(),2);
	                exponentialServerParameters.setLocationRelativeTo(this);
	                exponentialServerParameters.initializeValues(
	                        distrServ[2]);
	                exponentialServerParameters.setTitle("Valors dels servidors");
	                exponentialServerParameters.setVisible(true);
	                exponentialServerParameters.dispose();
	                break;
	
	            case 1:
	                ErlangServerParameters erlangServerParameters
	                        = new ErlangServerParameters(
	                                this, true, jTextFieldNumServ2.getText(),2);
	                erlangServerParameters.setLocationRelativeTo(this);
	                erlangServerParameters.initializeValues(
	                        distrServ[2], devServ[2]);
	                erlangServerParameters.setTitle("Valors dels servidors");
	                erlangServerParameters.setVisible(true);
	                erlangServerParameters.dispose();
	                break;
	
	          case 2:
	                LogNormalServerParameters logNormalServerParametersN
	                        = new LogNormalServerParameters(
	                                this, true, jTextFieldNumServ2.getText(),2);
	                logNormalServerParametersN.setLocationRelativeTo(this);
	                logNormalServerParametersN.initializeValues(
	                        distrServ[2], devServ[2]);
	                logNormalServerParametersN.setTitle("Valors dels servidors");
	                logNormalServerParametersN.setVisible(true);
	                logNormalServerParametersN.dispose();
	                break;

	            case 3:
	                WeibullServerParameters weibullServerParameters
	                        = new WeibullServerParameters(
	                                this, true, jTextFieldNumServ2.getText(),2);
	                weibullServerParameters.setLocationRelativeTo(this);
	                weibullServerParameters.initializeValues(
	                        distrServ[2], devServ[2]);
	                weibullServerParameters.setTitle("Valors dels servidors");
	                weibullServerParameters.setVisible(true);
	                weibullServerParameters.dispose();
	                break;
	
	            case 4:
	                UniformServerParameters uniformServerParameters
	                        = new UniformServerParameters(
	                                this, true, jTextFieldNumServ2.getText(),2);
	                uniformServerParameters.setLocationRelativeTo(this);
	                uniformServerParameters.initializeValues(
	                        distrServ[2], devServ[2]);
	                uniformServerParameters.setTitle("Valors dels servidors");
	                uniformServerParameters.setVisible(true);
	                uniformServerParameters.dispose();
	                break;
	
	            case 5:
	                LogNormalServerParameters logNormalServerParameters
	                        = new LogNormalServerParameters(
	                                this, true, jTextFieldNumServ2.getText(),2);
	                logNormalServerParameters.setLocationRelativeTo(this);
	                logNormalServerParameters.initializeValues(
	                        distrServ[2], devServ[2]);
	                logNormalServerParameters.setTitle("Valors dels servidors");
	                logNormalServerParameters.setVisible(true);
	                logNormalServerParameters.dispose();
	                break;
	
	            case 6:
	                final JFileChooser fc = new JFileChooser(
	                        System.getProperty("user.dir"));
	                final FileFilterTxt filter = new FileFilterTxt();
	                fc.setFileFilter(filter);
	
	                int sel = fc.showOpenDialog(this);
	
	                if (sel == JFileChooser.APPROVE_OPTION) {
	                    // The chosen absolute path becomes Model 3's service file and is passed to
	                    // its struct on the next Ok.
	                    fileDistributionServer[2] = fc.getSelectedFile().getAbsolutePath();
	                }
	
	                break;
	
	            default:
	                break;
	        }
        }catch(Exception e) {
  	   	     launchErrorWindow("Nombre de servidors incorrecte");
  	    }
    }
    
    /**
     * Model 2 copy of the service handler: it reads the suffix-1 server field and combo, passes
     * model index 1, and seeds the editors with rows 1.
     */
    private void jButtonDistServ1ActionPerformed(final ActionEvent evt) {
    	try {
    		setNumberServers = false;
	        int typeDistribution = jComboBoxServDist1.getSelectedIndex();
	
	        switch (typeDistribution) {
	            case 0:
	                ExponentialServerParameters exponentialServerParameters
	                        = new ExponentialServerParameters(
	                                this, true, jTextFieldNumServ1.getText(),1);
	                exponentialServerParameters.setLocationRelativeTo(this);
	                exponentialServerParameters.initializeValues(
	                        distrServ[1]);
	                exponentialServerParameters.setTitle("Valors dels servidors");
	                exponentialServerParameters.setVisible(true);
	                exponentialServerParameters.dispose();
	                break;
	
	            case 1:
	                ErlangServerParameters erlangServerParameters
	                        = new ErlangServerParameters(
	                                this, true, jTextFieldNumServ1.getText(),1);
	                erlangServerParameters.setLocationRelativeTo(this);
	                erlangServerParameters.initializeValues(
	                        distrServ[1], devServ[1]);
	                erlangServerParameters.setTitle("Valors dels servidors");
	                erlangServerParameters.setVisible(true);
	                erlangServerParameters.dispose();
	                break;
	
	           case 2:
	                LogNormalServerParameters logNormalServerParametersN
	                        = new LogNormalServerParameters(
	                                this, true, jTextFieldNumServ1.getText(),1);
	                logNormalServerParametersN.setLocationRelativeTo(this);
	                logNormalServerParametersN.initializeValues(
	                        distrServ[1], devServ[1]);
	                logNormalServerParametersN.setTitle("Valors dels servidors");
	                logNormalServerParametersN.setVisible(true);
	                logNormalServerParametersN.dispose();
	                break;

	            case 3:
	                WeibullServerParameters weibullServerParameters
	                        = new WeibullServerParameters(
	                                this, true, jTextFieldNumServ1.getText(),1);
	                weibullServerParameters.setLocationRelativeTo(this);
	                weibullServerParameters.initializeValues(
	                        distrServ[1], devServ[1]);
	                weibullServerParameters.setTitle("Valors dels servidors");
	                weibullServerParameters.setVisible(true);
	                weibullServerParameters.dispose();
	                break;
	
	            case 4:
	                UniformServerParameters uniformServerParameters
	                        = new UniformServerParameters(
	                                this, true, jTextFieldNumServ1.getText(),1);
	                uniformServerParameters.setLocationRelativeTo(this);
	                uniformServerParameters.initializeValues(
	                        distrServ[1], devServ[1]);
	                uniformServerParameters.setTitle("Valors dels servidors");
	                uniformServerParameters.setVisible(true);
	                uniformServerParameters.dispose();
	                break;
	
	            case 5:
	                LogNormalServerParameters logNormalServerParameters
	                        = new LogNormalServerParameters(
	                                this, true, jTextFieldNumServ1.getText(),1);
	                logNormalServerParameters.setLocationRelativeTo(this);
	                logNormalServerParameters.initializeValues(
	                        distrServ[1], devServ[1]);
	                logNormalServerParameters.setTitle("Valors dels servidors");
	                logNormalServerParameters.setVisible(true);
	                logNormalServerParameters.dispose();
	                break;
	
	            case 6:
	                final JFileChooser fc = new JFileChooser(
	                        System.getProperty("user.dir"));
	                final FileFilterTxt filter = new FileFilterTxt();
	                fc.setFileFilter(filter);
	
	                int sel = fc.showOpenDialog(this);
	
	                if (sel == JFileChooser.APPROVE_OPTION) {
	                    // Model 2's service file path. On cancel the earlier path, or null, is
	                    // kept.
	                    fileDistributionServer[1] = fc.getSelectedFile().getAbsolutePath();
	                }
	
	                break;
	
	            default:
	                break;
	        }
        }catch(Exception e) {
  	   	     launchErrorWindow("Nombre de servidors incorrecte");
  	    }
    }
    
    
   
    /**
     * Opens the arrival-parameter editor chosen by Model 1's arrival combo. Unlike the server
     * editors, these get only this frame, true and the model index, with no server count. No try
     * is used, so an exception from an editor is not caught by this method.
     */
    private void jButtonDistQueueActionPerformed(final ActionEvent evt) {
        int typeDistribution = jComboBoxArrivDist.getSelectedIndex();

        switch (typeDistribution) {
            case 0:
                // Index 0, the exponential editor, seeded with just the arrival value.
                ExponentialParameters exponentialParameters
                        = new ExponentialParameters(this, true,0);
                exponentialParameters.setLocationRelativeTo(this);
                // Seeding comes after construction and before setVisible, so the editor opens with
                // Model 1's current arrival value.
                exponentialParameters.initializeValues(distrQueue[0]);
                exponentialParameters.setTitle("Paràmetres d'arribades");
                exponentialParameters.setVisible(true);
                exponentialParameters.dispose();
                break;

            case 1:
                ErlangParameters erlangParameters
                        = new ErlangParameters(this, true,0);
                erlangParameters.setLocationRelativeTo(this);
                // The two-parameter editors get both the arrival value and the deviation for index
                // 0.
                erlangParameters.initializeValues(distrQueue[0], devQueue[0]);
                erlangParameters.setTitle("Paràmetres d'arribades");
                erlangParameters.setVisible(true);
                erlangParameters.dispose();
                break;

            // Index 2 opens a LogNormalParameters editor, seeded with the same two Model 1 arrival
            // values.
            case 2:
                LogNormalParameters logNormalParametersN
                        = new LogNormalParameters(this, true,0);
                logNormalParametersN.setLocationRelativeTo(this);
                logNormalParametersN.initializeValues(
                			distrQueue[0], devQueue[0]);
                logNormalParametersN.setTitle("Paràmetres d'arribades");
                logNormalParametersN.setVisible(true);
                logNormalParametersN.dispose();
                break;

            case 3:
                WeibullParameters weibullParameters
                        = new WeibullParameters(this, true,0);
                weibullParameters.setLocationRelativeTo(this);
                weibullParameters.initializeValues(distrQueue[0], devQueue[0]);
                weibullParameters.setTitle("Paràmetres d'arribades");
                weibullParameters.setVisible(true);
                weibullParameters.dispose();
                break;

            case 4:
                UniformParameters uniformParameters
                        = new UniformParameters(this, true,0);
                uniformParameters.setLocationRelativeTo(this);
                uniformParameters.initializeValues(distrQueue[0], devQueue[0]);
                uniformParameters.setTitle("Paràmetres d'arribades");
                uniformParameters.setVisible(true);
                uniformParameters.dispose();
                break;

            case 5:
                LogNormalParameters logNormalParameters
                        = new LogNormalParameters(this, true,0);
                logNormalParameters.setLocationRelativeTo(this);
                logNormalParameters.initializeValues(distrQueue[0], devQueue[0]);
                logNormalParameters.setTitle("Paràmetres d'arribades");
                logNormalParameters.setVisible(true);
                logNormalParameters.dispose();
                break;

            case 6:
                // Same chooser setup as on the service side: it starts in the working directory
                // and uses the text filter.
                final JFileChooser fc = new JFileChooser(
                        System.getProperty("user.dir"));
                final FileFilterTxt filter = new FileFilterTxt();
                fc.setFileFilter(filter);

                int sel = fc.showOpenDialog(this);

                // On cancel the earlier arrival file path for Model 1 is kept.
                if (sel == JFileChooser.APPROVE_OPTION) {
                    fileDistributionQueue[0] = fc.getSelectedFile().getAbsolutePath();
                }

                break;

            default:
                break;
        }
    }
    
    /**
     * Arrival parameters for Model 2, using index 1.
     */
    private void jButtonDistQueue1ActionPerformed(final ActionEvent evt) {
        // Model 2's arrival combo chooses the editor. Each editor gets model index 1 and is seeded
        // from index 1 of the arrival arrays.
        int typeDistribution = jComboBoxArrivDist1.getSelectedIndex();

        switch (typeDistribution) {
            case 0:
                ExponentialParameters exponentialParameters
                        = new ExponentialParameters(this, true, 1);
                exponentialParameters.setLocationRelativeTo(this);
                // Exponential editor for Model 2, given only distrQueue[1].
                exponentialParameters.initializeValues(distrQueue[1]);
                exponentialParameters.setTitle("Paràmetres d'arribades");
                exponentialParameters.setVisible(true);
                exponentialParameters.dispose();
                break;
            case 1:
                ErlangParameters erlangParameters
                        = new ErlangParameters(this, true, 1);
                erlangParameters.setLocationRelativeTo(this);
                erlangParameters.initializeValues(distrQueue[1], devQueue[1]);
                erlangParameters.setTitle("Paràmetres d'arribades");
                erlangParameters.setVisible(true);
                erlangParameters.dispose();
                break;


            case 2:
                LogNormalParameters logNormalParametersN
                        = new LogNormalParameters(this, true, 1);
                logNormalParametersN.setLocationRelativeTo(this);
                logNormalParametersN.initializeValues(
                			distrQueue[1], devQueue[1]);
                logNormalParametersN.setTitle("Paràmetres d'arribades");
                logNormalParametersN.setVisible(true);
                logNormalParametersN.dispose();
                break;

            case 3:
                WeibullParameters weibullParameters
                        = new WeibullParameters(this, true,1);
                weibullParameters.setLocationRelativeTo(this);
                weibullParameters.initializeValues(distrQueue[1], devQueue[1]);
                weibullParameters.setTitle("Paràmetres d'arribades");
                weibullParameters.setVisible(true);
                weibullParameters.dispose();
                break;

            case 4:
                UniformParameters uniformParameters
                        = new UniformParameters(this, true,1);
                uniformParameters.setLocationRelativeTo(this);
                uniformParameters.initializeValues(distrQueue[1], devQueue[1]);
                uniformParameters.setTitle("Paràmetres d'arribades");
                uniformParameters.setVisible(true);
                uniformParameters.dispose();
                break;

            case 5:
                LogNormalParameters logNormalParameters
                        = new LogNormalParameters(this, true,1);
                logNormalParameters.setLocationRelativeTo(this);
                logNormalParameters.initializeValues(distrQueue[1], devQueue[1]);
                logNormalParameters.setTitle("Paràmetres d'arribades");
                logNormalParameters.setVisible(true);
                logNormalParameters.dispose();
                break;

            case 6:
                final JFileChooser fc = new JFileChooser(
                        System.getProperty("user.dir"));
                final FileFilterTxt filter = new FileFilterTxt();
                fc.setFileFilter(filter);

                int sel = fc.showOpenDialog(this);

                if (sel == JFileChooser.APPROVE_OPTION) {
                    // Only Model 2's arrival file path changes; a cancelled chooser keeps the
                    // earlier value.
                    fileDistributionQueue[1] = fc.getSelectedFile().getAbsolutePath();
                }

                break;

            default:
                break;
        }
    }
    
    /**
     * Arrival parameters for Model 3, using index 2.
     */
    private void jButtonDistQueue2ActionPerformed(final ActionEvent evt) {
        // Model 3's arrival combo chooses the editor. Each editor gets model index 2 and is seeded
        // from index 2 of the arrival arrays.
        int typeDistribution = jComboBoxArrivDist2.getSelectedIndex();

        switch (typeDistribution) {
            case 0:
                ExponentialParameters exponentialParameters
                        = new ExponentialParameters(this, true, 2);
                exponentialParameters.setLocationRelativeTo(this);
                // Exponential editor for Model 3, given only distrQueue[2].
                exponentialParameters.initializeValues(distrQueue[2]);
                exponentialParameters.setTitle("Paràmetres d'arribades");
                exponentialParameters.setVisible(true);
                exponentialParameters.dispose();
                break;
            case 1:
                ErlangParameters erlangParameters
                        = new ErlangParameters(this, true, 2);
                erlangParameters.setLocationRelativeTo(this);
                erlangParameters.initializeValues(distrQueue[2], devQueue[2]);
                erlangParameters.setTitle("Paràmetres d'arribades");
                erlangParameters.setVisible(true);
                erlangParameters.dispose();
                break;


            case 2:
                LogNormalParameters logNormalParametersN
                        = new LogNormalParameters(this, true, 2);
                logNormalParametersN.setLocationRelativeTo(this);
                logNormalParametersN.initializeValues(
                			distrQueue[2], devQueue[2]);
                logNormalParametersN.setTitle("Paràmetres d'arribades");
                logNormalParametersN.setVisible(true);
                logNormalParametersN.dispose();
                break;

            case 3:
                WeibullParameters weibullParameters
                        = new WeibullParameters(this, true,2);
                weibullParameters.setLocationRelativeTo(this);
                weibullParameters.initializeValues(distrQueue[2], devQueue[2]);
                weibullParameters.setTitle("Paràmetres d'arribades");
                weibullParameters.setVisible(true);
                weibullParameters.dispose();
                break;

            case 4:
                UniformParameters uniformParameters
                        = new UniformParameters(this, true,2);
                uniformParameters.setLocationRelativeTo(this);
                uniformParameters.initializeValues(distrQueue[2], devQueue[2]);
                uniformParameters.setTitle("Paràmetres d'arribades");
                uniformParameters.setVisible(true);
                uniformParameters.dispose();
                break;

            case 5:
                LogNormalParameters logNormalParameters
                        = new LogNormalParameters(this, true,2);
                logNormalParameters.setLocationRelativeTo(this);
                logNormalParameters.initializeValues(distrQueue[2], devQueue[2]);
                logNormalParameters.setTitle("Paràmetres d'arribades");
                logNormalParameters.setVisible(true);
                logNormalParameters.dispose();
                break;

            case 6:
                final JFileChooser fc = new JFileChooser(
                        System.getProperty("user.dir"));
                final FileFilterTxt filter = new FileFilterTxt();
                fc.setFileFilter(filter);

                int sel = fc.showOpenDialog(this);

                if (sel == JFileChooser.APPROVE_OPTION) {
                    // Model 3's arrival file path, passed to its struct on the next Ok.
                    fileDistributionQueue[2] = fc.getSelectedFile().getAbsolutePath();
                }

                break;

            default:
                break;
        }
    }

    private void jButtonActionPerformed(final ActionEvent evt) {
    	// Clears the components of the previous info dialog before it is replaced, then disposes
    	// its owner frame, and the dialog with it.
    	if (distributionInfo != null) {
    		distributionInfo.removeAll();
    		distributionInfo.getOwner().dispose();
    	}
    	
    	// Each press creates a fresh hidden JFrame as the owner, which the next press disposes
    	// through getOwner. The field therefore keeps only the latest dialog, whichever tab's
    	// button opened it.
    	distributionInfo = new DistributionInfo(new JFrame(), true);
    	distributionInfo.setTitle("Informació de les distribucions");
    	distributionInfo.setVisible(true);
    	// The added listener overrides windowClosing with an empty body, so it takes no action of
    	// its own when the dialog is closed.
    	distributionInfo.addWindowListener(new WindowAdapter() {
		    @Override
		    public void windowClosing(WindowEvent e) {
		    }
		});
    }
    
    
    
    /**
     * Writes one service slot from text. numModel must be 0 to 2 and pos must fit the row, 0 to 9
     * with the initial shape. An index out of range throws ArrayIndexOutOfBoundsException and text
     * that is not a number throws NumberFormatException, and the slot stays unchanged in both
     * cases. Example: (1, "3.5", 4) sets distrServ[1][4] to 3.5.
     */
    public void setValueOfDistrServer(final int numModel, final String value, final int pos) {
        distrServ[numModel][pos] = Double.parseDouble(value);
    }
    
    /**
     * Same rules as setValueOfDistrServer, applied to devServ. Example: (2, "0.8", 0) sets the
     * first slot of Model 3 to 0.8.
     */
    public void setValueOfDevServer(final int numModel, final String valueDev, final int pos) {
        devServ[numModel][pos] = Double.parseDouble(valueDev);
    }
    
    /**
     * Returns the field itself, not a copy, so a caller writing into it changes what Ok later
     * stores.
     */
    public double[][] getDistrServ() {
    	return distrServ;
    }
    
    /**
     * Also returns the live array; writes through it affect this frame directly.
     */
    public double[][] getDevServ() {
    	return devServ;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    /**
     * Informació button of the Model 3 tab; jButton3 is the one of Model 2.
     */
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButtonCancel;
    /**
     * Service Paràmetres buttons, one per model.
     */
    private JButton jButtonDistServ;
    private JButton jButtonDistServ1;
    private JButton jButtonDistServ2;
    /**
     * Arrival Paràmetres buttons, one per model.
     */
    private JButton jButtonDistQueue;
    private JButton jButtonDistQueue1;
    private JButton jButtonDistQueue2;
    private JButton jButtonOk;
    /**
     * Simular check boxes. On Ok each one decides whether its model is stored or cleared to null.
     */
    private JCheckBox jCheckBoxSim;
    private JCheckBox jCheckBoxSim1;
    private JCheckBox jCheckBoxSim2;
    /**
     * Raw JComboBox fields that hold the String models set in initComponents. Only
     * getSelectedIndex and setSelectedIndex are used on them.
     */
    private JComboBox jComboBoxArrivDist;
    private JComboBox jComboBoxArrivDist1;
    private JComboBox jComboBoxArrivDist2;
    private JComboBox jComboBoxServDist;
    private JComboBox jComboBoxServDist1;
    private JComboBox jComboBoxServDist2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JTabbedPane jTabbedPane1;
    private JTextField jTextFieldMaxClients;
    private JTextField jTextFieldMaxClients1;
    private JTextField jTextFieldMaxClients2;
    private JTextField jTextFieldMaxClientsServeds;
    private JTextField jTextFieldMaxClientsServeds1;
    private JTextField jTextFieldMaxClientsServeds2;
    private JTextField jTextFieldNumMaxQueue;
    private JTextField jTextFieldNumMaxQueue1;
    private JTextField jTextFieldNumMaxQueue2;
    /**
     * Server-count fields. Their text is both parsed on Ok and passed unparsed to the server
     * editors.
     */
    private JTextField jTextFieldNumServ;
    private JTextField jTextFieldNumServ1;
    private JTextField jTextFieldNumServ2;
    private JTextField jTextFieldPopu;
    private JTextField jTextFieldPopu1;
    private JTextField jTextFieldPopu2;
    /**
     * The last info dialog opened, null until the first Informació press. It is kept so that the
     * next press can clear it and dispose its owner frame.
     */
    private DistributionInfo distributionInfo;
    // End of variables declaration//GEN-END:variables

    
    //Inicialitzam els valors de la finestra quan ja s'ha obert
    public void initializeValues(SimulatorStruct simulatorStruct) {
        // Loads Model 1 from the parent's struct. A non-null struct fills the arrival values, both
        // combo indexes, all five text fields and both service rows, then ticks the box. Null
        // unticks it and falls back to defaults while initializedValues is false.
        if (simulatorStruct != null) {
            distrQueue[0] = simulatorStruct.getDistributionQueue();
            devQueue[0] = simulatorStruct.getDeviationQueue();
            // JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or
            // at 7 or above, so a stored type outside the seven items stops the load at this
            // point.
            jComboBoxArrivDist.setSelectedIndex(
                    simulatorStruct.getTypeDistributionQueue());
            jComboBoxServDist.setSelectedIndex(
                    simulatorStruct.getTypeDistributionServer());
            jTextFieldNumMaxQueue.setText(Integer.toString(
                    simulatorStruct.getMaxClientInQueue()));
            jTextFieldPopu.setText(
                    Integer.toString(simulatorStruct.getPopulation()));
            jTextFieldNumServ.setText(
                    Integer.toString(simulatorStruct.getNumServer()));
            jTextFieldMaxClientsServeds.setText(
                Integer.toString(simulatorStruct.getMaxClientServed()));
            jTextFieldMaxClients.setText(
                Integer.toString(simulatorStruct.getMaxClient()));
            // Row 0 becomes whatever array the struct returns, so that array's length now sets how
            // many service slots Model 1 has.
            distrServ[0] = simulatorStruct.getDistributionServer();
            devServ[0] = simulatorStruct.getDeviationServer();
            // Loading a struct ticks Model 1 but, unlike the Model 2 and 3 loaders, does not set
            // initializedValues.
            jCheckBoxSim.setSelected(true);
        } else {
            jCheckBoxSim.setSelected(false);
            // The defaults reset the arrays of all three models, so the flag keeps them from
            // wiping a Model 2 or Model 3 struct loaded earlier. Example:
            // initializeValues2(struct) then initializeValues(null) keeps distrQueue[1] from the
            // struct.
            if (!initializedValues)
            	initValuesDefault();
        }    
    }
    
    /**
     * Loads Model 3 at index 2 in the same way as the Model 1 loader. With null it only unticks
     * the box and applies no defaults, leaving the previous values in the Model 3 fields and
     * arrays.
     */
    public void initializeValues3(SimulatorStruct simulatorStruct) {
        if (simulatorStruct != null) {
            distrQueue[2] = simulatorStruct.getDistributionQueue();
            devQueue[2] = simulatorStruct.getDeviationQueue();
            jComboBoxArrivDist2.setSelectedIndex(
                    simulatorStruct.getTypeDistributionQueue());
            jComboBoxServDist2.setSelectedIndex(
                    simulatorStruct.getTypeDistributionServer());
            jTextFieldNumMaxQueue2.setText(Integer.toString(
                    simulatorStruct.getMaxClientInQueue()));
            jTextFieldPopu2.setText(
                    Integer.toString(simulatorStruct.getPopulation()));
            jTextFieldNumServ2.setText(
                    Integer.toString(simulatorStruct.getNumServer()));
            jTextFieldMaxClientsServeds2.setText(
                Integer.toString(simulatorStruct.getMaxClientServed()));
            jTextFieldMaxClients2.setText(
                Integer.toString(simulatorStruct.getMaxClient()));
            distrServ[2] = simulatorStruct.getDistributionServer();
            devServ[2] = simulatorStruct.getDeviationServer();
            jCheckBoxSim2.setSelected(true);
            // Marks that a stored model was loaded, so later initializeValues(null) calls no
            // longer reset the arrays to defaults.
            initializedValues = true;
        } else
            jCheckBoxSim2.setSelected(false);
    }
    
    /**
     * Loads Model 2 at index 1 in the same way. With null it only unticks the box.
     */
    public void initializeValues2(SimulatorStruct simulatorStruct) {
        if (simulatorStruct != null) {
            distrQueue[1] = simulatorStruct.getDistributionQueue();
            devQueue[1] = simulatorStruct.getDeviationQueue();
            jComboBoxArrivDist1.setSelectedIndex(
                    simulatorStruct.getTypeDistributionQueue());
            jComboBoxServDist1.setSelectedIndex(
                    simulatorStruct.getTypeDistributionServer());
            jTextFieldNumMaxQueue1.setText(Integer.toString(
                    simulatorStruct.getMaxClientInQueue()));
            jTextFieldPopu1.setText(
                    Integer.toString(simulatorStruct.getPopulation()));
            jTextFieldNumServ1.setText(
                    Integer.toString(simulatorStruct.getNumServer()));
            jTextFieldMaxClientsServeds1.setText( 
               Integer.toString(simulatorStruct.getMaxClientServed()));
            jTextFieldMaxClients1.setText( 
            	Integer.toString(simulatorStruct.getMaxClient()));
            distrServ[1] = simulatorStruct.getDistributionServer();
            devServ[1] = simulatorStruct.getDeviationServer();
            jCheckBoxSim1.setSelected(true);
            // Same effect as in the Model 3 loader: from now on, Model 1 defaults are no longer
            // applied by initializeValues.
            initializedValues = true;
        } else
            jCheckBoxSim1.setSelected(false);
    }

	/**
	 * @return the devQueue
	 */
	public double[] getDevQueue() {
		// The live array, not a copy.
		return devQueue;
	}
	
	/**
	 * Stores a deviation for one model. position must be 0 to 2, otherwise
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public void setDevQueue(double devQueue, int position) {
		this.devQueue[position] = devQueue;
	}

	/**
	 * @return the distrQueue
	 */
	public double[] getDistrQueue() {
		// The live array, not a copy.
		return distrQueue;
	}
	
	/**
	 * Stores an arrival value for one model, position 0 to 2. Ok picks it up at the same index.
	 */
	public void setDistrQueue(double distrQueue, int position) {
		this.distrQueue[position] = distrQueue;
	}
	
	/**
	 * Data-file paths chosen through the Personalitzada option, indexed by model 0 to 2. Entries
	 * are null until a file is approved in the chooser.
	 */
	private String[] fileDistributionQueue = new String[3];
	private String[] fileDistributionServer = new String[3];

	/**
	 * Raised by Enter in the Model 2 or 3 server field and lowered by any server Paràmetres
	 * button. While it is raised, Ok asks the parent for confirmation before reading anything.
	 */
	private boolean setNumberServers = false;
    
	/**
	 * Public setter, so code outside this class can raise or lower the flag that makes Ok ask for
	 * confirmation.
	 */
	public void setSetNumberServers(boolean setNumberServers) {
		this.setNumberServers = setNumberServers;
	}
}
