/*
 * Builds a dialog with one labelled text field per given label, each starting at 10.0, above a
 * right-aligned Ok button. On Ok the numbers go to the owning SetParameters, tagged with the model
 * index, and the dialog hides. The two initializeValues overloads let the caller put current
 * values into the fields.
 */
package view;

import java.awt.Frame;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Diàleg comú dels paràmetres d'arribada amb un o dos valors: el primer va a setDistrQueue i el
 * segon a setDevQueue de la finestra SetParameters que el crea.
 */
public class ArrivalParameters extends JDialog {

	/**
	 * Index of the model these parameters belong to.
	 */
	private int modelNum;

	private JButton jButtonOk;
	/**
	 * jLabels[i] and jTextFields[i] are both made from labels[i], so the two arrays always have
	 * one entry per label.
	 */
	private JLabel[] jLabels;
	private JTextField[] jTextFields;

	/** Creates new form ArrivalParameters with one field per label */
	public ArrivalParameters(Frame parent, boolean modal, int modelNum, String... labels) {
		super(parent, modal);
		this.modelNum = modelNum;
		initComponents(labels);
	}

	private void initComponents(String[] labels) {
		jButtonOk = new JButton();
		jLabels = new JLabel[labels.length];
		jTextFields = new JTextField[labels.length];

		// Closing from the title bar disposes the dialog, whereas Ok only hides it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonOkActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateContainerGaps(true);
		GroupLayout.ParallelGroup labelColumn = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
		GroupLayout.ParallelGroup fieldColumn = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup();
		for (int i = 0; i < labels.length; i++) {
			jLabels[i] = new JLabel(labels[i]);
			// Each field starts at 10.0 and six columns wide. Horizontally it can stretch from its
			// default size to any width, but vertically it keeps its preferred height.
			jTextFields[i] = new JTextField("10.0", 6);
			labelColumn.addComponent(jLabels[i]);
			fieldColumn.addComponent(jTextFields[i], GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE);
			rows.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
				.addComponent(jLabels[i])
				.addComponent(jTextFields[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
		}
		// Ok sits in the outer trailing group, so it lines up with the right edge of the field
		// column.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(layout.createSequentialGroup()
				.addGroup(labelColumn)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(fieldColumn))
			.addComponent(jButtonOk)
		);
		// Ok ends the vertical sequence, after the related gap that follows the last row.
		layout.setVerticalGroup(rows.addComponent(jButtonOk));
		pack();
	}

	/**
	 * Every value is read before any is sent, so bad input changes nothing and the dialog stays
	 * open.
	 */
	private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
		// The owner must be the SetParameters window that opened the dialog, or this cast throws
		// ClassCastException.
		SetParameters parent = (SetParameters) getParent();
		try {
			double distribution = Double.valueOf(jTextFields[0].getText());
			// With a single field the deviation is 0 and setDevQueue is not called at all.
			double deviation = jTextFields.length > 1 ? Double.valueOf(jTextFields[1].getText()) : 0;
			parent.setDistrQueue(distribution, modelNum);
			if (jTextFields.length > 1)
				parent.setDevQueue(deviation, modelNum);
			this.setVisible(false);
		}
		catch (NumberFormatException e) {
			parent.launchErrorWindow("Valors incorrectes");
		}
	}

	/**
	 * Needs at least one field, which holds for every dialog built with one or more labels.
	 */
	public void initializeValues(double distribution) {
		jTextFields[0].setText(Double.toString(distribution));
	}

	/**
	 * Needs two fields. On a one-field dialog jTextFields[1] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void initializeValues(double distribution, double deviation) {
		jTextFields[0].setText(Double.toString(distribution));
		jTextFields[1].setText(Double.toString(deviation));
	}
}
