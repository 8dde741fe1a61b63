/*
 * Maps each type key to the MIME type used to open the content and to a file extension, with NONE
 * as the fallback.
 */
package br.com.bb.android.app.util.mime;

public enum MimeType {
	
	NONE("",""	, ""), 
    PDF("urlpdf"	, "application/pdf"	, ".pdf"), 
    JPG("urljpg"	, "image/jpeg"	        , ".jpg"), 
    TEXTO("urlTexto", "text/plain"	    , ".txt"), 
    PNG("urlpng"	, "image/png"		    , ".png"), 
    DOC("urlArquivo", "application/doc"	    , ".doc");
    
    public static final String NOMBRE_ARCHIVO = "nomeArquivo";
    private final String type;
    private final String openType;
	private final String extension;
    
    MimeType(final String type, final String openType, final String extension) {
        this.type = type;
        this.openType = openType;
        this.extension = extension;
    }
    
    public String getType() {
        return type;
    }

    public String getOpenType() {
        return openType;
    }
    
	public String getExtension() {
		return extension;
	}
    
    /**
     * Scans the constants in declaration order and returns the first whose type matches ignoring
     * case, so "URLPDF" gives PDF; when nothing matches, including a null argument, NONE is
     * returned.
     */
    public static MimeType get(final String type) {
        MimeType retorno = NONE;
        for (MimeType mimeType : values()) {
            if(mimeType.getType().equalsIgnoreCase(type)) {
                retorno = mimeType;
                break;
            }
        }
        return retorno;
    }
}
