package view;

import javax.swing.JFrame;

/**
 * Paràmetres de la distribució de Weibull d'arribades: a (forma) i b (escala).
 */
public class WeibullParameters extends ArrivalParameters {

	public WeibullParameters(JFrame parent, boolean modal, int modelNum) {
		super(parent, modal, modelNum, "Valor de a (forma) : ", "Valor de b (escala) : ");
	}
}
