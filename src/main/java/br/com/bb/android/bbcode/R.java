package br.com.bb.android.bbcode;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		}

		public static int bbcode_aguarde = 2132083325;
		public static int bbcode_app_name = 2132083326;
		public static int bbcode_banco_nao_identificado = 2132083327;
		public static int bbcode_could_not_instantiate_camera = 2132083328;
		public static int bbcode_layout_invalido = 2132083331;
		public static int bbcode_processando = 2132083332;
		public static int bbcode_xml_connector = 2132083334;
	}
}
