/*
 * Dialog that lets the user pick one of three simulation models and reports the choice to its
 * owner, which must be an InterfazController. The three radio buttons are not in a ButtonGroup;
 * each one keeps the choice single by clearing the other two in its listener. Ok sends 0, 1 or 2
 * for Model 1, 2 or 3 and hides the dialog, while Cancel sends -1. initializeValues disables
 * buttons whose model entry is null.
 */
package view;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import model.SimulatorStruct;

/**
 *Permet seleccionar a l'usuari quin model vol executar
 */
public class SelectModel extends JDialog {
   	
    private JButton jButtonCancel;   
    private JButton jButtonOk;
    private JRadioButton jRadioButtonModel1;
    private JRadioButton jRadioButtonModel2;
    private JRadioButton jRadioButtonModel3;
   
    /** 
	 * Constructor de la classe
	 * @param parent pare
	 * @param modal si el diàleg és modal
	 */
    public SelectModel(Frame parent, boolean modal) {
    	// When modal is true, setVisible(true) blocks the caller until the dialog is hidden.
    	super(parent, modal);
        initComponents();
        
    }

    /**
	 * Inicialitzador dels components
	 */
    private void initComponents() {

        jRadioButtonModel1 = new JRadioButton();
        jRadioButtonModel2 = new JRadioButton();
        jRadioButtonModel3 = new JRadioButton();
        jButtonCancel = new JButton();
        jButtonOk = new JButton();

        // Closing with the window button disposes the dialog without calling setModelSelected, so
        // the owner keeps its earlier value.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jRadioButtonModel1.setText("Model 1");
        jRadioButtonModel1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonModel1ActionPerformed(evt);
            }
        });

        jRadioButtonModel2.setText("Model 2");
        jRadioButtonModel2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonModel2ActionPerformed(evt);
            }
        });

        jRadioButtonModel3.setText("Model 3");
        jRadioButtonModel3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonModel3ActionPerformed(evt);
            }
        });

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonCancelActionPerformed(evt);
            }
        });

        jButtonOk.setText("Ok");
        jButtonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonOkActionPerformed(evt);
            }
        });

        // Lays the radio buttons out vertically, indented 43 px, above a row with Cancel and Ok 18
        // px apart.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jButtonCancel)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonOk))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(43, 43, 43)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jRadioButtonModel1)
                            .addComponent(jRadioButtonModel3)
                            .addComponent(jRadioButtonModel2))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jRadioButtonModel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButtonModel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jRadioButtonModel3)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonCancel)
                    .addComponent(jButtonOk))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred size of this layout.
        pack();
    }

    private void jButtonOkActionPerformed(ActionEvent evt) {
    	// The owner gets the model number minus one; getParent must be an InterfazController, or
    	// the cast throws.
    	if(jRadioButtonModel3.isSelected()){
    		((InterfazController) getParent()).setModelSelected(2);
    	}
    	else if(jRadioButtonModel2.isSelected()){
    		((InterfazController) getParent()).setModelSelected(1);
    	}
    	else if(jRadioButtonModel1.isSelected()){
    		((InterfazController) getParent()).setModelSelected(0);
    	}
    	else{
    		((InterfazController) getParent()).generarPantallaError("No has seleccionat cap Model");
    		// With no selection the error goes through the owner, and returning here keeps the
    		// dialog visible.
    		return;
    	}
    	
    	
        setVisible(false);
    }

    
    private void jButtonCancelActionPerformed(ActionEvent evt) {

    	((InterfazController) getParent()).setModelSelected(-1);
        setVisible(false);
    }
    
    private void jRadioButtonModel3ActionPerformed(ActionEvent evt) {
    	
    	// Outside a ButtonGroup, a radio button toggles on each click, so clicking a selected one
    	// unselects it; this listener only clears the other two.
    	jRadioButtonModel1.setSelected(false);
    	jRadioButtonModel2.setSelected(false);
    	
    	// Setting the button to its current state leaves it as the click left it.
    	jRadioButtonModel3.setSelected(jRadioButtonModel3.isSelected());
    }
    
    private void jRadioButtonModel2ActionPerformed(ActionEvent evt) {
    	
    	jRadioButtonModel1.setSelected(false);
    	jRadioButtonModel3.setSelected(false);
    	
    	jRadioButtonModel2.setSelected(jRadioButtonModel2.isSelected());
    }
    
    private void jRadioButtonModel1ActionPerformed(ActionEvent evt) {
    	
    	jRadioButtonModel3.setSelected(false);
    	jRadioButtonModel2.setSelected(false);
    	
    	jRadioButtonModel1.setSelected(jRadioButtonModel1.isSelected());
    }

    public static void main(String args[])
	{
		// Builds and shows the dialog later on the event dispatch thread.
		EventQueue.invokeLater(new SelectModelRunner());
	}
    
    public void initializeValues(SimulatorStruct simStruct[]){
    	
    	// The array needs at least three entries. A null at index k disables the button whose Ok
    	// value is k.
    	if(simStruct[0] == null)
    		jRadioButtonModel1.setEnabled(false);
    	if(simStruct[1] == null)
    		jRadioButtonModel2.setEnabled(false);
    	if(simStruct[2] == null)
    		jRadioButtonModel3.setEnabled(false);
    	return;
    }
    
}
