/*
 * Builds a titled dialog with a message label and an Ok button, sized to fit the message. Both Ok
 * and the close button only hide it, so whoever shows it must dispose it.
 */
package view;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

/**
 * Finestra modal sense propietari que mostra un missatge d'error i es tanca amb el botó Ok.
 */
public class PantallaError extends JDialog {

    private JButton jButtonOk;
    private JLabel jLabel1;

    /** Creates new form PantallaError */
    public PantallaError(String message) {
        // A null owner with modal set to true makes setVisible block the caller until the dialog
        // is hidden.
        super((java.awt.Frame) null, true);
        initComponents();
        // The text is set after the layout is built and pack runs last, so the window fits this
        // message's width.
        jLabel1.setText(message);
        pack();
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jButtonOk = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Error");

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label sits between container gaps, and Ok is centred under it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addContainerGap())
            .addComponent(jButtonOk)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButtonOk)
                .addContainerGap())
        );
    }

    private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
        setVisible(false);
    }
}
