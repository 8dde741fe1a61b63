package br.com.bb.android.codereader;

/**
 * This class provides the needed identifiers of the
 * component Code-Reader.
 */
public final class R {
	
	/**
	 * This class wraps all of the color.
	 */
	public static final class color {
		public static int background = 0x7f060027;
		public static int black = 0x7f060056;
		public static int blue = 0x7f060059;
		public static int green = 0x7f06011b;
		public static int instruction_bg = 0x7f060129;
		public static int instruction_txtcl = 0x7f06012a;
		public static int rect_color = 0x7f0603ff;
		public static int red = 0x7f060401;
		public static int transparent = 0x7f060435;
		public static int white = 0x7f060446;
		public static int white_snow = 0x7f060448;
	}
	
	/**
	 * This class wraps all of the drawable
	 * resources that are used by the component.
	 */
	public static final class drawable {
		public static int barcode = 0x7f0800d9;
		public static int barcode_menu = 0x7f0800da;
		public static int ic_launcher = 0x7f0802ad;
		public static int qrcode = 0x7f080462;
		public static int rect = 0x7f080466;
	}
	
	/**
	 * This class wraps all of the id
	 * resources that are used by the component.
	 */
	public static final class id {
		public static int auto_focus = 0x7f0b0105;
		public static int decode = 0x7f0b02b0;
		public static int decode_failed = 0x7f0b02b1;
		public static int decode_succeeded = 0x7f0b02b2;
		public static int foto_perfil = 0x7f0b061a;
		public static int grid_icones = 0x7f0b0665;
		public static int icone_dinamico = 0x7f0b06ee;
		public static int quit = 0x7f0b0d53;
		public static int restart_preview = 0x7f0b0d72;
		public static int result_entrada_tela_local = 0x7f0b0d73;
		public static int result_foto_perfil = 0x7f0b0d74;
		public static int return_scan_result = 0x7f0b0d76;
		public static int square = 0x7f0b0e32;
		public static int tabela_pai = 0x7f0b0e62;
		public static int tentativas_esgotadas = 0x7f0b0e76;
	}
	
	/**
	 * This class wraps all of the layout
	 * resources that are used by the component.
	 */
	public static final class layout {
		public static int qrcode_fragment_layout = 0x7f0e021a;
	}
	
	/**
	 * This class wraps all of the string
	 * resources that are used by the component.
	 */
	public static final class string {
		public static int coder_component_name = 0x7f150300;
		public static int coder_could_not_instantiate_camera = 0x7f150301;
		public static int coder_msg_camera_framework_bug = 0x7f150302;
		public static int coder_ok = 0x7f150303;
	}

    private R() { }
    
}
