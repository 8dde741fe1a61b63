/*
 * Holds the string constants shared by the facebank screens: the server base address with relative
 * service and screen paths, request parameter names, tab tags and JSON response keys. Fields of an
 * interface are implicitly public, static and final, so each one is a compile-time constant that
 * users read directly, as RelationshipContentFragment does with the relationship path and tab tag.
 */
package br.com.bb.android.app.facebank.util;

public interface Constant {

	/* ***********************************
	 * SERVER_NAVIGATION */

	String UTF8 = "UTF-8";

	/**
	 * The paths below are relative: none of them starts with a slash, and this base ends with one.
	 */
	public String URL_SERVER = "http://mobile-backend.example:8081/mov-centralizador-tablet/";

	public String URL_MENU = "servico/ServicoMenuTransacional/menuTransacional";

	public String URL_MESSAGE = "servico/ServicoListaUltimasMensagens/listarUltimasMensagensDeUmRelacionamento";

	public String URL_EVENT = "servico/ServicoListaEventos/listaEventos";

	public String URL_COMPANY = "servico/ServicoComprovantesEmpresas/comprovantesEmpresas";

	public String URL_PHONE = "servico/ServicoListaTelefones/telefonesAtendimento";

	/**
	 * Passed to FaceBankService by RelationshipContentFragment to load the friends list.
	 */
	public String URL_RELATIONSHIP = "servico/ServicoListaRelacionamentos/listaDeRelacionamentos";
	
	public String URL_LOGOUT = "tela/Login/sair";

	public String URL_PICTURE = "servico/ServicoEditarPerfil/editarPerfil";

	public String URL_RELATIONSHIP_BEGIN = "tela/Relacionamento/fazerSolicitacaoDeRelacionamentoEntrada";

	public String URL_MINHA_PAGINA = "tela/MinhaPagina/entrada";

	public String URL_VU_FINGERPRINT = "servico/ServicoVU/guardarDatosVU";

	public String URL_SALDO = "servico/ServicoSaldo/saldo";

	public String URL_ULTIMOS_LANCAMENTOS = "tela/UltimosLancamentos/entrada";

	public String URL_LANCAMENTOS_FUTUROS = "tela/ExtratoLancamentoFuturo/extratoLancamentoFuturo";

	/* ***********************************
	 * SERVER params */

	public String PARAM_PICTURE = "dadosImagem";

	/**
	 * Key names used when passing values between screens or in requests, such as the saved
	 * fragment state, tab index and client name.
	 */
	public String PARAM_FRAGMENT_STATE = "fragmentState";

	public String PARAM_NAME = "nomeTratamento";

	public String PARAM_TAB_INDEX = "mTabIndex";

	public String PARAM_OPTION_MENU = "mOptionMenu";

	public String ACAO = "acao";

	public String APELIDO = "apelido";

	public String CLIENT_NAME = "CLIENT_NAME";

	/* ***********************************
	 * FACE BANK TAGS */
	public String TAB_MENU = "tabMenu";

	/**
	 * Returned by RelationshipContentFragment.getTabTag, so it must stay unique among the TAB_
	 * values.
	 */
	public String TAB_RELATIONSHIP = "tabRelationship";

	public String TAB_MESSAGE = "tabMessage";

	public String TAB_EVENT = "tabEvent";

	public String TAB_COMPANY = "tabCompany";

	public String TAB_TEL = "tabTel";

	/* ***********************************
	 * JSON RESPONSE TAGS */
	public String LISTA_RELACIONAMENTOS = "listaDeRelacionamentos";

	public String LISTA_AMIGOS = "listaDeAmigos";

	public String DATE = "date";
	
	public String ACTION = "action";

	public String NUMERO_CONTRATO_ORIGEM = "numeroContratoOrigem";

	public String DEPENDENCIA_ORIGEM = "dependenciaOrigem";

	public String COMPANY_NAME = "companyName";

	public String BB_FACEBANK_COMPANIES_LIST = "BBFacebankCompaniesList";
	
	public String BB_FACEBANK_APPOINTMENT = "BBFacebankAppointment";

	public String ERRO_SERVICO = "erroServico";

	/**
	 * Error message key paired with ERRO_SERVICO, the key that flags a service error.
	 */
	public String MENSAGEM_ERRO = "msgErro";

	public String FOTO_BASE64 = "fotoEmBase64";

	public String RECEIPTS = "receipts";

	public String COMPANIES_LIST = "companiesList";

	public String APPOINTMENT = "appointments";

	public String TITLE = "title";

	public String VALUE = "value";
	
	public String PICTURE_BYTES = "PICTURE_BYTES";
}
