package view;

/**
 * Paràmetres de la distribució exponencial de servei: la mitjana de cada servidor.
 */
public class ExponentialServerParameters extends ServerParameters {

	public ExponentialServerParameters(SetParameters parent, boolean modal, String serverCount, int modelNum) {
		super(parent, modal, serverCount, modelNum, "Mitjana");
	}
}
