/*
 * Maps screen types to landscape and portrait Dimensions. Each entry is registered with an
 * ApplyToScreen rule that makes it cover codes greater than or equal to, or lower than or equal
 * to, its own. configNewDimensions registers an entry and keeps it as current until
 * endNewDimensions, so a caller can fill it through getCurrentDimensions. getDimensions resolves a
 * requested type through these rules.
 */
package br.com.bb.android.config;

import br.com.bb.android.utils.ScreenType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ScreenConfig {
    private Map<ScreenType, Dimensions> mScreensMap = new HashMap<ScreenType, Dimensions>();
    private Map<ScreenType, ApplyToScreen> mApplyToScreenMap = new HashMap<ScreenType, ApplyToScreen>();
    /**
     * Set by configNewDimensions, and cleared by endNewDimensions and by every getDimensions call.
     */
    private transient Dimensions mCurrentDimensions = null;
    
    public Dimensions getDimensions(ScreenType screenType){
        mCurrentDimensions = null;
        Dimensions dimensions = null;
        // findScreenType iterates a HashMap key set. When several rules cover the request, the one
        // that wins is not fixed by registration order.
        ScreenType key = findScreenType(screenType, mApplyToScreenMap.keySet());
        if(key != null){
            dimensions = mScreensMap.get(key);
        }
        return dimensions;
    }

    /**
     * Registering the same screen type again replaces both its Dimensions and its rule.
     */
    ScreenConfig configNewDimensions(ScreenType screenType, ApplyToScreen applyToScreen){
        Dimensions dimensions =  new Dimensions();
        mScreensMap.put(screenType  , dimensions);
        mApplyToScreenMap.put(screenType, applyToScreen);
        mCurrentDimensions = dimensions;
        return this;
    }

    void endNewDimensions(){
        mCurrentDimensions = null;
    }

    public Dimensions getCurrentDimensions() {
        return mCurrentDimensions;
    }

    /**
     * For example, an entry with code 2 under a greater-than-or-equals rule serves a request with
     * code 3 (3 >= 2) but not one with code 1; a lower-than-or-equals rule does the opposite.
     */
    private ScreenType findScreenType(ScreenType screenType, Set<ScreenType> screenTypes){
        ScreenType result = null;
        for(ScreenType st : screenTypes){
            ApplyToScreen appScreen = mApplyToScreenMap.get(st);
            if(ApplyToScreen.isGreaterThanOrEquals(appScreen)){
                if((screenType.getCodigo() >= st.getCodigo())){
                    result = st;
                    break;
                }
            }
            else if(ApplyToScreen.isLowerThanOrEquals(appScreen) 
                    && (screenType.getCodigo() <= st.getCodigo())){
                result = st;
                break;
            }
        }
        return result;
    }

}
