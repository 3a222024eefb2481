package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Window;
import auto.atm.core.GameState;

/**
 * Amount picker popup hosting {@link WithdrawPopup}. The caller uses
 * {@link #updateRange(long, long, int, int, int, int)} to set the slider
 * range and the popup parameters.
 */
public final class BetScreen extends BasePopup {

   public BetScreen(Window.WindowStyle ss, GameConfig game) {
      super(ss, game);
   }

   @Override
   public void initContent() {
      content = new WithdrawPopup(game, this);
   }

   /**
    * Range setter — both bounds are capped at the player's money so the
    * slider never goes above it.
    */
   public void updateRange(long minAmount, long maxAmount, int turn, int maxMoney, int actionCode, int userBet) {
      WithdrawPopup wp = (WithdrawPopup)content;
      // cap = player's money, then clamp both bounds to it.
      wp.corg2 = 0L;
      wp.corg2 = GameState.getInstance().statistics.money;
      if (maxAmount > wp.corg2) maxAmount = wp.corg2;
      if (wp.corg2 < minAmount) minAmount = wp.corg2;

      wp.corg1 = minAmount;
      wp.corg = maxAmount;
      wp.cabc.setText(GameState.formatCount(minAmount));
      GameState.getInstance().elapsedTime = minAmount;
      GameState.getInstance().startTime = maxAmount;

      wp.optype = actionCode;
      wp.curturn = turn;
      wp.maxmon = maxMoney;
      wp.userbeton = userBet;

      if (maxAmount > wp.corg2) maxAmount = wp.corg2;
      wp.cr = minAmount;
      if (wp.slider != null) {
         wp.slider.setRange(minAmount, maxAmount);
         wp.slider.setValue(minAmount);
      }
      scheduleHide();
   }
}
