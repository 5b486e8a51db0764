/*
 * Builds a grid with one row per server and one text field per label, taking the server count from
 * text. On Ok it hands every field's text to the owning SetParameters by server index, then hides.
 * The first column holds the server names under a blank corner, and each value column has its
 * label as heading. initializeValues lets the caller fill the fields from arrays.
 */
package view;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Diàleg comú dels paràmetres de servei: una fila per servidor amb un o dos valors. El primer
 * va a setValueOfDistrServer i el segon a setValueOfDevServer de la finestra SetParameters.
 */
public class ServerParameters extends JDialog {

	/**
	 * Model index sent back with every value passed to SetParameters.
	 */
	private int modelNum;

	private JButton jButtonOk;
	/**
	 * jTextFields[row][column]: one row per server, one column per label.
	 */
	private JTextField[][] jTextFields;

	/**
	 * @throws NumberFormatException when serverCount is not a whole number from 1 to 10
	 */
	public ServerParameters(SetParameters parent, boolean modal, String serverCount, int modelNum, String... labels) {
		super(parent, modal);
		// The text is trimmed before parsing, so " 3 " gives three rows, while "0", "11" or "3.5"
		// throw NumberFormatException before any field is built.
		int numServers = Integer.parseInt(serverCount.trim());
		if (numServers < 1 || numServers > 10)
			throw new NumberFormatException("Nombre de servidors incorrecte: " + serverCount);
		this.modelNum = modelNum;
		initComponents(numServers, labels);
	}

	private void initComponents(int numServers, String[] labels) {
		jButtonOk = new JButton();
		// Sized [servers][labels], so three servers and two labels give six fields.
		jTextFields = new JTextField[numServers][labels.length];

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButtonOkActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		GroupLayout.SequentialGroup columns = layout.createSequentialGroup();
		GroupLayout.ParallelGroup nameColumn = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
		GroupLayout.ParallelGroup[] fieldColumns = new GroupLayout.ParallelGroup[labels.length];
		GroupLayout.ParallelGroup header = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
		GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addGroup(header);
		// An empty corner label heads the name column, so the header row and the server rows share
		// the same columns.
		JLabel corner = new JLabel("");
		nameColumn.addComponent(corner);
		header.addComponent(corner);
		for (int j = 0; j < labels.length; j++) {
			JLabel label = new JLabel(labels[j]);
			// Each value column starts with its heading label, and the loop below adds that
			// column's field for each row.
			fieldColumns[j] = layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(label);
			header.addComponent(label);
		}
		for (int i = 0; i < numServers; i++) {
			JLabel name = new JLabel("Servidor " + (i + 1) + " : ");
			nameColumn.addComponent(name);
			GroupLayout.ParallelGroup row = layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(name);
			for (int j = 0; j < labels.length; j++) {
				jTextFields[i][j] = new JTextField("10.0", 6);
				// Fields stretch horizontally from their default size but keep their preferred
				// height in each row.
				fieldColumns[j].addComponent(jTextFields[i][j], GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE);
				row.addComponent(jTextFields[i][j], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
			}
			rows.addGroup(row);
		}
		columns.addGroup(nameColumn);
		for (GroupLayout.ParallelGroup column : fieldColumns)
			columns.addGroup(column);
		// Ok is right-aligned under the grid.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(columns)
			.addComponent(jButtonOk));
		// Vertical order is the header, one row per server, an unrelated gap, then Ok.
		layout.setVerticalGroup(rows
			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addComponent(jButtonOk));
		pack();
	}

	/**
	 * Every value is checked before any is sent, so bad input changes nothing and the dialog stays
	 * open.
	 */
	private void jButtonOkActionPerformed(java.awt.event.ActionEvent evt) {
		SetParameters parent = (SetParameters) getParent();
		try {
			// The first pass only parses, and any unreadable field stops here with an error before
			// anything is sent. With 3 servers and 2 labels that is six parses before the first
			// setter call.
			for (JTextField[] row : jTextFields)
				for (JTextField field : row)
					Double.parseDouble(field.getText());
		}
		catch (NumberFormatException e) {
			parent.launchErrorWindow("Valors incorrectes");
			return;
		}
		// The second pass sends the raw field text, not the parsed number, with i as the 0-based
		// server index. The second setter runs only when the row has a second field.
		for (int i = 0; i < jTextFields.length; i++) {
			parent.setValueOfDistrServer(modelNum, jTextFields[i][0].getText(), i);
			if (jTextFields[i].length > 1)
				parent.setValueOfDevServer(modelNum, jTextFields[i][1].getText(), i);
		}
		this.setVisible(false);
	}

	/**
	 * distribution needs at least one entry per server, and any extra entries are ignored.
	 */
	public void initializeValues(double[] distribution) {
		for (int i = 0; i < jTextFields.length; i++)
			jTextFields[i][0].setText(Double.toString(distribution[i]));
	}

	/**
	 * Needs a dialog built with at least two labels, or jTextFields[i][1] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void initializeValues(double[] distribution, double[] deviation) {
		initializeValues(distribution);
		for (int i = 0; i < jTextFields.length; i++)
			jTextFields[i][1].setText(Double.toString(deviation[i]));
	}
}
