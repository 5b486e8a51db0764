package view;

import javax.swing.JFrame;

/**
 * Paràmetres de la distribució exponencial d'arribades: la mitjana.
 */
public class ExponentialParameters extends ArrivalParameters {

	public ExponentialParameters(JFrame parent, boolean modal, int modelNum) {
		super(parent, modal, modelNum, "Valor de la mitjana : ");
	}
}
