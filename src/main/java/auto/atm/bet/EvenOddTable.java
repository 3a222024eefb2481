/*
 * Runs the client side of a table with six betting slots. Slots 0 and 1 are the two side panels,
 * and slots 2 to 5 are the four chips of chipRow. The overridden handlers read server packets and
 * then update bet totals, spawn pooled Chip animations into one list per slot, and dim or hide the
 * action buttons. Each frame, draw moves the shaking board, the timer marker and every live chip.
 * A round result comes through onSeatNotified, which schedules runPrimary, runSecondary and
 * runTertiary half a second apart. act clears the panel totals and chip lists 8 seconds after
 * onRoomStateChanged starts its clock.
 */
package auto.atm.bet;

import auto.atm.GameConfig;
import auto.atm.actions.PlayerInfoView;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.component.Actions;
import auto.atm.component.Image;
import auto.atm.core.GameState;
import auto.atm.effect.DiceEffect;
import auto.atm.effect.DiceFlag;
import auto.atm.effect.DiceHide;
import auto.atm.effect.DiceReset;
import auto.atm.effect.DiceSettle;
import auto.atm.model.Skill;
import auto.atm.net.Packet;
import auto.atm.packet.PacketSender;
import auto.atm.scene.GameScreen;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.Toast2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Seats are found by player name through seatIndexOf, which falls back to seat 0, so an unknown
 * name always resolves to the local player's seat.
 */
public final class EvenOddTable extends GameTable {

   /**
    * Delay in seconds before onSeatNotified hides a seat's win effect; the lose effect uses a
    * fixed 2 seconds instead.
    */
   private static final float SLOT_HIGHLIGHT_DURATION = 2.25F;
   /**
    * One static pool shared by every table instance; addChip, copyChipsTo and onKickReceived all
    * obtain their chips from it.
    */
   public static Pool<Chip> chipPool = Pools.get(Chip.class);
   /**
    * One list per betting slot, numbered to match the slot values passed to addChip and
    * getChipTarget. draw updates and renders only chips that sit in one of these six lists.
    */
   ArrayList<Chip> chipsSlot0;
   ArrayList<Chip> chipsSlot1;
   ArrayList<Chip> chipsSlot2;
   ArrayList<Chip> chipsSlot3;
   ArrayList<Chip> chipsSlot4;
   ArrayList<Chip> chipsSlot5;
   /**
    * While true, act holds the timer marker at the board centre; onSeatChanged clears it so the
    * marker can rise off screen.
    */
   public boolean canBet;
   /**
    * Name of the current table owner, as set by onOwnerChanged. An empty string means chips fly to
    * and from the board centre; otherwise they use the owner's seat position.
    */
   public String selectedPlayer;
   boolean betPlaced;
   Image dealerImage;
   /**
    * Number of times the local player appears in onKickReceived packets. At 4 or more the rebet
    * button is dimmed. onRoomStateChanged, onTurnChanged and onDrawReceived reset it to 0.
    */
   int myRebetCount;
   public BetChipBase leftPanel;
   public BetPanel rightPanel;
   /**
    * Holds the first long of the last onPlayerWon packet.
    */
   long serverTime;
   /**
    * Seconds left on the countdown that act runs while timerRunning is true.
    */
   private float countdown;
   public BetChooser chooser;
   public ChipRow chipRow;
   private final int slotLimit = 4;
   /**
    * Upper bound on the repeat count of one chip group in onTimeout.
    */
   private final int cellLimit = 20;
   /**
    * Set when shaking starts in onTurnChanged and cleared by onSeatNotified and resetTable;
    * keyDown uses it to choose between leaving at once and registering a leave request.
    */
   boolean waitingResult = false;
   private boolean timerRunning = false;
   /**
    * Table-wide stake per slot from onPlayerLost, indexed by slot number 0 to 5.
    */
   private long[] totalsA = new long[6];
   /**
    * The named player's own stake per slot from the same packet, with the same indexing.
    */
   private long[] totalsB = new long[6];
   /**
    * History cell image for any nonzero result; chipTextureOff below marks a result of 0.
    */
   com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable chipTextureOn;
   com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable chipTextureOff;
   /**
    * Seconds since onRoomStateChanged; act resets the round once this passes 8.
    */
   private float elapsed = 0.0F;
   private boolean roundOver = true;
   /**
    * Scratch list reused by draw to collect finished chips, so no list is changed while it is
    * being walked by index.
    */
   private ArrayList<Chip> toRemove = new ArrayList<>();
   BetHistoryPanel historyPanel;
   Wheel wheel;
   /**
    * Nine slot markers placed from the static Slot coordinate tables.
    */
   Slot[] slots;
   /**
    * Batch used by draw for the board, the marker and the chips, between its own begin and end
    * calls.
    */
   private Batch batch;
   /**
    * Dice animation actor that onTurnChanged restarts for every shake.
    */
   private DiceEffect backHelper;
   LabeledButton clearButton;
   LabeledButton cancelOddButton;
   LabeledButton cancelEvenButton;
   LabeledButton rebetButton;
   LabeledButton repeatButton;
   LabeledButton cancelButton;
   Toast2 messageBar;

