/*
 * Keeps WithdrawPopup's selected amount and its amount label in step with the slider on every
 * change event.
 */
package auto.atm.popup;

import auto.atm.component.Actor;
import auto.atm.component.ChangeListener;
import auto.atm.core.GameState;

final class AmountSliderListener extends ChangeListener {

   final WithdrawPopup owner;

   AmountSliderListener(WithdrawPopup owner) {
      this.owner = owner;
   }

   @Override
   public void changed(ChangeListener.ChangeEvent event, Actor actor) {
      // The cast truncates the float, so a slider value of 250.0 stores 250.
      this.owner.selectedAmount = (int)this.owner.amountSlider.getValue();
      this.owner.amountLabel.setText(GameState.formatCount((long)this.owner.amountSlider.getValue()));
   }
}
