package view;

/**
 * Paràmetres de la distribució uniforme de servei: a (inferior) i b (superior).
 */
public class UniformServerParameters extends ServerParameters {

	public UniformServerParameters(SetParameters parent, boolean modal, String serverCount, int modelNum) {
		super(parent, modal, serverCount, modelNum, "a (inferior)", "b (superior)");
	}
}
