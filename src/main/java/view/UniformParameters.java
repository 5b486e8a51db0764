package view;

import javax.swing.JFrame;

/**
 * Paràmetres de la distribució uniforme d'arribades: a (inferior) i b (superior).
 */
public class UniformParameters extends ArrivalParameters {

	public UniformParameters(JFrame parent, boolean modal, int modelNum) {
		super(parent, modal, modelNum, "Valor de a (inferior) : ", "Valor de b (superior) : ");
	}
}
