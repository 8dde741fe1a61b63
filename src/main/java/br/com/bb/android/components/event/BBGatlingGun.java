package br.com.bb.android.components.event;

import android.view.View;

import br.com.bb.android.components.BBLinearLayout;
import br.com.bb.android.components.BBViewAttributeSetterMapping;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenForm;
import br.com.bb.android.components.Separators;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Event;
import br.com.bb.android.parser.Target;
import br.com.bb.android.utils.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Uma metralhadora (gatling gun) representa uma coleção de canos (bocas ou cannons).
 * Cada boca dispara um projétil em um alvo.
 * 
 *
 */
public class BBGatlingGun {
    
    private final static String TAG = "BBGatlingGun";

    /**
     * ScreenForm que manipulará os eventos.
     */
    private ScreenForm mScreenForm;

    /**
     * Inicializa a metralhadora.
     * @param screenForm ScreenForm que manipulará os eventos.
     * @throws IllegalArgumentException Se screenForm for nulo.
     */
    public BBGatlingGun(ScreenForm screenForm) {
        if (screenForm == null) {
            throw new IllegalArgumentException("mScreenForm = null");
        }
        mScreenForm = screenForm;
    }

    /**
     * Atira em um alvo.
     * O alvo pode possuir uma condição, neste caso, será necessário examina-lo e então atirar ou não.
     * @param event Evento que dispara o projétil contra o alvo.
     */
    public void shootAtTargets(Event event) {
        // With no condition the event fires unconditionally. Otherwise the condition component's
        // attribute is read through its mapped getter and compared.
        if (StringUtil.isEmptyString(event.getCondition())) {
            // Executa o evento direto
            handCrank(event);
        } else {
            // Only reflective failures are caught here. Any other exception reaches the calling
            // observer, which logs it.
            try {
                BBViewComponent bbViewComponent = mScreenForm.getBBViewComponent(event.getConditionComponent());
                Method getter = BBViewAttributeSetterMapping.getInstance().getGetter(bbViewComponent, event.getConditionAttribute());
                Object invoke = getter.invoke(bbViewComponent);
                // A null attribute value matches no condition, so nothing fires.
                if (invoke == null) {
                    return;
                }
                // Boolean attributes compare parsed values. "TRUE" or "true" means true, and any
                // other text counts as false.
                if (invoke.getClass().equals(Boolean.class) || invoke.getClass().equals(boolean.class)) {
                    boolean value = (Boolean) invoke;
                    boolean condition = Boolean.valueOf(event.getCondition()).booleanValue();
                    if (condition == value) {
                        // Executa o evento
                        handCrank(event);
                    }
                } else {
                    // This is an exact, case-sensitive match on toString(). Condition "2" fires
                    // only when the getter yields something printing as "2".
                    if (event.getCondition().equals(invoke.toString())) {
                        // Executa o evento
                        handCrank(event);
                    }
                }
            } catch (IllegalAccessException ex) { 
                BBLog.d(TAG, "" + ex.getMessage());
            } catch (InvocationTargetException ex) {
                BBLog.d(TAG, "" + ex.getMessage());
            }
        }
    }
    
    /**
     * Executa o evento, ou seja, manivela da metralhadora (hand crank).
     * @param event Evento a ser executado/manivelado.
     */
    private void handCrank(Event event) {
        // Para cada alvo, executa uma ação específica
        for (Target target : event.getTargets()) {
            // O componente de interface no seu estado presente de operações
            BBViewComponent bbViewComponent = mScreenForm.getBBViewComponent(target.getComponentName());
            // A target naming an unknown component is skipped without stopping the remaining
            // targets.
            if (bbViewComponent == null) {
                // Continua para o próximo target...
                continue;
            }
            // A reflective failure on one target is logged, and the loop moves on to the next
            // target.
            try {
				// A forma como a operação acontece depende da propriedade sendo manipulada.
				// Se a propriedade for um atributo comum a todos os componentes, chama um setter
				// O setter correspondente é obtido através de mapeamento pré-determinado.
				// atributo visível não é comum a todos os componentes, mas BBViewComponent é uma abstração
				// de View, portanto o atributo visível é acessível através da View
				if (target.getAttributeName().equals("visivel")) {
					// Visibility is applied to the component's container, so the surrounding view
					// hides with it. The "visivel" name is matched case-sensitively.
					View container = (View) mScreenForm.getContainer(bbViewComponent);
					handleViewVisibility(container, Boolean.valueOf(target.getAttributeValue()).booleanValue());
				} else {
					Method setter = BBViewAttributeSetterMapping.getInstance().getSetter(bbViewComponent, target.getAttributeName());
					// An attribute with no mapped setter is ignored silently.
					if (setter != null) {
						// Only the first parameter type is checked. Boolean setters get the parsed
						// value; all others get the raw string, and any non-String parameter makes
						// invoke throw IllegalArgumentException up to the caller.
						if ( (setter.getParameterTypes()[0]).equals(Boolean.TYPE)|| (setter.getParameterTypes()[0]).equals(Boolean.class) ) {
							Boolean value = Boolean.valueOf(target.getAttributeValue());
							setter.invoke(bbViewComponent, value);
						}
						else {
							setter.invoke(bbViewComponent, target.getAttributeValue());
						}
					}
				}
			} catch (IllegalAccessException ex) { 
                BBLog.d(TAG, "" + ex.getMessage());
            } catch (InvocationTargetException ex) {
                BBLog.d(TAG, "" + ex.getMessage());
            }
        }
    }
    
	/**
	 * false maps to GONE, not INVISIBLE, so a hidden target also gives up its layout space.
	 */
	private void handleViewVisibility(View view, boolean visible) {
		if (visible) {
			handleViewVisibility(view, View.VISIBLE);
		} else {
			handleViewVisibility(view, View.GONE);
		}
	}

	private void handleViewVisibility(View view, int visible) {
		safeHandleVisibility(view, visible);
		// The separators of a BBLinearLayout are shown and hidden together with the layout.
		if (view instanceof BBLinearLayout) {
			BBLinearLayout linearLayout = (BBLinearLayout) view;
			// Seta a visibilidade dos separadores
			if (linearLayout.getSeparators() != null) {
				Separators separators = linearLayout.getSeparators(); 
				safeHandleVisibility(separators.getLeftSeparador(), visible);
				safeHandleVisibility(separators.getTopSeparador(), visible);
				safeHandleVisibility(separators.getRightSeparador(), visible);
				safeHandleVisibility(separators.getBottomSeparador(), visible);
			}
		}
	}

	private void safeHandleVisibility(View v, int visible) {
		// Null views, such as absent separators, are skipped.
		if (v != null) {
			v.setVisibility(visible);
		}
	}

}
