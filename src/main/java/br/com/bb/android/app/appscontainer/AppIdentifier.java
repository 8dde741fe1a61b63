/*
 * Maps each app to a fixed integer id; get turns an id back into its constant, and NONE comes back
 * when no constant has that id.
 */
package br.com.bb.android.app.appscontainer;

public enum AppIdentifier {
	NONE(0),
	ACESSE_SUA_CONTA(1),
	PORTAL_BB(2),
	BB_CODE(3),
	REDE_DE_ATENDIMENTO(4),
	HOME_BROKER(5),
	BB_GOVERNO(6),
	SAQUE_MOVEL(7),
	NFC(8),
	GERENCIADOR_FINANCEIRO(9),
	PLUGIN_PDF(10),
	BOLETO_SEGUNDA_VIA(11),
	TELEFONES(12),
	OUROCARD_E(13),
	PVE(14),
	MORE_APPS(15),
	ABOUT(16),
	SAC(17),
	CAMBIO(18),
	DEPOSITO(19),
	CONSULTA_DEPOSITO(20),
	BB_INTERNATIONAL(21);
	
	private final int id;
	
	private AppIdentifier(int id) {
		this.id = id;
	}
	
	public int getId() {
		return this.id;
	}
	
	/**
	 * Checks every constant in declaration order, so get(7) returns SAQUE_MOVEL and get(99)
	 * returns NONE.
	 */
	public static AppIdentifier get(int pAppIdentifierId) {
		AppIdentifier lAppIdentifier = NONE;
		
		for (AppIdentifier appIdentifier : AppIdentifier.values()) {
			
			if (appIdentifier.getId() == pAppIdentifierId) {
				
				lAppIdentifier = appIdentifier;
				break;
			}
		}
		
		return lAppIdentifier;
	}
}
