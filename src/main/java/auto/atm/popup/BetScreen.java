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
      wp.defaultAmount = 0L;
      // The player's gold replaces the 0 just set and caps both bounds.
      wp.defaultAmount = GameState.getInstance().statistics.gold;
      // For example, gold 300 with a range of 500..1000 gives 300..300, and gold 800 with
      // 100..1000 gives 100..800.
      if (maxAmount > wp.defaultAmount) maxAmount = wp.defaultAmount;
      if (wp.defaultAmount < minAmount) minAmount = wp.defaultAmount;

      wp.minAmount = minAmount;
      wp.maxAmount = maxAmount;
      wp.amountLabel.setText(GameState.formatCount(minAmount));
      // The clamped bounds are also copied into GameState.
      GameState.getInstance().elapsedTime = minAmount;
      GameState.getInstance().startTime = maxAmount;

      // The parameters land in differently named fields: actionCode to subType, turn to mode,
      // maxMoney to itemId and userBet to actionFlag.
      wp.subType = actionCode;
      wp.mode = turn;
      wp.itemId = maxMoney;
      wp.actionFlag = userBet;

      if (maxAmount > wp.defaultAmount) maxAmount = wp.defaultAmount;
      wp.selectedAmount = minAmount;
      // The slider may not exist yet. The fields are set either way, and a present slider starts
      // at the minimum.
      if (wp.amountSlider != null) {
         wp.amountSlider.setRange(minAmount, maxAmount);
         wp.amountSlider.setValue(minAmount);
      }
      scheduleShow();
   }
}
