/*
 * Turns raw menu JSON into one of four MenuCommomRootBean subclasses. MenuCommomRootBean.getType
 * inspects the text to choose the root type. OBJECT_MAPPER, with root unwrapping turned on, then
 * reads the text into the matching class. Any other type makes parse throw JsonParseException.
 */
package br.com.bb.android.menu;

import br.com.bb.android.parser.RootUnwrappedParser;
import br.com.bb.android.parser.menu.MenuCommomRootBean;
import br.com.bb.android.parser.menu.MenuCustomRootBean;
import br.com.bb.android.parser.menu.MenuFavoritesRootBean;
import br.com.bb.android.parser.menu.MenuSuggestionBBRootBean;
import br.com.bb.android.parser.menu.MenuTransactionRootBean;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class MenuTransacionalParser extends RootUnwrappedParser<MenuCommomRootBean>
{

    @Override
    public MenuCommomRootBean parse(String rawText) throws JsonParseException,
            JsonMappingException, IOException
    {
        // Set on every call before any readValue. With it on, Jackson expects the JSON to be
        // wrapped in a single top-level key and maps that key's value onto the bean class.
        OBJECT_MAPPER.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, true);
        MenuCommomRootBean.MenuRootBeanType mRootBean= MenuCommomRootBean.getType(rawText);
               
        switch (mRootBean)
        {
            case MenuRootTransaction:
                return OBJECT_MAPPER.readValue(rawText,
                        MenuTransactionRootBean.class);
               

            case MenuRootCustom:
                return OBJECT_MAPPER.readValue(rawText,
                        MenuCustomRootBean.class);
               

            case MenuRootFavorite:
                return OBJECT_MAPPER
                        .readValue(rawText, MenuFavoritesRootBean.class);
              
           case MenuRootSuggestion:
               return OBJECT_MAPPER
                       .readValue(rawText, MenuSuggestionBBRootBean.class);

            default:
                 // Reached for any type outside the four handled cases; the exception has no
                 // location attached.
                 throw new JsonParseException("Tipo invalido",null);

        }

    }

}
