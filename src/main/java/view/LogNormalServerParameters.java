package view;

/**
 * Paràmetres de les distribucions normal i lognormal de servei: sigma i mu.
 */
public class LogNormalServerParameters extends ServerParameters {

	public LogNormalServerParameters(SetParameters parent, boolean modal, String serverCount, int modelNum) {
		super(parent, modal, serverCount, modelNum, "Sigma", "Mu");
	}
}
