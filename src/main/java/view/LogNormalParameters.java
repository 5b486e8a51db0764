/*
 * Dialog that collects the two lognormal parameters, mu and sigma, for one model and returns them
 * to a parent SetParameters window. jTextField1 holds mu and jTextField2 holds sigma, and both
 * start at "10.0". On Ok, the sigma field goes to setDistrQueue and the mu field to setDevQueue,
 * both with modelNum. initializeValues fills the fields with the same mapping, so values read back
 * from the parent return to the same boxes. Bad input sends an error message to the parent and
 * leaves the dialog open.
 */
package view;

import java.awt.Frame;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class LogNormalParameters extends JDialog {

	/**
	 * Index of the model these parameters belong to. The Frame constructor leaves it at 0.
	 */
	private int modelNum;
	
	private JButton jButtonOk;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JTextField jTextField1;
	private JTextField jTextField2;
	
	
	
	/** Creates new form LogNormalParameters */
	public LogNormalParameters(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}
	
	/** Creates new form LogNormalParameters */
	public LogNormalParameters(JDialog parent, boolean modal, int modelNum) {
		// modelNum is set after initComponents; the form itself does not depend on it.
		super(parent, modal);
		initComponents();
		this.modelNum=modelNum;
	}

	/** Creates new form LogNormalParameters */
	public LogNormalParameters(JFrame parent, boolean modal, int modelNum) {
		super(parent, modal);
		initComponents();
		this.modelNum=modelNum;
	}


	/** This method is called from within the constructor to
	 * initialize the form.
	 */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButtonOk = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();

        // Closing disposes the dialog without sending anything to the parent, whereas Ok only
        // hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jLabel1.setText("Valor de la mu : ");

        jTextField1.setText("10.0");

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        jLabel2.setText("Valor de la sigma : ");

        jTextField2.setText("10.0");

        // The layout puts the sigma row on top, the mu row below it and then Ok. Ok sits in the
        // same trailing-aligned column as the mu label.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jButtonOk)
                            .addComponent(jLabel1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 51, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextField2, javax.swing.GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonOk)
                .addGap(12, 12, 12))
        );
        pack();
    }//GEN-END:initComponents

	
	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				ErlangParameters dialog = new ErlangParameters(new javax.swing.JFrame(), true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonOkActionPerformed
        // Both values are parsed before either is sent, so a value that does not parse leaves
        // the parent unchanged.
        try{
			Double mu = Double.valueOf(jTextField1.getText());
			((SetParameters)getParent()).setDistrQueue(Double.valueOf(jTextField2.getText()), modelNum);
			((SetParameters)getParent()).setDevQueue(mu, modelNum);
			// The dialog hides only after both setters succeed.
			this.setVisible(false);
		}
		catch(Exception e){
			((SetParameters)getParent()).launchErrorWindow("Valors incorrectes");				
		}
	}//GEN-LAST:event_jButtonOkActionPerformed

	/**
	 * distribution goes into the sigma field and deviation into the mu field, matching how Ok
	 * reads them back.
	 */
	public void initializeValues(double distribution, double deviation){
		jTextField2.setText(Double.toString(distribution));
		jTextField1.setText(Double.toString(deviation));
	}
	
}
