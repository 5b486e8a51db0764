package view;

/**
 * Paràmetres de la distribució d'Erlang de servei: alfa (taxa de cada fase) i k (nombre de
 * fases, pres com a nombre enter).
 */
public class ErlangServerParameters extends ServerParameters {

	public ErlangServerParameters(SetParameters parent, boolean modal, String serverCount, int modelNum) {
		super(parent, modal, serverCount, modelNum, "Alfa", "k");
	}
}
