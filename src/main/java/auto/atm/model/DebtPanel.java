/*
 * Shows a total on a chip widget and keeps a list of named Debt amounts next to it. addDebt and
 * addDebtFlagged merge amounts by name, payDebt lowers them, and removeSettledDebts drops entries
 * at or below zero. animateCoins lowers the total and moves three coin widgets on the given stage
 * from the panel to a seat; each HideFirst, HideSecond or HideThirdCoinAction hides its pile once
 * that pile arrives. The panel itself ignores touches.
 */
package auto.atm.model;

import auto.atm.component.Actions;
import auto.atm.component.Group;
import auto.atm.component.Stage;
import auto.atm.core.PlayerSeat;
import auto.atm.ui.Chip100kWidget;
import auto.atm.ui.ChipPriceWidget;

import java.util.Vector;

public final class DebtPanel
  extends Group
{
  /**
   * addDebt and addDebtFlagged add an entry only for a name that is not yet present, so names stay
   * unique through those two methods.
   */
  public Vector<Debt> debts;
  /**
   * setTotal and setTotalDisplay clamp this at 0, but addDebtFlagged adds to it directly and does
   * not refresh the shown value.
   */
  public long total;
  /**
   * Displays the total; its own background and chip images are hidden, and its size becomes the
   * panel's size.
   */
  private ChipPriceWidget background;
  /**
   * The three piles are reused on every animateCoins call and are hidden one by one as each
   * finishes moving.
   */
  public Chip100kWidget coinPileA;
  public Chip100kWidget coinPileB;
  public Chip100kWidget coinPileC;
  /**
   * Created here but not added to the panel; DelayedTotalUpdate hides it.
   */
  public ChipPriceWidget badge;
  
  public DebtPanel() {
	    this.debts = new Vector<>();
	    this.total = 0L;
	    this.background = new ChipPriceWidget();

	    this.background.background.setVisible(false);
	    this.background.chip.setVisible(false);

	    this.coinPileA = new Chip100kWidget();
	    this.coinPileB = new Chip100kWidget();
	    this.coinPileC = new Chip100kWidget();
	    this.badge = new ChipPriceWidget();
	    
	    super.addActor(this.background);
	    super.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
	    // Uses the background widget's size, so that widget must be built before this line.
	    super.setSize(this.background.getWidth(), this.background.getHeight());
	    setTotalDisplay(0L);
	  }
  
  /**
   * Empties the list and shows a total of 0.
   */
  public final void clearDebts()
  {
    this.debts.clear();
    setTotal(0L);
  }
  
  /**
   * A total of zero or below is stored and shown as 0, so setTotal(-50) gives 0.
   */
  public final void setTotal(long total) {
    if (total <= 0L) {
      total = 0L;
    }
    this.total = total;
    this.background.setValue(total);
  }
  
  
  /**
   * Zero coins does nothing. Otherwise the total drops before the piles start: 1000 minus 300
   * gives 700, and 300 minus 1000 clamps to 0.
   */
  public final void animateCoins(long coins, PlayerSeat seat, Stage st) {
    if (coins == 0L) {
      return;
    }
    setTotal(this.total - coins);
    
    this.coinPileA.background.setVisible(false);
    this.coinPileA.label.setVisible(false);
    this.coinPileB.background.setVisible(false);
    this.coinPileB.label.setVisible(false);
    this.coinPileC.background.setVisible(false);
    this.coinPileC.label.setVisible(false);
    this.coinPileA.setValue(coins);
    this.coinPileB.setValue(coins);
    this.coinPileC.setValue(coins);
    
    // All three piles start from the panel's own x and y.
    this.coinPileA.setPosition(getX(), getY());
    this.coinPileB.setPosition(getX(), getY());
    this.coinPileC.setPosition(getX(), getY());
    
    // The piles go onto the given stage, not into this group.
    st.addActor(this.coinPileA);
    st.addActor(this.coinPileB);
    st.addActor(this.coinPileC);
    
    // Move times of 0.5, 0.7 and 0.9 seconds stagger the arrivals, and each pile is hidden right
    // after its move ends.
    this.coinPileA.addAction(
      Actions.sequence(
        Actions.moveTo(seat.getX(), seat.getY(), 0.5F),
        Actions.run(new HideFirstCoinAction(this))));
    
    this.coinPileB.addAction(
      Actions.sequence(
        Actions.moveTo(seat.getX(), seat.getY(), 0.7F),
        Actions.run(new HideSecondCoinAction(this))));
    
    this.coinPileC.addAction(
      Actions.sequence(
        Actions.moveTo(seat.getX(), seat.getY(), 0.9F),
        Actions.run(new HideThirdCoinAction(this))));
  }
  
  /**
   * Zero amounts and empty names are skipped, and name must not be null. A known name has winnings
   * added to its entry; a new name gets an unsettled entry. For example, adding 200 and then 50
   * for the same name leaves 250. total is not changed.
   */
  public final void addDebt(long winnings, String name) {
    if ((winnings == 0L) || (name.equals("")))
    {
      return;
    }
    
    if (!hasDebt(name))
    {
      this.debts.add(new Debt(name, winnings, false));
    }
    else
    {
      for (int i = 0; i < this.debts.size(); i++)
      {
        if (name.equals(this.debts.get(i).name))
        {
          this.debts.get(i).amount += winnings;
          return;
        }
      }
    }
  }
  
  
  /**
   * Unlike addDebt, this raises total by winnings even when name is empty. flag is used only when
   * a new entry is created.
   */
  public final void addDebtFlagged(long winnings, String name, boolean flag) {
    if (winnings == 0L) return;
    this.total += winnings;
    if (name.equals("")) return;
    
    if (!hasDebt(name))
    {
      this.debts.add(new Debt(name, winnings, flag));
    }
    else
    {
      for (int i = 0; i < this.debts.size(); i++)
      {
        if (name.equals(this.debts.get(i).name))
        {
          this.debts.get(i).amount += winnings;
          return;
        }
      }
    }
  }
  
  /**
   * Subtracts only when the first entry with this name holds at least amount: with 100 owed,
   * paying 40 leaves 60, while paying 150 changes nothing. Unknown names and zero amounts do
   * nothing.
   */
  public final void payDebt(String name, long amount) {
    if (amount == 0L) return;
    for (int i = 0; i < this.debts.size(); i++)
    {
      if (this.debts.get(i).name.equals(name))
      {
        if (this.debts.get(i).amount < amount) break;
        this.debts.get(i).amount -= amount; return;
      }
    }
  }
  
  /**
   * Linear search by exact name; name must not be null.
   */
  public final boolean hasDebt(String name)
  {
    boolean hasDebt = false;
    for (int i = 0; i < this.debts.size(); i++)
    {
      if (name.equals(this.debts.get(i).name))
      {
        hasDebt = true;
        break;
      }
    }
    return hasDebt;
  }
  
  
  /**
   * Entries at 0 or below are removed whatever their settled flag. After each removal, i is set to
   * -1 so the next i++ restarts the scan at index 0.
   */
  public final void removeSettledDebts()
  {
    for (int i = 0; i < this.debts.size(); i++) {
      if (this.debts.get(i).amount <= 0L) {
        this.debts.remove(i);
        i = -1;
      }
    }
  }
  
  /**
   * Clamps and displays the value exactly as setTotal does.
   */
  public final void setTotalDisplay(long total)
  {
    if (total <= 0L) total = 0L;
    this.total = total;
    this.background.setValue(total);
  }
 
}