   /**
    * Builds and places every table widget relative to the static BetChooser table bounds. It also
    * replaces the inherited back button and adds the actors in a fixed order; actors added later
    * are drawn above earlier ones in a scene2d group.
    */
   public EvenOddTable(GameScreen ctx) {
      super(ctx);
      this.canBet = true;
      this.selectedPlayer = "";
      this.chipsSlot0 = new ArrayList<>();
      this.chipsSlot1 = new ArrayList<>();
      this.chipsSlot2 = new ArrayList<>();
      this.chipsSlot3 = new ArrayList<>();
      this.chipsSlot4 = new ArrayList<>();
      this.chipsSlot5 = new ArrayList<>();
      this.myRebetCount = 0;

      this.chipTextureOn = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().regionY);
      this.chipTextureOff = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().regionZ);
      this.batch = this.getBatch();
      this.historyPanel = new BetHistoryPanel();
      this.historyPanel.setPosition(10.0F, 0.0F);
      this.chooser = new BetChooser(this);
      this.chooser.setPosition((float) GameConfig.width - this.chooser.getWidth() - 10.0F, 45.0F);
      this.chipRow = new ChipRow(this);
      // Centres chipRow across the table width and places it 110 px above the table bottom.
      this.chipRow.setPosition(BetChooser.tableX() + BetChooser.tableWidth() / 2.0F - this.chipRow.getWidth() / 2.0F, BetChooser.tableY() + 110.0F);
      this.leftPanel = new BetDoubleAction(this, ctx);
      this.leftPanel.setPosition(BetChooser.tableX() + 170.0F, BetChooser.tableY() + 230.0F);
      this.rightPanel = new BetTypeOneAction(this, ctx);
      // The right panel is aligned by its right edge, 165 px in from the table's right side, while
      // the left panel is placed 170 px in from the left side.
      this.rightPanel.setPosition(BetChooser.tableX() + BetChooser.tableWidth() - 165.0F - this.rightPanel.getWidth(), BetChooser.tableY() + 230.0F);
      this.slots = new Slot[9];

      for (int i = 0; i < this.slots.length; ++i) {
         this.slots[i] = new Slot();
         this.slots[i].setPosition(Slot.positionX[i], Slot.positionY[i]);
      }

      this.wheel = new Wheel(this);
      Wheel wheel = this.wheel;
      // The board starts 6 px right of true centre. draw later shakes it within 10 px of centre
      // and leaves it at centre plus 5.
      float x = (float) (GameConfig.width / 2) - this.wheel.boardWidth / 2.0F + 6.0F;
      float y = 270.0F - this.wheel.boardHeight / 3.0F + 40.0F + (float) (GameConfig.offsetY / 4);
      wheel.originX = x;
      wheel.originY = y;
      // Centres the marker sprite on the board. draw and act treat this y value as the marker's
      // resting height.
      wheel.marker.setPosition(wheel.originX + wheel.boardWidth / 2.0F - wheel.marker.spriteWidth / 2.0F, wheel.originY + wheel.boardHeight / 2.0F - wheel.marker.spriteHeight / 2.0F);
      // Places the countdown view off screen at (-100, -100) so it is not seen at start-up.
      this.wheel.marker.countdownView.setPosition(-100.0F, -100.0F);
      this.rebetButton = new SendLeaveRequestAction(this, "btn_datx2");
      this.rebetButton.setPosition(480.0F, 3.0F);
      this.repeatButton = new SendRequestAAction(this, "btn_datlai");
      // Buttons are laid out left to right from x=480, each at the previous button's x plus its
      // width plus a 10 px gap, all sharing rebetButton's y of 3.
      this.repeatButton.setPosition(this.rebetButton.getX() + this.rebetButton.getWidth() + 10.0F, this.rebetButton.getY());
      this.cancelButton = new SendRequestBAction(this, "btn_huycuoc");
      this.cancelButton.setPosition(this.repeatButton.getX() + this.repeatButton.getWidth() + 10.0F, this.rebetButton.getY());
      this.clearButton = new SendRequestCAction(this, "btn_lamcai");
      this.clearButton.setPosition(this.cancelButton.getX() + this.cancelButton.getWidth() + 10.0F, this.rebetButton.getY());
      this.cancelEvenButton = new ShowBetTwoButton(this, "Hủy Chẵn", Assets.getInstance().labelButtonRegion, Assets.getInstance().fontAo, Color.WHITE);
      // The cancel-even button sits exactly over repeatButton and the cancel-odd button over
      // cancelButton. onOwnerChanged shows only one of each overlapping pair at a time.
      this.cancelEvenButton.setPosition(this.repeatButton.getX(), this.rebetButton.getY());
      this.cancelOddButton = new ShowBetOneButton(this, "Hủy Lẻ", Assets.getInstance().labelButtonRegion, Assets.getInstance().fontAo, Color.WHITE);
      this.cancelOddButton.setPosition(this.cancelButton.getX(), this.rebetButton.getY());
      // Removes any back button the base class already added before it is replaced, so two back
      // buttons are never on screen.
      if (super.backButton != null) {
         ctx.game.removeActor(super.backButton);
      }

      super.backButton = new LeaveSeatButton(this, "ic_back");
      // Gives the new back button the size of the settings button.
      super.backButton.setSize(super.settingsButton.getWidth(), super.settingsButton.getHeight());
      super.backButton.setPosition(10.0F, (float) GameConfig.height - super.backButton.getHeight() - 10.0F);
      this.addActor(super.backButton);
      this.addActor(this.historyPanel);
      this.addActor(this.chooser);
      this.addActor(this.chipRow);
      this.addActor(this.leftPanel);
      this.addActor(this.rightPanel);
      this.addActor(this.rebetButton);
      this.addActor(this.repeatButton);
      this.addActor(this.cancelButton);
      this.addActor(this.clearButton);
      this.addActor(this.cancelEvenButton);
      this.addActor(this.cancelOddButton);
      // The message bar is added after the buttons so it draws above them.
      this.messageBar = new Toast2();
      this.addActor(this.messageBar);
      super.chatButton.setVisible(false);
      // The dice effect is added last, so it draws on top of every other actor.
      this.backHelper = new DiceEffect(this.wheel);
      this.addActor(this.backHelper);

   }

   // Sends the chips of the losing side and of every other result slot to the bank position.
   void runPrimary(int side, int result) {
      // Side 0 sends the slot 1 chips away, and any other side sends the slot 0 chips away.
      if (side == 0) {
         this.moveChipsToTarget(this.chipsSlot1);
      } else {
         this.moveChipsToTarget(this.chipsSlot0);
      }

      // The result value keeps its own slot out of the move. For example, result 3 moves slots 2,
      // 4 and 5. Any value outside 2 to 5, such as the 0 used for no result, moves all four result
      // slots.
      switch (result) {
         case 2 -> {
            this.moveChipsToTarget(this.chipsSlot3);
            this.moveChipsToTarget(this.chipsSlot4);
            this.moveChipsToTarget(this.chipsSlot5);
         }
         case 3 -> {
            this.moveChipsToTarget(this.chipsSlot2);
            this.moveChipsToTarget(this.chipsSlot4);
            this.moveChipsToTarget(this.chipsSlot5);
         }
         case 4 -> {
            this.moveChipsToTarget(this.chipsSlot3);
            this.moveChipsToTarget(this.chipsSlot2);
            this.moveChipsToTarget(this.chipsSlot5);
         }
         case 5 -> {
            this.moveChipsToTarget(this.chipsSlot3);
            this.moveChipsToTarget(this.chipsSlot4);
            this.moveChipsToTarget(this.chipsSlot2);
         }
         default -> {
            this.moveChipsToTarget(this.chipsSlot2);
            this.moveChipsToTarget(this.chipsSlot3);
            this.moveChipsToTarget(this.chipsSlot4);
            this.moveChipsToTarget(this.chipsSlot5);
         }
      }
   }

   /**
    * Takes a pooled chip, starts it at startPos with the owner and value, and files it under
    * toSlot. Callers pass a random point from getChipTarget as the start. A slot outside 0 to 5
    * gets a shown chip that is stored in no list, so draw never updates or renders it.
    */
   private void addChip(PlayerInfoView player, Vector2 startPos, int toSlot, int amount) {
      Chip chip = chipPool.obtain();
      chip.init(player, startPos, toSlot, amount);
      chip.show();
      switch (toSlot) {
         case 0 -> this.chipsSlot0.add(chip);
         case 1 -> this.chipsSlot1.add(chip);
         case 2 -> this.chipsSlot2.add(chip);
         case 3 -> this.chipsSlot3.add(chip);
         case 4 -> this.chipsSlot4.add(chip);
         case 5 -> this.chipsSlot5.add(chip);
      }

   }

   /**
    * Only the destination of each chip changes; the chips stay in the list. The destination is the
    * board centre when there is no owner, or the owner seat's position. seatIndexOf gives seat 0
    * if the owner's name is not seated.
    */
   private void moveChipsToTarget(ArrayList<Chip> list) {
      if (this.selectedPlayer.equals("")) {
         for (int i = 0; i < list.size(); ++i) {
            list.get(i).setTarget(new Vector2(this.wheel.originX + this.wheel.boardWidth / 2.0F, this.wheel.originY + this.wheel.boardHeight / 2.0F));
         }
      } else {
         for (int i = 0; i < list.size(); ++i) {
            list.get(i).setTarget(new Vector2(super.seats[this.seatIndexOf(this.selectedPlayer)].getX(), super.seats[this.seatIndexOf(this.selectedPlayer)].getY()));
         }
      }
   }

   /**
    * The size is read before the loop, so chips appended inside it are not copied again. A list of
    * 3 chips grows to 6, with each copy flying from the bank point to a random spot in toSlot. The
    * copy keeps the source chip's owner and value.
    */
   private void copyChipsTo(ArrayList<Chip> list, int toSlot) {
      int size = list.size();

      for (int i = 0; i < size; ++i) {
         Chip chip;
         if (this.selectedPlayer.equals("")) {
            chip = chipPool.obtain();
            chip.init(list.get(i).owner, new Vector2(0.0F, 0.0F), toSlot, list.get(i).value);
            // The copy is first placed at (0, 0) by init and then sent from the board centre to
            // the slot.
            chip.moveTo(new Vector2(this.wheel.originX + this.wheel.boardWidth / 2.0F, this.wheel.originY + this.wheel.boardHeight / 2.0F), this.getChipTarget(toSlot));
            list.add(chip);
         } else {
            chip = chipPool.obtain();
            chip.init(list.get(i).owner, new Vector2(0.0F, 0.0F), toSlot, list.get(i).value);
            chip.moveTo(new Vector2(super.seats[this.seatIndexOf(this.selectedPlayer)].getX(), super.seats[this.seatIndexOf(this.selectedPlayer)].getY()), this.getChipTarget(toSlot));
            list.add(chip);
         }
      }

   }

   /**
    * Dims each button whose flag is false. Arguments follow the order cancel-even, cancel-odd,
    * rebet, repeat, cancel, clear; for example, onRoomStateChanged passes only clear as true.
    */
   private void setButtonsEnabled(boolean cancelEven, boolean cancelOdd, boolean rebet, boolean repeat, boolean cancel, boolean clear) {
      this.clearButton.setDimmed(!clear);
      this.rebetButton.setDimmed(!rebet);
      this.repeatButton.setDimmed(!repeat);
      this.cancelButton.setDimmed(!cancel);
      this.cancelEvenButton.setDimmed(!cancelEven);
      this.cancelOddButton.setDimmed(!cancelOdd);
   }

   // Adds chips flying from the bank position to the winning side and the winning result slot.
   void runSecondary(int side, int result) {
      // Side 0 doubles the slot 0 list and any other side doubles the slot 1 list. The side value
      // itself is the destination slot passed to getChipTarget.
      if (side == 0) {
         this.copyChipsTo(this.chipsSlot0, side);
      } else {
         this.copyChipsTo(this.chipsSlot1, side);
      }

      // Results outside 2 to 5 add no chips to the result slots.
      switch (result) {
         case 2 -> this.copyChipsTo(this.chipsSlot2, result);
         case 3 -> this.copyChipsTo(this.chipsSlot3, result);
         case 4 -> this.copyChipsTo(this.chipsSlot4, result);
         case 5 -> this.copyChipsTo(this.chipsSlot5, result);
      }
   }

   /**
    * Shows or hides each button, with the same argument order as setButtonsEnabled.
    */
   private void setButtonsVisible(boolean cancelEven, boolean cancelOdd, boolean rebet, boolean repeat, boolean cancel, boolean clear) {
      this.cancelEvenButton.setVisible(cancelEven);
      this.cancelOddButton.setVisible(cancelOdd);
      this.rebetButton.setVisible(rebet);
      this.repeatButton.setVisible(repeat);
      this.cancelButton.setVisible(cancel);
      this.clearButton.setVisible(clear);
   }

   // Removes the chips of the winning side and of the winning result slot.
   void runTertiary(int side, int result) {
      // Calls remove on each chip but leaves it in its list; the lists are emptied later by
      // resetRound or by draw dropping finished chips.
      if (side == 0) {
         for (int i = 0; i < this.chipsSlot0.size(); ++i) {
            this.chipsSlot0.get(i).remove();
         }
      } else {
         for (int i = 0; i < this.chipsSlot1.size(); ++i) {
            this.chipsSlot1.get(i).remove();
         }
      }

      switch (result) {
         case 2 -> {
            for (int i = 0; i < this.chipsSlot2.size(); ++i) {
               this.chipsSlot2.get(i).remove();
            }
         }
         case 3 -> {
            for (int i = 0; i < this.chipsSlot3.size(); ++i) {
               this.chipsSlot3.get(i).remove();
            }
         }
         case 4 -> {
            for (int i = 0; i < this.chipsSlot4.size(); ++i) {
               this.chipsSlot4.get(i).remove();
            }
         }
         case 5 -> {
            for (int i = 0; i < this.chipsSlot5.size(); ++i) {
               this.chipsSlot5.get(i).remove();
            }
         }
      }
   }

   /**
    * Side 0 makes the left panel glow and side 1 shows the right panel's spinner. Any other value,
    * such as the 2 passed by resetRound, turns both off.
    */
   private void highlightPanel(int side) {
      switch (side) {
         case 0 -> {
            this.leftPanel.setGlow(true);
            this.rightPanel.setSpinnerVisible(false);
         }
         case 1 -> {
            this.leftPanel.setGlow(false);
            this.rightPanel.setSpinnerVisible(true);
         }
         default -> {
            this.leftPanel.setGlow(false);
            this.rightPanel.setSpinnerVisible(false);
         }
      }

   }

   /**
    * Maps result slots 2 to 5 onto chipRow chip indexes 1 to 4. Every other value selects index 0,
    * which resetRound uses to clear the highlight.
    */
   private void setResultIndex(int index) {
      switch (index) {
         case 2 -> this.chipRow.setActiveChip(1);
         case 3 -> this.chipRow.setActiveChip(2);
         case 4 -> this.chipRow.setActiveChip(3);
         case 5 -> this.chipRow.setActiveChip(4);
         default -> this.chipRow.setActiveChip(0);
      }

   }

   /**
    * Picks a random point inside the target area of a slot, inset from its edges so the chip
    * sprite stays inside. For example, a left panel at x=300 that is 200 px wide gives x between
    * 320 and 460. The chipRow chips use local coordinates, so chipRow's own position is added. Any
    * slot outside 0 to 5 returns null.
    */
   private Vector2 getChipTarget(int slot) {
      if (slot == 0) return new Vector2(MathUtils.random(this.leftPanel.getX() + 20.0F, this.leftPanel.getX() + this.leftPanel.getWidth() - 40.0F), MathUtils.random(this.leftPanel.getY() + 40.0F, this.leftPanel.getY() + this.leftPanel.getHeight() - 70.0F));
      if (slot == 1) return new Vector2(MathUtils.random(this.rightPanel.getX() + 20.0F, this.rightPanel.getX() + this.rightPanel.getWidth() - 45.0F), MathUtils.random(this.rightPanel.getY() + 40.0F, this.rightPanel.getY() + this.rightPanel.getHeight() - 70.0F));
      if (slot == 2) return new Vector2(MathUtils.random(this.chipRow.getX() + this.chipRow.chipOne.getX() + 30.0F, this.chipRow.getX() + this.chipRow.chipOne.getX() + this.chipRow.chipOne.getWidth() - 40.0F), MathUtils.random(this.chipRow.getY() + this.chipRow.chipOne.getY() + 30.0F, this.chipRow.getY() + this.chipRow.chipOne.getY() + this.chipRow.chipOne.getHeight() - 55.0F));
      if (slot == 3) return new Vector2(MathUtils.random(this.chipRow.getX() + this.chipRow.chipTwo.getX() + 30.0F, this.chipRow.getX() + this.chipRow.chipTwo.getX() + this.chipRow.chipTwo.getWidth() - 40.0F), MathUtils.random(this.chipRow.getY() + this.chipRow.chipTwo.getY() + 30.0F, this.chipRow.getY() + this.chipRow.chipTwo.getY() + this.chipRow.chipTwo.getHeight() - 55.0F));
      if (slot == 4) return new Vector2(MathUtils.random(this.chipRow.getX() + this.chipRow.chipThree.getX() + 30.0F, this.chipRow.getX() + this.chipRow.chipThree.getX() + this.chipRow.chipThree.getWidth() - 40.0F), MathUtils.random(this.chipRow.getY() + this.chipRow.chipThree.getY() + 30.0F, this.chipRow.getY() + this.chipRow.chipThree.getY() + this.chipRow.chipThree.getHeight() - 55.0F));
      if (slot == 5) return new Vector2(MathUtils.random(this.chipRow.getX() + this.chipRow.chipFour.getX() + 30.0F, this.chipRow.getX() + this.chipRow.chipFour.getX() + this.chipRow.chipFour.getWidth() - 40.0F), MathUtils.random(this.chipRow.getY() + this.chipRow.chipFour.getY() + 30.0F, this.chipRow.getY() + this.chipRow.chipFour.getY() + this.chipRow.chipFour.getHeight() - 55.0F));
      return null;
   }

   /**
    * The playing flags are reset together with visibility, because onSeatNotified sets them to true
    * for winners and losers.
    */
   private void resetRound() {
      // Hides the result spinner and both result effects on every seat.
      for (int i = 0; i < super.seats.length; ++i) {
         super.seats[i].spinner.setVisible(false);
         super.seats[i].winEffect.setVisible(false);
         super.seats[i].loseEffect.setVisible(false);
         super.seats[i].winEffect.playing = false;
         super.seats[i].loseEffect.playing = false;
      }

      // Emptying the lists stops draw from updating and rendering these chips; the chips are not
      // returned to chipPool here.
      this.chipsSlot0.clear();
      this.chipsSlot1.clear();
      this.chipsSlot2.clear();
      this.chipsSlot3.clear();
      this.chipsSlot4.clear();
      this.chipsSlot5.clear();
      // Clears the result chip highlight and both side panel highlights together with the chips.
      this.setResultIndex(0);
      this.highlightPanel(2);
   }

   /**
    * Starts the waiting phase. station becomes the marker countdown, and hit makes draw drop the
    * marker back onto the board. Clearing roundOver starts the 8-second clock in act. Only the
    * clear button is left enabled.
    */
   @Override
   public final void onRoomStateChanged(byte station) {
      this.messageBar.show("Chờ bắt đầu ván mới", 5);
      this.wheel.marker.startCountdown(station);
      this.wheel.marker.countdownView.setVisible(false);
      this.wheel.hit = true;
      this.roundOver = false;
      this.elapsed = 0.0F;
      this.betPlaced = false;
      this.setButtonsEnabled(false, false, false, false, false, true);
      this.myRebetCount = 0;
   }

   /**
    * Starts the shaking phase. seat is used as the duration in seconds for both the board shake
    * and the dice animation. The previous round's chips and highlights are cleared first through
    * resetRound.
    */
   @Override
   public final void onTurnChanged(int seat) {
      super.onTurnChanged(seat);
      this.resetRound();
      this.canBet = true;
      this.waitingResult = true;
      this.messageBar.show("Nhà cái bắt đầu xóc", 5);
      this.wheel.marker.startCountdown(0);
      this.wheel.startSpin(seat);
      this.clearButton.setDimmed(true);
      this.myRebetCount = 0;
      DiceEffect effect = this.backHelper;
      float duration = (float) seat;
      effect.resetDice();
      effect.setVisible(true);
      effect.diceState.active = false;
      // Clearing the old actions and resetting position and scale means a second call restarts the
      // sequence instead of stacking a new one on top.
      effect.diceImage.clearActions();
      effect.diceImage.setPosition(effect.startX, effect.startY);
      effect.diceImage.setScale(1.0F);
      // The sequence, with duration d=5, runs as follows. It scales up to 1.2 and rises by hiddenY
      // over 1 s, then runs DiceSettle and waits 3 s. Next it runs DiceReset and returns to full
      // size and the start point over 1 s. Last it runs DiceFlag, waits 1 s and runs DiceHide.
      effect.diceImage.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(1.2F, 1.2F, duration / 5.0F), Actions.moveTo(effect.startX, effect.startY + effect.hiddenY, duration / 5.0F)), new DiceSettle(effect, duration), Actions.delay(3.0F * duration / 5.0F), new DiceReset(effect), Actions.parallel(Actions.scaleTo(1.0F, 1.0F, duration / 5.0F), Actions.moveTo(effect.startX, effect.startY, duration / 5.0F)), new DiceFlag(effect), Actions.delay(duration / 5.0F), new DiceHide(effect)));
   }

   /**
    * Rotates the server seat number in player.level so the local seat maps to index 0. With level
    * 2 and localSeat 5, the index is -3 and wraps to 6. A single +9 only suffices while both
    * values lie in 0 to 8. Nothing happens before onShow has created the seats.
    */
   @Override
   public final void placePlayer(Skill player, int localSeat) {
      if (super.seats != null) {
         int index = player.level - localSeat;
         if (index < 0) {
            index += 9;
         }

         super.seats[index].applyPlayerInfo(player);
      }

   }

   @Override
   public final void onBetPlaced(String playerName, byte slot, long newGold, int amount) {
      GameState.getInstance().onUserAction();

      for (int i = 0; i < super.seats.length; ++i) {
         if (super.seats[i].getName().equals(playerName)) {
            this.addChip((PlayerInfoView) super.seats[i], this.getChipTarget(slot), slot, amount);
         }
      }

      switch (slot) {
         case 0 -> {
            leftPanel.topAmount += newGold;
            leftPanel.topLabel.setText("" + GameState.formatShort(leftPanel.topAmount));
            // Only the local player's own bets go into the second total of the panel or chip.
            if (GameState.getInstance().statistics.name.equals(playerName)) {
               leftPanel.bottomAmount += newGold;
               leftPanel.bottomLabel.setText("" + GameState.formatShort(leftPanel.bottomAmount));
            }
         }
         case 1 -> {
            rightPanel.blueTotal += newGold;
            rightPanel.blueLabel.setText("" + GameState.formatShort(rightPanel.blueTotal));
            if (GameState.getInstance().statistics.name.equals(playerName)) {
               rightPanel.redTotal += newGold;
               rightPanel.redLabel.setText("" + GameState.formatShort(rightPanel.redTotal));
            }
         }
         case 2 -> {
            this.chipRow.chipOne.addStake(newGold);
            if (GameState.getInstance().statistics.name.equals(playerName)) {
               this.chipRow.chipOne.addPayout(newGold);
            }
         }
         case 3 -> {
            this.chipRow.chipTwo.addStake(newGold);
            if (GameState.getInstance().statistics.name.equals(playerName)) {
               this.chipRow.chipTwo.addPayout(newGold);
            }
         }
         case 4 -> {
            this.chipRow.chipThree.addStake(newGold);
            if (GameState.getInstance().statistics.name.equals(playerName)) {
               this.chipRow.chipThree.addPayout(newGold);
            }
         }
         case 5 -> {
            this.chipRow.chipFour.addStake(newGold);
            if (GameState.getInstance().statistics.name.equals(playerName)) {
               this.chipRow.chipFour.addPayout(newGold);
            }
         }
      }

   }

   @Override
   public final void act() {
      super.act();
   }

   @Override
   public final void act(float delta) {
      super.act(delta);
      // While betting is allowed, the marker may not sit above its resting height on the board.
      if (this.canBet && this.wheel.marker.posY > this.wheel.originY + this.wheel.boardHeight / 2.0F - this.wheel.marker.spriteHeight / 2.0F) {
         this.wheel.marker.posY = this.wheel.originY + this.wheel.boardHeight / 2.0F - this.wheel.marker.spriteHeight / 2.0F;
      }

      if (!this.roundOver) {
         this.elapsed += delta;
      }

      // Eight seconds after onRoomStateChanged, every panel and chip total is zeroed and the table
      // reset. Setting roundOver stops the clock until the next onRoomStateChanged.
      if (this.elapsed > 8.0F) {
         this.leftPanel.resetAmounts();
         this.rightPanel.resetTotals();
         this.chipRow.chipOne.resetTotals();
         this.chipRow.chipTwo.resetTotals();
         this.chipRow.chipThree.resetTotals();
         this.chipRow.chipFour.resetTotals();
         this.resetRound();
         this.roundOver = true;
         this.elapsed = 0.0F;
      }

      if (this.timerRunning) {
         // Counts down with the frame time from Gdx.graphics instead of the delta argument. At
         // zero or below it resets the marker countdown to 0, stops the timer and shows a message.
         this.countdown -= com.badlogic.gdx.Gdx.graphics.getDeltaTime();
         if (this.countdown <= 0.0F) {
            this.wheel.marker.startCountdown(0);
            this.timerRunning = false;
            this.messageBar.show("Mở Bát", 5);
         }
      }

   }

   @Override
   public final void onRoundChanged(int seat) {
      super.onRoundChanged(seat);
      this.betPlaced = true;
      this.canBet = true;
      this.messageBar.show("Đặt cược", 5);
      this.wheel.marker.startCountdown(seat);
      this.setButtonsEnabled(false, false, true, true, true, false);
      if (this.selectedPlayer.equals("")) {
         this.timerRunning = true;
         this.countdown = (float) seat;
      }

   }

   @Override
   public final void updateSeatGold(Packet coins) {
      try {
         byte count = coins.input.readByte();
         for (int i = 0; i < count; ++i) {
            String playerName = coins.input.readUTF();
            long newGold = coins.input.readLong();
            long delta = coins.input.readLong();
            boolean ready = coins.input.readBoolean();
            int localSeat = this.seatIndexOf(playerName);
            super.seats[localSeat].showDelta(delta);
            // A seat whose flag is false has its bubble laid out again.
            if (!ready) {
               this.layoutSeatBubble(super.seats[localSeat]);
            }

            // Seat 0 is the local player, so this entry's gold value becomes the local gold.
            if (localSeat == 0) {
               GameState.getInstance().statistics.gold = newGold;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onOwnerChanged(String newOwner) {
      super.onOwnerChanged(newOwner);
      this.selectedPlayer = newOwner;

      for (int i = 0; i < super.seats.length; ++i) {
         super.seats[i].setHideVisible(false);
      }

      if (!newOwner.equals("")) {
         this.dealerImage.setVisible(false);
         this.clearButton.setVisible(false);
         if (GameState.getInstance().statistics.name.equals(newOwner)) {
            this.setButtonsVisible(true, true, false, false, false, true);
            this.clearButton.setImageByName("btn_huycai");
         } else {
            this.setButtonsVisible(false, false, true, true, true, false);
         }

         // A remote owner's seat moves to position slot 9, while a local owner stays at slot 0 and
         // the dealer image returns. Every other seat goes back to its own seatIndex.
         for (int i = 0; i < super.seats.length; ++i) {
            if (super.seats[i].getName().equals(newOwner)) {
               super.seats[i].setHideVisible(true);
               if (i != 0) {
                  super.seats[i].placeAtSlot(9);
               } else {
                  super.seats[i].placeAtSlot(0);
                  this.dealerImage.setVisible(true);
               }
            } else {
               super.seats[i].placeAtSlot(super.seats[i].seatIndex);
               super.seats[i].setHideVisible(false);
            }
         }
      } else {
         this.setButtonsVisible(false, false, true, true, true, true);
         this.clearButton.setImageByName("btn_lamcai");
         this.dealerImage.setVisible(true);

         for (int i = 0; i < super.seats.length; ++i) {
            super.seats[i].placeAtSlot(super.seats[i].seatIndex);
            super.seats[i].setHideVisible(false);
         }
      }

   }

   @Override
   public final int seatIndexOf(String playerName) {
      for (int i = 0; i < this.seatCount; ++i) {
         if (super.seats[i].getName().length() > 0 && super.seats[i].getName().equals(playerName)) {
            return i;
         }
      }

      return 0;
   }

   @Override
   public final void layoutSeats() {
      for (int i = 0; i < super.seats.length; ++i) {
         if (i != 0) {
            super.seatPositions[i] = new Vector2(Slot.positionX[i] + GameConfig.offsetX, Slot.positionY[i] + GameConfig.offsetY / 3);
         } else {
            super.seatPositions[i] = new Vector2(Slot.positionX[i], Slot.positionY[i]);
         }
      }

   }

   @Override
   public final void onSeatChanged(int result) {
      super.onSeatChanged(result);
      this.betPlaced = false;
      this.canBet = false;
      this.wheel.marker.countdownView.start(0);
      this.wheel.lit = true;
      Wheel w = this.wheel;
      w.result = result;
      w.resetSpawns();

      // With result 3, tokens 0 to 2 get hitRegion and token 3 the plain region; any result of 4
      // or more marks all four.
      for (int i = 0; i < 4; i++) {
         if (i < w.result) w.tokens[i].region = w.hitRegion;
         else w.tokens[i].region = w.tokenRegion;
      }

      // The 24 cases cover every ordering of spawn points A to D, so the marked tokens land on a
      // random permutation of the four positions.
      switch (MathUtils.random(1, 24)) {
         case 1:
            w.tokens[0].place(w.spawnA.x, w.spawnA.y);
            w.tokens[1].place(w.spawnB.x, w.spawnB.y);
            w.tokens[2].place(w.spawnC.x, w.spawnC.y);
            w.tokens[3].place(w.spawnD.x, w.spawnD.y);
            break;
         case 2:
            w.tokens[0].place(w.spawnA.x, w.spawnA.y);
            w.tokens[1].place(w.spawnB.x, w.spawnB.y);
            w.tokens[2].place(w.spawnD.x, w.spawnD.y);
            w.tokens[3].place(w.spawnC.x, w.spawnC.y);
            break;
         case 3:
            w.tokens[0].place(w.spawnA.x, w.spawnA.y);
            w.tokens[1].place(w.spawnC.x, w.spawnC.y);
            w.tokens[2].place(w.spawnB.x, w.spawnB.y);
            w.tokens[3].place(w.spawnD.x, w.spawnD.y);
            break;
         case 4:
            w.tokens[0].place(w.spawnA.x, w.spawnA.y);
            w.tokens[1].place(w.spawnC.x, w.spawnC.y);
            w.tokens[2].place(w.spawnD.x, w.spawnD.y);
            w.tokens[3].place(w.spawnB.x, w.spawnB.y);
            break;
         case 5:
            w.tokens[0].place(w.spawnA.x, w.spawnA.y);
            w.tokens[1].place(w.spawnD.x, w.spawnD.y);
            w.tokens[2].place(w.spawnB.x, w.spawnB.y);
            w.tokens[3].place(w.spawnC.x, w.spawnC.y);
            break;
         case 6:
            w.tokens[0].place(w.spawnA.x, w.spawnA.y);
            w.tokens[1].place(w.spawnD.x, w.spawnD.y);
            w.tokens[2].place(w.spawnC.x, w.spawnC.y);
            w.tokens[3].place(w.spawnB.x, w.spawnB.y);
            break;
         case 7:
            w.tokens[0].place(w.spawnB.x, w.spawnB.y);
            w.tokens[1].place(w.spawnA.x, w.spawnA.y);
            w.tokens[2].place(w.spawnC.x, w.spawnC.y);
            w.tokens[3].place(w.spawnD.x, w.spawnD.y);
            break;
         case 8:
            w.tokens[0].place(w.spawnB.x, w.spawnB.y);
            w.tokens[1].place(w.spawnA.x, w.spawnA.y);
            w.tokens[2].place(w.spawnD.x, w.spawnD.y);
            w.tokens[3].place(w.spawnC.x, w.spawnC.y);
            break;
         case 9:
            w.tokens[0].place(w.spawnB.x, w.spawnB.y);
            w.tokens[1].place(w.spawnC.x, w.spawnC.y);
            w.tokens[2].place(w.spawnA.x, w.spawnA.y);
            w.tokens[3].place(w.spawnD.x, w.spawnD.y);
            break;
         case 10:
            w.tokens[0].place(w.spawnB.x, w.spawnB.y);
            w.tokens[1].place(w.spawnC.x, w.spawnC.y);
            w.tokens[2].place(w.spawnD.x, w.spawnD.y);
            w.tokens[3].place(w.spawnA.x, w.spawnA.y);
            break;
         case 11:
            w.tokens[0].place(w.spawnB.x, w.spawnB.y);
            w.tokens[1].place(w.spawnD.x, w.spawnD.y);
            w.tokens[2].place(w.spawnC.x, w.spawnC.y);
            w.tokens[3].place(w.spawnA.x, w.spawnA.y);
            break;
         case 12:
            w.tokens[0].place(w.spawnB.x, w.spawnB.y);
            w.tokens[1].place(w.spawnD.x, w.spawnD.y);
            w.tokens[2].place(w.spawnA.x, w.spawnA.y);
            w.tokens[3].place(w.spawnC.x, w.spawnC.y);
            break;
         case 13:
            w.tokens[0].place(w.spawnC.x, w.spawnC.y);
            w.tokens[1].place(w.spawnA.x, w.spawnA.y);
            w.tokens[2].place(w.spawnB.x, w.spawnB.y);
            w.tokens[3].place(w.spawnD.x, w.spawnD.y);
            break;
         case 14:
            w.tokens[0].place(w.spawnC.x, w.spawnC.y);
            w.tokens[1].place(w.spawnA.x, w.spawnA.y);
            w.tokens[2].place(w.spawnD.x, w.spawnD.y);
            w.tokens[3].place(w.spawnB.x, w.spawnB.y);
            break;
         case 15:
            w.tokens[0].place(w.spawnC.x, w.spawnC.y);
            w.tokens[1].place(w.spawnB.x, w.spawnB.y);
            w.tokens[2].place(w.spawnD.x, w.spawnD.y);
            w.tokens[3].place(w.spawnA.x, w.spawnA.y);
            break;
         case 16:
            w.tokens[0].place(w.spawnC.x, w.spawnC.y);
            w.tokens[1].place(w.spawnB.x, w.spawnB.y);
            w.tokens[2].place(w.spawnA.x, w.spawnA.y);
            w.tokens[3].place(w.spawnD.x, w.spawnD.y);
            break;
         case 17:
            w.tokens[0].place(w.spawnC.x, w.spawnC.y);
            w.tokens[1].place(w.spawnD.x, w.spawnD.y);
            w.tokens[2].place(w.spawnA.x, w.spawnA.y);
            w.tokens[3].place(w.spawnB.x, w.spawnB.y);
            break;
         case 18:
            w.tokens[0].place(w.spawnC.x, w.spawnC.y);
            w.tokens[1].place(w.spawnD.x, w.spawnD.y);
            w.tokens[2].place(w.spawnB.x, w.spawnB.y);
            w.tokens[3].place(w.spawnA.x, w.spawnA.y);
            break;
         case 19:
            w.tokens[0].place(w.spawnD.x, w.spawnD.y);
            w.tokens[1].place(w.spawnA.x, w.spawnA.y);
            w.tokens[2].place(w.spawnB.x, w.spawnB.y);
            w.tokens[3].place(w.spawnC.x, w.spawnC.y);
            break;
         case 20:
            w.tokens[0].place(w.spawnD.x, w.spawnD.y);
            w.tokens[1].place(w.spawnA.x, w.spawnA.y);
            w.tokens[2].place(w.spawnC.x, w.spawnC.y);
            w.tokens[3].place(w.spawnB.x, w.spawnB.y);
            break;
         case 21:
            w.tokens[0].place(w.spawnD.x, w.spawnD.y);
            w.tokens[1].place(w.spawnB.x, w.spawnB.y);
            w.tokens[2].place(w.spawnA.x, w.spawnA.y);
            w.tokens[3].place(w.spawnC.x, w.spawnC.y);
            break;
         case 22:
            w.tokens[0].place(w.spawnD.x, w.spawnD.y);
            w.tokens[1].place(w.spawnB.x, w.spawnB.y);
            w.tokens[2].place(w.spawnC.x, w.spawnC.y);
            w.tokens[3].place(w.spawnA.x, w.spawnA.y);
            break;
         case 23:
            w.tokens[0].place(w.spawnD.x, w.spawnD.y);
            w.tokens[1].place(w.spawnC.x, w.spawnC.y);
            w.tokens[2].place(w.spawnA.x, w.spawnA.y);
            w.tokens[3].place(w.spawnB.x, w.spawnB.y);
            break;
         case 24:
            w.tokens[0].place(w.spawnD.x, w.spawnD.y);
            w.tokens[1].place(w.spawnC.x, w.spawnC.y);
            w.tokens[2].place(w.spawnB.x, w.spawnB.y);
            w.tokens[3].place(w.spawnA.x, w.spawnA.y);
            break;
      }

      this.setButtonsEnabled(false, false, false, false, false, false);
   }

   @Override
   public final void onSeatNotified(Packet data) {
      try {
         this.waitingResult = false;
         byte panel    = data.input.readByte();
         byte resultId = data.input.readByte();
         this.highlightPanel(panel);
         this.setResultIndex(resultId);

         byte winnerCount = data.input.readByte();
         for (int i = 0; i < winnerCount; ++i) {
            String winnerName = data.input.readUTF();
            long winAmount = data.input.readLong();
            if (winAmount > 0L) {
               super.seats[this.seatIndexOf(winnerName)].spinner.setVisible(true);
               super.seats[this.seatIndexOf(winnerName)].winEffect.setVisible(true);
               super.seats[this.seatIndexOf(winnerName)].winEffect.playing = true;
               super.seats[this.seatIndexOf(winnerName)].loseEffect.setVisible(false);
               GameState.getInstance().notifyWin();
            } else if (winAmount < 0L) {
               GameState.getInstance().onResult();
               super.seats[this.seatIndexOf(winnerName)].spinner.setVisible(false);
               super.seats[this.seatIndexOf(winnerName)].winEffect.setVisible(false);
               super.seats[this.seatIndexOf(winnerName)].loseEffect.setVisible(true);
               super.seats[this.seatIndexOf(winnerName)].loseEffect.playing = true;
            }

            // The win effect is hidden after 2.25 s and the lose effect after 2 s.
            super.seats[this.seatIndexOf(winnerName)].winEffect.addAction(Actions.sequence(Actions.delay(SLOT_HIGHLIGHT_DURATION), new HideCellAction(this, winnerName)));
            super.seats[this.seatIndexOf(winnerName)].loseEffect.addAction(Actions.sequence(Actions.delay(2.0F), Actions.run(new HideSecondCellTask(this, winnerName))));
            this.updateSeatTimer(super.seats[this.seatIndexOf(winnerName)], winAmount);
         }

         // The chip steps run at 0.5, 1.0 and 1.5 s. The losing chips are sent away first, then
         // the winning lists are doubled from the bank, and only then are the winners removed.
         // Swapping the last two steps would copy chips that are already removed.
         this.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new RunPrimaryTask(this, panel, resultId)), Actions.delay(0.5F), Actions.run(new RunSecondaryTask(this, panel, resultId)), Actions.delay(0.5F), Actions.run(new RunTertiaryTask(this, panel, resultId))));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void resetTable() {
      super.resetTable();
      this.resetRound();
      this.waitingResult = false;
   }

   @Override
   public final void highlightOwner(String owner) {
      this.onOwnerChanged(owner);
   }

   @Override
   public final void dispose() {
      super.dispose();
   }

   @Override
   public final void draw() {
      super.draw();
      Wheel wheel = this.wheel;
      float delta = com.badlogic.gdx.Gdx.graphics.getDeltaTime();
      // While spinning, originX moves at 400 px/s between 10 px left and 10 px right of centre.
      // The settled flag sets the direction: it turns true past the right bound and false past the
      // left one.
      if (wheel.spinning) {
         wheel.spinTime += delta;
         if (!wheel.settled) {
            wheel.originX += 400.0F * delta;
         }

         if (wheel.originX > (float) (GameConfig.width / 2) - wheel.boardWidth / 2.0F + 10.0F) {
            wheel.settled = true;
         }

         if (wheel.settled) {
            wheel.originX -= 400.0F * delta;
         }

         if (wheel.originX < (float) (GameConfig.width / 2) - wheel.boardWidth / 2.0F - 10.0F) {
            wheel.settled = false;
         }

         // Once spinTime exceeds spinTarget, shaking stops and the board is left 5 px right of
         // centre.
         if (wheel.spinTime > wheel.spinTarget) {
            wheel.spinning = false;
            wheel.spinTime = 0.0F;
            wheel.originX = (float) (GameConfig.width / 2) - wheel.boardWidth / 2.0F + 5.0F;
         }
      }

      // The marker always follows the board horizontally, 1 px right of the board's centre.
      wheel.marker.posX = wheel.originX + wheel.boardWidth / 2.0F - wheel.marker.spriteWidth / 2.0F + 1.0F;
      // Drops the marker at 400 px/s until it reaches its resting height. There it stops and
      // places all four tokens at the board's half width and half height.
      if (wheel.hit) {
         wheel.marker.posY -= 400.0F * delta;
         if (wheel.marker.posY < wheel.originY + wheel.boardHeight / 2.0F - wheel.marker.spriteHeight / 2.0F) {
            wheel.marker.posY = wheel.originY + wheel.boardHeight / 2.0F - wheel.marker.spriteHeight / 2.0F;
            wheel.hit = false;

            for (int i = 0; i < 4; ++i) {
               wheel.tokens[i].place(wheel.boardWidth / 2.0F, wheel.boardHeight / 2.0F);
            }
         }
      }

      // Raises the marker at 400 px/s until it is 10 px above the screen height, then stops.
      if (wheel.lit) {
         TimerMarker marker = wheel.marker;
         marker.posY = delta * 400.0F + marker.posY;
         if (wheel.marker.posY > (float) GameConfig.height + 10) {
            wheel.marker.posY = (float) GameConfig.height + 10;
            wheel.lit = false;
         }
      }

      this.batch.begin();
      Wheel board = this.wheel;
      Batch spriteBatch = this.batch;
      if (board.active) {
         spriteBatch.draw(board.boardRegion, board.originX, board.originY);
         board.tokens[0].draw(spriteBatch);
         board.tokens[1].draw(spriteBatch);
         board.tokens[2].draw(spriteBatch);
         board.tokens[3].draw(spriteBatch);
         TimerMarker marker = board.marker;
         // The remaining count is zero-padded below 10, so 7 seconds left shows as "07".
         if (marker.countdown - (int) marker.countdownView.elapsed >= 10) {
            marker.text = "" + (marker.countdown - (int) marker.countdownView.elapsed);
         } else {
            marker.text = "0" + (marker.countdown - (int) marker.countdownView.elapsed);
         }

         if (marker.ready) {
            spriteBatch.draw(marker.batRegion, marker.posX, marker.posY);
            if (marker.counting) {
               BitmapFont font = marker.font;
               String text = marker.text;
               float textX = marker.posX + marker.spriteWidth / 2.0F - 18.0F;
               float posY = marker.posY;
               // The text is drawn only when the marker is ready and counting, about 18 px left of
               // the sprite's centre and 15 px above its middle.
               font.draw(spriteBatch, text, textX, marker.spriteHeight / 2.0F + posY + 15.0F);
            }
         }
      }

      int i;
      // Finished chips are only collected here and removed after the loop, because removing them
      // by index would skip the next chip. Every other chip is advanced by the frame time and
      // drawn. The same pattern repeats for each of the six lists.
      for (i = 0; i < this.chipsSlot0.size(); ++i) {
         if (this.chipsSlot0.get(i).done) {
            this.toRemove.add(this.chipsSlot0.get(i));
         } else {
            this.chipsSlot0.get(i).update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            this.chipsSlot0.get(i).draw(this.batch);
         }
      }

      if (this.toRemove.size() > 0) {
         this.chipsSlot0.removeAll(this.toRemove);
         this.toRemove.clear();
      }

      for (i = 0; i < this.chipsSlot1.size(); ++i) {
         if (this.chipsSlot1.get(i).done) {
            this.toRemove.add(this.chipsSlot1.get(i));
         } else {
            this.chipsSlot1.get(i).update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            this.chipsSlot1.get(i).draw(this.batch);
         }
      }

      if (this.toRemove.size() > 0) {
         this.chipsSlot1.removeAll(this.toRemove);
         this.toRemove.clear();
      }

      for (i = 0; i < this.chipsSlot2.size(); ++i) {
         if (this.chipsSlot2.get(i).done) {
            this.toRemove.add(this.chipsSlot2.get(i));
         } else {
            this.chipsSlot2.get(i).update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            this.chipsSlot2.get(i).draw(this.batch);
         }
      }

      if (this.toRemove.size() > 0) {
         this.chipsSlot2.removeAll(this.toRemove);
         this.toRemove.clear();
      }

      for (i = 0; i < this.chipsSlot3.size(); ++i) {
         if (this.chipsSlot3.get(i).done) {
            this.toRemove.add(this.chipsSlot3.get(i));
         } else {
            this.chipsSlot3.get(i).update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            this.chipsSlot3.get(i).draw(this.batch);
         }
      }

      if (this.toRemove.size() > 0) {
         this.chipsSlot3.removeAll(this.toRemove);
         this.toRemove.clear();
      }

      for (i = 0; i < this.chipsSlot4.size(); ++i) {
         if (this.chipsSlot4.get(i).done) {
            this.toRemove.add(this.chipsSlot4.get(i));
         } else {
            this.chipsSlot4.get(i).update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            this.chipsSlot4.get(i).draw(this.batch);
         }
      }

      if (this.toRemove.size() > 0) {
         this.chipsSlot4.removeAll(this.toRemove);
         this.toRemove.clear();
      }

      for (i = 0; i < this.chipsSlot5.size(); ++i) {
         if (this.chipsSlot5.get(i).done) {
            this.toRemove.add(this.chipsSlot5.get(i));
         } else {
            this.chipsSlot5.get(i).update(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            this.chipsSlot5.get(i).draw(this.batch);
         }
      }

      if (this.toRemove.size() > 0) {
         this.chipsSlot5.removeAll(this.toRemove);
         this.toRemove.clear();
      }

      this.batch.end();
   }

   @Override
   public final void onShow() {
      super.onShow();
      // Ten seats are created here, although placePlayer wraps indices modulo 9. The positions
      // are laid out before the seats are built and added.
      super.seatCount = 10;
      super.seats = new PlayerInfoView[super.seatCount];
      this.layoutSeats();

      for (int i = 0; i < super.seatCount; ++i) {
         super.seats[i] = new PlayerInfoView(this, i);
         this.addActor(super.seats[i]);
      }

   }

   @Override
   public final void loadBackground() {
      super.loadBackground();
      this.dealerImage = new Image(Assets.getInstance().atlas.findRegion("girl"));
      this.dealerImage.setSize(this.dealerImage.getWidth() * 0.8F, this.dealerImage.getHeight() * 0.8F);
      this.addActor(this.dealerImage);
      this.dealerImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
      this.dealerImage.setPosition(BetChooser.tableX() + BetChooser.tableWidth() / 2.0F - this.dealerImage.getWidth() / 2.0F, BetChooser.tableY() + BetChooser.tableHeight() - this.dealerImage.getHeight() - 37.0F);
   }

   @Override
   public final void onSettle(Packet data) {
      try {
         byte signal = data.input.readByte();
         int time = data.input.readInt();
         if (signal == 1) {
            this.messageBar.show("Nhà cái bắt đầu xóc", time);
            this.wheel.marker.startCountdown(0);
            this.wheel.startSpin(time);
         }

         if (signal == 2) {
            this.betPlaced = true;
            this.messageBar.show("Đặt cược", time);
            this.wheel.marker.startCountdown(time);
            this.setButtonsEnabled(true, true, true, true, true, false);
         }

         if (signal == 3) {
            this.messageBar.show("Nhà cái dừng cược", time);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void clearHands() {
      super.clearHands();
   }

   @Override
   public final void onRoomJoined(Packet data) {
      GameState.getInstance().paused = false;
      GameState.getInstance().finished = false;
      GameState.getInstance().notifyJoin();

      try {
         this.resetTable();
         for (int i = 0; i < super.seats.length; ++i) {
            super.seats[i].leaveSeat();
         }

         super.roomState = data.input.readByte();
         this.onSeatChanged(super.roomState);
         String owner = data.input.readUTF();
         super.ownerName = owner;
         byte playerCount = data.input.readByte();
         GameState.getInstance().slot = data.input.readInt();
         super.muted = data.input.readBoolean();
         Skill[] players = new Skill[playerCount];
         int seatIndex = 0;

         // Each player record holds, in order, three UTF strings, an int slot, a byte seat number,
         // a long price, a lock flag and a long limit.
         for (int i = 0; i < playerCount; ++i) {
            String name = data.input.readUTF();
            String item = data.input.readUTF();
            String itemName = data.input.readUTF();
            int slot = data.input.readInt();
            byte level = data.input.readByte();
            long price = data.input.readLong();
            boolean locked = data.input.readBoolean();
            long limit = data.input.readLong();
            players[i] = new Skill();
            players[i].name = name;
            players[i].level = level;
            players[i].price = price;
            players[i].cost = limit;
            players[i].description = item;
            players[i].iconPath = itemName;
            players[i].slot = slot;
            // Only the owner's record is marked visible, and it is unlocked only when the owner is
            // the local player. Any other player takes the packet's lock flag, and a muted room
            // clears that flag for all players.
            if (players[i].name.equals(owner)) {
               players[i].visible = true;
               if (players[i].name.equals(GameState.getInstance().statistics.name)) {
                  players[i].unlocked = true;
               } else {
                  players[i].unlocked = false;
               }
            } else {
               players[i].locked = locked;
            }

            if (super.muted) {
               players[i].locked = false;
            }

            // The local player goes straight to seat 0, and their server seat number becomes the
            // reference for rotating everyone else. If the local player is absent, the reference
            // stays 0.
            if (players[i].name.equals(GameState.getInstance().statistics.name)) {
               players[i].unlocked = false;
               super.seats[0].applyPlayerInfo(players[i]);
               seatIndex = players[i].level;
            }
         }

         // The second pass runs after the reference seat is known. Any record whose seat number
         // equals the reference, which includes the local player, is skipped.
         for (int i = 0; i < playerCount; ++i) {
            if (players[i].level != seatIndex) {
               this.placePlayer(players[i], seatIndex);
            }
         }

         // Runs after every seat is filled, since onOwnerChanged finds the owner's seat by name.
         this.onOwnerChanged(owner);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   @Override
   public final boolean keyDown(int keycode) {
      // The method returns false, so the event is not marked handled.
      if (keycode == com.badlogic.gdx.Input.Keys.BACK) {
         // An open chat panel is hidden first. During a round, the first press sends a request and
         // marks the leave as registered, and later presses ask whether to cancel that
         // registration. Outside a round, the player is asked to confirm leaving.
         if (super.context.chatPanel.sent) {
            super.context.chatPanel.hide();
         } else if (this.waitingResult) {
            if (!auto.atm.model.GameState.isLeaveRegistered()) {
               PacketSender.sendEmptyRequest();
               auto.atm.model.GameState.setLeaveRegistered(true);
            } else {
               super.context.confirmPopup.showWithText("Bạn có muốn hủy đăng ký rời bàn không?", new ConfirmLeaveOwnerCallback(this));
            }
         } else {
            super.context.confirmPopup.showWithText("Bạn có muốn rời bàn không?", new ConfirmLeaveCallback(this));
         }
      }

      return false;
   }

   @Override
   public final void onPlayerWon(Packet data) {
      super.onPlayerWon(data);

      try {
         long betA      = data.input.readLong();
         long betB      = data.input.readLong();
         long betC      = data.input.readLong();
         long betD      = data.input.readLong();
         this.chooser.optionOne.addStake(betA);
         this.chooser.optionTwo.addStake(betB);
         this.chooser.optionThree.addStake(betC);
         this.chooser.optionFour.addStake(betD);
         this.serverTime = betA;
         this.chooser.moveHighlight(this.chooser.optionOne);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onPlayerLost(Packet data) {
      super.onPlayerLost(data);

      try {
         String playerName = data.input.readUTF();

         for (int i = 0; i < 6; ++i) {
            this.totalsA[i] = data.input.readLong();
            this.totalsB[i] = data.input.readLong();
         }

         // Panels
         this.leftPanel.topAmount = this.totalsA[0];
         // Only the table totals for the two side panels and the four chipRow chips are written to
         // the labels for every player.
         this.leftPanel.topLabel.setText("" + GameState.formatShort(this.leftPanel.topAmount));
         this.rightPanel.blueTotal = this.totalsA[1];
         this.rightPanel.blueLabel.setText("" + GameState.formatShort(this.rightPanel.blueTotal));

         // ChipRow
         this.chipRow.chipOne.setStake(this.totalsA[2]);
         this.chipRow.chipTwo.setStake(this.totalsA[3]);
         this.chipRow.chipThree.setStake(this.totalsA[4]);
         this.chipRow.chipFour.setStake(this.totalsA[5]);

         // My payouts
         if (GameState.getInstance().statistics.name.equals(playerName)) {
            // The own totals are applied only when the packet names the local player.
            this.leftPanel.bottomAmount = this.totalsB[0];
            this.leftPanel.bottomLabel.setText("" + GameState.formatShort(this.leftPanel.bottomAmount));
            this.rightPanel.redTotal = this.totalsB[1];
            this.rightPanel.redLabel.setText("" + GameState.formatShort(this.rightPanel.redTotal));
            this.chipRow.chipOne.setPayout(this.totalsB[2]);
            this.chipRow.chipTwo.setPayout(this.totalsB[3]);
            this.chipRow.chipThree.setPayout(this.totalsB[4]);
            this.chipRow.chipFour.setPayout(this.totalsB[5]);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onDrawReceived(Packet data) {
      super.onDrawReceived(data);

      try {
         this.myRebetCount = 0;
         this.rebetButton.setDimmed(false);
         String playerName = data.input.readUTF();
         data.input.readLong();
         data.input.readLong();
         data.input.readLong();
         data.input.readLong();
         data.input.readLong();
         data.input.readLong();
         ArrayList<Chip> tempList = new ArrayList<>();

         // Matches are collected and removed after each for-each loop, because removing from an
         // ArrayList during for-each throws ConcurrentModificationException.
         for (Chip chip : this.chipsSlot0) {
            if (chip.owner.getName().equals(playerName)) {
               chip.remove();
               tempList.add(chip);
            }
         }

         this.chipsSlot0.removeAll(tempList);
         tempList.clear();
         for (Chip chip : this.chipsSlot1) {
            if (chip.owner.getName().equals(playerName)) {
               chip.remove();
               tempList.add(chip);
            }
         }

         this.chipsSlot1.removeAll(tempList);
         tempList.clear();
         for (Chip chip : this.chipsSlot2) {
            if (chip.owner.getName().equals(playerName)) {
               chip.remove();
               tempList.add(chip);
            }
         }

         this.chipsSlot2.removeAll(tempList);
         tempList.clear();
         for (Chip chip : this.chipsSlot3) {
            if (chip.owner.getName().equals(playerName)) {
               chip.remove();
               tempList.add(chip);
            }
         }
         this.chipsSlot3.removeAll(tempList);
         tempList.clear();

         for (Chip chip : this.chipsSlot4) {
            if (chip.owner.getName().equals(playerName)) {
               chip.remove();
               tempList.add(chip);
            }
         }

         this.chipsSlot4.removeAll(tempList);
         tempList.clear();
         for (Chip chip : this.chipsSlot5) {
            if (chip.owner.getName().equals(playerName)) {
               chip.remove();
               tempList.add(chip);
            }
         }
         this.chipsSlot5.removeAll(tempList);
         tempList.clear();
      } catch (Exception ex) {
      }
   }

   @Override
   public final void onBoardUpdate(Packet data) {
      super.onBoardUpdate(data);
      try {
         String historyStr = data.input.readUTF();

         // An empty string hides every cell and sets both labels to 0.
         if(historyStr.length() == 0){
            for (int i = 0; i < 32; ++i) {
               this.historyPanel.cells[i].setVisible(false);
            }
            this.historyPanel.resultLabel.setText("0");
            this.historyPanel.historyLabel.setText("0");
         } else {
            String[] results = historyStr.split(",");
            int evenResult = 0;
            int oddResult = 0;
            if(results.length > 0) {
               for (int i = 0; i < 32; ++i) {
                  if (i < results.length) {
                     // A non-numeric entry throws here. The catch below then leaves earlier cells
                     // updated, later cells unchanged and the labels not set.
                     if (Integer.parseInt(results[i]) == 0) {
                        this.historyPanel.cells[i].setDrawable(this.chipTextureOff);
                        evenResult++;
                     }else{
                        this.historyPanel.cells[i].setDrawable(this.chipTextureOn);
                        oddResult++;
                     }
                     this.historyPanel.cells[i].setVisible(true);
                  } else {
                     this.historyPanel.cells[i].setVisible(false);
                  }
               }
            }
            this.historyPanel.resultLabel.setText(String.valueOf(evenResult));
            this.historyPanel.historyLabel.setText(String.valueOf(oddResult));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onDealResult(Packet data) {
      try {
         byte cancelType = data.input.readByte();
         switch (cancelType) {
            case 1:
               for(Chip chip : this.chipsSlot1) {
                  chip.remove();
               }
               this.chipsSlot1.clear();
               this.context.toast.show("Nhà cái hủy của lẻ", 5);
               break;
            case 2:
               for(Chip chip : this.chipsSlot0) {
                  chip.remove();
               }
               this.context.toast.show("Nhà cái hủy của chẵn", 5);
               this.chipsSlot0.clear();
               break;
         }
         this.cancelEvenButton.setDimmed(true);
         this.cancelOddButton.setDimmed(true);
      } catch (Exception e) {
      }
   }

   @Override
   public final void onInviteReceived(Packet data) {
      super.onInviteReceived(data);
      this.canBet = true;
      this.setButtonsEnabled(true, true, true, true, true, false);

      try {
         byte time = data.input.readByte();
         this.messageBar.show("Nhà Cái Ngừng Nhận Cược", 5);
         this.wheel.marker.startCountdown(time);
         this.timerRunning = true;
         this.countdown = (float)time;
      } catch (Exception e) {
      }

   }

   @Override
   public final void onKickReceived(Packet data) {
      super.onKickReceived(data);
      GameState.getInstance().onUserAction();

      try {
         // Each packet naming the local player counts as one of their rebets; the button stays
         // dimmed once the count reaches 4.
         String playerName = data.input.readUTF();
         if (GameState.getInstance().statistics.name.equals(playerName)) {
            ++this.myRebetCount;
         }

         if(this.myRebetCount >= 4) {
            this.rebetButton.setDimmed(true);
         } else {
            this.rebetButton.setDimmed(false);
         }

         // The packet then holds a count and one slot byte per action. Slot values outside 0 to 5
         // match no case and are skipped.
         byte actionCount = data.input.readByte();
         ArrayList<Chip> tempChips = new ArrayList<>();

         for(int i = 0; i < actionCount; ++i) {
            int slot = data.input.readByte();
            switch (slot) {
               case 0:
                  // Only the first 20 chips of a slot are scanned. Each chip the player owns there
                  // is duplicated with the same value at a new random spot. New chips go to a
                  // temporary list and are appended after the scan, so they are never scanned
                  // again. For example, 3 owned chips among the first 20 add 3 chips.
                  int size0 = this.chipsSlot0.size();
                  if (size0 > 20) {
                     size0 = 20;
                  }

                  for (int j = 0; j < size0; ++j) {
                     if (this.chipsSlot0.get(j).owner.getName().equals(playerName)) {
                        Chip c = chipPool.obtain();
                        c.init(this.chipsSlot0.get(j).owner, this.getChipTarget(slot), slot, this.chipsSlot0.get(j).value);
                        c.show();
                        tempChips.add(c);
                     }
                  }

                  this.chipsSlot0.addAll(tempChips);
                  tempChips.clear();
                  break;
               case 1:
                  int size1 = this.chipsSlot1.size();
                  if (size1 > 20) {
                     size1 = 20;
                  }

                  for (int j = 0; j < size1; ++j) {
                     if (this.chipsSlot1.get(j).owner.getName().equals(playerName)) {
                        Chip c = chipPool.obtain();
                        c.init(this.chipsSlot1.get(j).owner, this.getChipTarget(slot), slot, this.chipsSlot1.get(j).value);
                        c.show();
                        tempChips.add(c);
                     }
                  }

                  this.chipsSlot1.addAll(tempChips);
                  tempChips.clear();
                  break;
               case 2:
                  int size2 = this.chipsSlot2.size();
                  if (size2 > 20) {
                     size2 = 20;
                  }

                  for (int j = 0; j < size2; ++j) {
                     if (this.chipsSlot2.get(j).owner.getName().equals(playerName)) {
                        Chip c = chipPool.obtain();
                        c.init(this.chipsSlot2.get(j).owner, this.getChipTarget(slot), slot, this.chipsSlot2.get(j).value);
                        c.show();
                        tempChips.add(c);
                     }
                  }

                  this.chipsSlot2.addAll(tempChips);
                  tempChips.clear();
                  break;
               case 3:
                  int size3 = this.chipsSlot3.size();
                  if (size3 > 20) {
                     size3 = 20;
                  }

                  for (int j = 0; j < size3; ++j) {
                     if (this.chipsSlot3.get(j).owner.getName().equals(playerName)) {
                        Chip c = chipPool.obtain();
                        c.init(this.chipsSlot3.get(j).owner, this.getChipTarget(slot), slot, this.chipsSlot3.get(j).value);
                        c.show();
                        tempChips.add(c);
                     }
                  }

                  this.chipsSlot3.addAll(tempChips);
                  tempChips.clear();
                  break;
               case 4:
                  int size4 = this.chipsSlot4.size();
                  if (size4 > 20) {
                     size4 = 20;
                  }

                  for (int j = 0; j < size4; ++j) {
                     if (this.chipsSlot4.get(j).owner.getName().equals(playerName)) {
                        Chip c = chipPool.obtain();
                        c.init(this.chipsSlot4.get(j).owner, this.getChipTarget(slot), slot, this.chipsSlot4.get(j).value);
                        c.show();
                        tempChips.add(c);
                     }
                  }

                  this.chipsSlot4.addAll(tempChips);
                  tempChips.clear();
                  break;
               case 5:
                  int size5 = this.chipsSlot5.size();
                  if (size5 > 20) {
                     size5 = 20;
                  }

                  for (int j = 0; j < size5; ++j) {
                     if (this.chipsSlot5.get(j).owner.getName().equals(playerName)) {
                        Chip c = chipPool.obtain();
                        c.init(this.chipsSlot5.get(j).owner, this.getChipTarget(slot), slot, this.chipsSlot5.get(j).value);
                        c.show();
                        tempChips.add(c);
                     }
                  }

                  this.chipsSlot5.addAll(tempChips);
                  tempChips.clear();
            }
         }
      } catch (Exception e) {
      }

   }

   @Override
   public final void onTimeout(Packet data) {
      try {
         GameState.getInstance().onUserAction();
         String playerName = data.input.readUTF();
         byte actionCount = data.input.readByte();

         for(int i = 0; i < actionCount; ++i) {
            int slot = data.input.readByte();
            int flag = data.input.readByte();
            if (flag == 1) {
               int groupCount = data.input.readByte();

               for(int j = 0; j < groupCount; ++j) {
                  int amount = data.input.readByte();
                  // The repeat count is capped at cellLimit, so a group asking for 30 chips adds
                  // 20.
                  int repeat = Math.min(data.input.readInt(), this.cellLimit);

                  for(int k = 0; k < repeat; ++k) {
                     // Every chip of the group joins the player's seat, or seat 0 if the name is
                     // not seated, and starts at its own random spot in the slot.
                     this.addChip((PlayerInfoView)super.seats[this.seatIndexOf(playerName)], this.getChipTarget(slot), slot, amount);
                  }
               }
            }
         }
      } catch (Exception e) {
      }

   }

}
