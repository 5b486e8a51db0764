package view;

/**
 * Paràmetres de la distribució de Weibull de servei: a (forma) i b (escala).
 */
public class WeibullServerParameters extends ServerParameters {

	public WeibullServerParameters(SetParameters parent, boolean modal, String serverCount, int modelNum) {
		super(parent, modal, serverCount, modelNum, "a (forma)", "b (escala)");
	}
}
