package view;

import java.awt.Frame;

import javax.swing.JFrame;

/**
 * Paràmetres de la distribució d'Erlang d'arribades: alfa (taxa de cada fase) i k (nombre de
 * fases, pres com a nombre enter).
 */
public class ErlangParameters extends ArrivalParameters {

	private static final String[] LABELS = {"Valor de alfa : ", "Valor de k : "};

	public ErlangParameters(Frame parent, boolean modal) {
		super(parent, modal, 0, LABELS);
	}

	public ErlangParameters(JFrame parent, boolean modal, int modelNum) {
		super(parent, modal, modelNum, LABELS);
	}
}
