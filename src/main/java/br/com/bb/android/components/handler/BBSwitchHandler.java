/*
 * Attaches to each switch a focus-change validator that reads the switch's value and reports it to
 * the screen tree's form validator; this handler wires no click action.
 */
package br.com.bb.android.components.handler;

import android.content.Context;

import br.com.bb.android.components.BBSwitch;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenFormValidator;
import br.com.bb.android.components.ScreenTree;

public class BBSwitchHandler implements ComponentHandlerInterface {

   @Override
   public void handleBehavior(Context context, BBViewComponent bbViewComponent, ScreenTree screenTree) {
      final BBSwitch bbSwitch = (BBSwitch) bbViewComponent;
      // Uses the standard focus listener setter, unlike the spinner handler, which uses its own
      // setter.
      bbSwitch.setOnFocusChangeListener(new BBSwitchFocusChangeValidator(bbSwitch, screenTree.getScreenFormValidator()));
   }

   /**
    * Passes the switch and its error view to the validator base class and supplies the value and
    * the form validator that the base class asks for.
    */
   private class BBSwitchFocusChangeValidator extends BBFocusChangeValidator {

      private BBSwitch mBBSwitch;
      private ScreenFormValidator mScreenFormValidator;

      public BBSwitchFocusChangeValidator(BBSwitch bbSwitch, ScreenFormValidator screenFormValidator) {
         super(bbSwitch, bbSwitch.getErrorView());
         this.mBBSwitch = bbSwitch;
         this.mScreenFormValidator = screenFormValidator;
      }

      /*
       * (non-Javadoc)
       *
       * @see
       * br.com.bb.android.components.handler.BBFocusChangeValidator#
       * obtainValue()
       */
      @Override
      protected String obtainValue() {
         String retorno = "";
         // Null and empty values both become the empty string.
         if (mBBSwitch.getValue() != null && mBBSwitch.getValue().length() != 0) {
            retorno = mBBSwitch.getValue();
         }
         return retorno;
      }

      @Override
      protected ScreenFormValidator getScreenFormValidator() {
         return mScreenFormValidator;
      }

   }
}
