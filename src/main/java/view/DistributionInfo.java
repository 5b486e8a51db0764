/*
 * Builds a read-only help dialog: a scrolling text area above an Ok button. Ok only hides the
 * dialog, while the title-bar close button disposes it.
 */
package view;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

/**
 * Explica què vol dir cada camp de les distribucions i el format dels fitxers de la distribució
 * personalitzada.
 */
public class DistributionInfo extends JDialog {

    private JButton jButtonOk;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;

    /** Creates new form DistributionInfo */
    public DistributionInfo(JFrame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jButtonOk = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The text cannot be edited. Its 22 rows and 60 columns set the area's preferred size, and
        // the scroll pane scrolls any text that is longer or wider.
        jTextArea1.setEditable(false);
        jTextArea1.setColumns(60);
        jTextArea1.setRows(22);
        // Under the midpoint rule stated here, the sample file yields 2, 6 and 10 with
        // probabilities 0.2, 0.3 and 0.5, which already sum to 1.
        jTextArea1.setText(
              "Exponencial : la mitjana.\n\n"
            + "Erlang : alfa, la taxa de cada fase, i k, el nombre de fases (nombre enter).\n\n"
            + "Normal : sigma, la desviació, i mu, la mitjana.\n\n"
            + "Weibull : a, la forma, i b, l'escala.\n\n"
            + "Uniform : a, el límit inferior, i b, el límit superior (b >= a).\n\n"
            + "LogNormal : sigma i mu del logaritme dels valors.\n\n"
            + "Personalitzada : un fitxer .txt amb un interval per línia,\n"
            + "\"inici fi probabilitat\" separats per un sol espai, per exemple:\n"
            + "0 4 0.2\n"
            + "4 8 0.3\n"
            + "8 12 0.5\n"
            + "Cada valor generat és el punt mig d'un interval; si les probabilitats\n"
            + "sumen menys de 1, es normalitzen; si en sumen més, no: els intervals\n"
            + "que segueixen quan la suma acumulada arriba a 1 no surten mai.");
        jScrollPane1.setViewportView(jTextArea1);

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setVisible(false);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane and Ok share one trailing-aligned column between container gaps, so Ok
        // sits at the right edge under the text.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1)
                    .addComponent(jButtonOk))
                .addContainerGap())
        );
        // Vertically the text comes first, then a related gap, then Ok, with container gaps above
        // and below.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonOk)
                .addContainerGap())
        );
        // pack sizes the window to the preferred sizes set above, including the text area's rows
        // and columns.
        pack();
    }
}
