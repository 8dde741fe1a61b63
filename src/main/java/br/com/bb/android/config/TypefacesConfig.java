package br.com.bb.android.config;

import android.content.Context;
import android.graphics.Typeface;

import br.com.bb.android.log.BBLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe responsável por conter informações e efetivar a construção do nó de configuração de TypefacesConfig utilizado para configuração das fontes da aplicação.
 * Para construir a configuração deve-se utilizar o metodo {@link ProtocolsConfigPrototyper#build(android.content.Context)} e para ser recuperada utilizar o {@link TypefacesConfig#getInstance()}.
 */
public class TypefacesConfig {

    private static final String TAG = "TypefacesConfig";

    public static final TypefacesConfig SINGLETON = new TypefacesConfig();

    private static final Map<String, Typeface> cache = new HashMap<String, Typeface>();

    private static boolean mBuilt = false;

    /**
     * Objeto prototipador (Builder) do TypefacesConfig a ser utilizado.
     */
    public static final ProtocolsConfigPrototyper BUILDER = new ProtocolsConfigPrototyper();

    /**
     * Construtor privado da classe {@link TypefacesConfig}.
     */
    private TypefacesConfig() {

    }

    /**
     * Retorna uma instância singleton desta classe.
     * 
     * @return instância singleton desta classe.
     */
    public static TypefacesConfig getInstance() {
        return SINGLETON;
    }

    /**
     * The lookup uses the base name, with no directory and no extension, and context is not used.
     * The result is null until build() has loaded the font.
     */
    public Typeface getTypeface(final Context context, final String name) {
    	return cache.get(name);
    }
	
	/**
	 * Realiza o carregamento de um typeface.
	 * 
	 * @param context contexto de execução.
	 * @param typefaceName nome do typeface a ser carregado.
	 */
	private void loadTypeface(final Context context, final String typefaceName) {
	    try {
			// Writes to the shared cache are serialized.
			synchronized (cache) {
			    final Typeface tf = Typeface.createFromAsset(context.getAssets(), typefaceName);
			    if (tf != null) {
				    // Two files with the same base name overwrite each other, and the last one
				    // loaded wins.
				    cache.put(getTypefaceName(typefaceName), tf);
				}
			}
		} catch (Exception e) {
		    BBLog.e(TAG + ".loadTypeface", "Could not get typeface '" + typefaceName + "' because " + e.getMessage());
		}
	}

    /**
     * Remove o diretório e a extensão do nome do arquivo; a extensão é
     * calculada sobre o nome sem diretório.
     */
    private String getTypefaceName(String name) {  
        // Example: "fonts/Bold.ttf" is cut after the last slash to "Bold.ttf", then at the dot
        // to "Bold".
        String baseName = name;
        if (name.contains("/")) {
            baseName = name.substring(name.lastIndexOf("/") + 1);
        }
        if (baseName.contains(".")) {
            baseName = baseName.substring(0, baseName.indexOf("."));
        }
        return baseName;
    }  
	
	/**
	 * Realiza a inicialização da classe.
	 * 
	 * @param context contexto de execução.
	 * @param typefacesNames lista de nomes de arquivos.
	 */
	private void init(final Context context, final List<String> typefacesNames) {
		for (String typefaceName : typefacesNames) {
			loadTypeface(context, typefaceName);
		}
	}
	
	/**
	 * Classe que irá prototipar a configuração das fontes.
	 * Deve-se utilizar a {@link ProtocolsConfigPrototyper#build(android.content.Context)} para efetivar a configuração e disponibilizá-la para ser recuperada através da classe {@link TypefacesConfig}.
	 */
	public static class ProtocolsConfigPrototyper {
		
		private final List<String> mTypefacesName = new ArrayList<String>();
		
		/**
		 * Adiciona um fonte a lista de fontes que será carregada na aplicação.
		 * 
		 * @param typefaceName nome do arquivo de fonte.
		 * @return {@link ProtocolsConfigPrototyper}.
		 */
		public ProtocolsConfigPrototyper addTypefaceName(String typefaceName) {
			mTypefacesName.add(typefaceName);
			return this;
		}
		
		/**
		 * Realiza o carregamento da definição da configuração das fontes disponíveis.
		 * 
		 * @param context contexto de execução.
		 */
		public void build(final Context context) {
			// Only the first build loads fonts. Names added afterwards are never loaded.
			if (!mBuilt) {
				TypefacesConfig.getInstance().init(context, mTypefacesName);
			
				mBuilt = true;
			}
		}
	}
}
