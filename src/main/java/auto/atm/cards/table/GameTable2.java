/*
 * Card-table screen built on TableWaitingView. Most overridden events call the base handler first,
 * then set which of the play, pass, report, skip, start, bid and ready buttons are visible, and
 * where the timed bid panel sits. Buttons are built in setupTable, seats in onShow and the two
 * center slot groups in onReady, and the handlers rely on all three having run. resetSeatReady and
 * onSettle read further fields from the packet after the base class has read its own.
 * selectedIndexes decides whether pass is offered. In onSettle a running bid panel replaces play
 * and pass with report and skip, and handleTurnUpdate cancels a running panel on any turn change.
 */
package auto.atm.cards.table;

import auto.atm.GameConfig;
import auto.atm.actions.BaosView;
import auto.atm.asset.Assets;
import auto.atm.chat.bubble.TableWaitingView;
import auto.atm.combo.HandRules;
import auto.atm.core.GameState;
import auto.atm.effect.ResultPopup;
import auto.atm.net.Packet;
import auto.atm.scene.GameScreen;
import auto.atm.ui.CardActor;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.SlotGroup;
import auto.atm.ui.TimedButton;

import com.badlogic.gdx.graphics.Color;

public final class GameTable2 extends TableWaitingView {
   
	LabeledButton playButton;
	LabeledButton passButton;
	public LabeledButton reportButton;
	public LabeledButton skipButton;

	LabeledButton bidButton;
	TimedButton bidPanel;

	//xac dinh xem co hien thi passButton hay ko
	boolean passWasVisible;
	/**
	 * Seat the bid panel was last aimed at by placeBidPanel; onSettle checks it for 0.
	 */
	int seatIndex;
	/**
	 * Home positions recorded at the end of setupTable; handleTurnUpdate moves play and pass back
	 * to them.
	 */
	float playX, playY;
	float passX, passY;
	/**
	 * Destination written by placeBidPanel and read later by ShowBidPanelAction when the posted
	 * show runs.
	 */
	float panelTargetX, panelTargetY;

	/**
	 * Screen-centered resting spot set once in setupTable; resetTable, onSeatCleared and
	 * resetSeatReady return the full-size panel here.
	 */
	private com.badlogic.gdx.math.Vector2 panelAnchor;
	public boolean roundEnded = false;

	public GameTable2(GameScreen game) {
		super(game);
		transparentButton.setVisible(false);
		transparentButton.toBack();
		addActor(transparentButton);
		// The result popup goes on the game's back stage, not into this view.
		panel = new ResultPopup();
		game.backStage.addActor(panel);
	}

	/**
	 * Centers the panel horizontally on the seat and puts it a quarter of its height below the
	 * seat's y; seats 0, 1 and 3 add 50 to y, seat 2 moves 70 left, other indexes keep the base.
	 * Example: a seat at (400,300) with a 200x100 panel gives (300,275), then (300,325) for seat
	 * 0.
	 */
	private void placeBidPanel(int targetActor, boolean animation) {
		seatIndex = targetActor;
		this.panelTargetX = seats[targetActor].getX() - bidPanel.getWidth() / 2.0f;
		this.panelTargetY = seats[targetActor].getY() - bidPanel.getHeight() / 4.0f;
		switch (targetActor) {
		case 0:
			this.panelTargetY += 50.0f;
			break;
		case 1:
		case 3:
			this.panelTargetY += 50.0f;
			break;
		case 2:
			this.panelTargetX -= 70.0f;
			break;
		}

		// Animated, the show is posted to run on the render thread via ShowBidPanelAction;
		// otherwise the panel jumps to the target at half scale straight away.
		if (animation) {
			com.badlogic.gdx.Gdx.app.postRunnable(new ShowBidPanelAction(this));
		} else {
			bidPanel.setScale(0.5f);
			bidPanel.setVisible(true);
			bidPanel.setPosition(this.panelTargetX, this.panelTargetY);
		}
	}

	@Override
	public final void setupTable() {
		// Base setup must run first, because startButton is used below for positioning.
		super.setupTable();

		//Button danh bai
		playButton = new PlayCardButton(this, "btn_danh");
		playButton.setSize(playButton.getWidth() * 1.27f, playButton.getHeight() * 1.27f);
		playButton.setVisible(false);
		addActor(playButton);
		
		//Button bo luot
		passButton = new PassButton(this, "btn_boluot");
		passButton.setSize(passButton.getWidth() * 1.27f, passButton.getHeight() * 1.27f);
		passButton.setVisible(false);
		// Starts false since pass was just hidden; PlayCardButton overwrites it and showCannotPlay
		// restores pass from it.
		passWasVisible = this.passButton.isVisible();
		addActor(this.passButton);
		
		//Button bao sam
		this.reportButton = new ReportButton(this, "Báo sâm", Assets.getInstance().buttonRegion, Color.WHITE);
		this.reportButton.setVisible(false);
		addActor(this.reportButton);
		this.skipButton = new SkipButton(this, "btn_boqua");
		this.skipButton.setVisible(false);
		addActor(skipButton);
		
		//Button san sang
		readyButton = new ReadyButton(this, "btn_sansang");
		readyButton.setWidth(readyButton.getWidth() + 20);
		addActor(readyButton);
		
		//Gia tri dat cuoc
		bidButton = new BidButton(this, "btn_datcuoc");
		bidButton.setVisible(false);
		// The same table is passed both as the owner and as the timer's parent.
		bidPanel = new BidPanelTimeoutListener(this, this);
		// Centers the panel and raises it 40 units: on an 800x480 screen with a 200x100 panel this
		// is (300, 230).
		panelAnchor = new com.badlogic.gdx.math.Vector2((float)(GameConfig.width / 2 - bidPanel.getWidth() / 2.0f), (float)(GameConfig.height / 2 - bidPanel.getHeight() / 2.0f + 40.0f));
		bidPanel.setPosition(panelAnchor.x, panelAnchor.y);
		addActor(bidPanel);
		bidPanel.setVisible(false);
		// Centering the origin makes the scale animations grow and shrink the panel about its
		// middle.
		bidPanel.setOrigin(bidPanel.getWidth() / 2.0f, bidPanel.getHeight() / 2.0f);
		
		//Set vi tri
		reportButton.setPosition(GameConfig.width - reportButton.getWidth() - 1, 5.0f);
		skipButton.setPosition(GameConfig.width / 2 - skipButton.getWidth() / 2.0f, (GameConfig.height / 2 - skipButton.getHeight()) - 35.0f);
		startButton.setPosition(GameConfig.width / 2 - startButton.getWidth() / 2.0f, (GameConfig.height / 2 - startButton.getHeight()) - 30.0f);
		bidButton.setPosition(startButton.getX(), startButton.getY() - bidButton.getHeight() - 10.0f);
		playButton.setPosition(GameConfig.width - playButton.getWidth() - 40.0f, 0.0f);
		passButton.setPosition(150.0f, playButton.getY());
		// Positions are captured only after placement, so the stored values match the final
		// layout.
		playX = playButton.getX();
		playY = playButton.getY();
		passX = passButton.getX();
		passY = passButton.getY();
		this.readyButton.setPosition(this.startButton.getX(), this.startButton.getY() - 50.0f);
		
	}

	@Override
	public final void readRoomSnapshot(Packet packet) {
		// The table is cleared before the base class applies the snapshot, so no earlier hands or
		// selection survive.
		this.resetTable();
		super.readRoomSnapshot(packet);
		passButton.setVisible(false);
		playButton.setVisible(false);
	}
	
	@Override
	public final void resetSeatReady(final Packet packet, String currentTurnSeat, int countdown, byte slot) {
		super.resetSeatReady(packet, currentTurnSeat, countdown, slot);
		
		try {
			final String[] winNames = new String[slot];
			for(int i=0; i < slot; i++) {
				winNames[i] = packet.input.readUTF();
				seats[seatIndexOf(winNames[i])].setSeatBusy(true);
				final byte numOfCards = packet.input.readByte();
				// Only the count comes from the packet; each entry is the value 52.
				int car [] = new int[numOfCards];
				for(int j =0; j < car.length; j++) {
					car[j] = 52;
				}
				seats[seatIndexOf(winNames[i])].hand.animateSelection(car, false, true);
				seats[seatIndexOf(winNames[i])].winLabel.setVisible(true);
				seats[seatIndexOf(winNames[i])].sobaiImage.setVisible(true);
				seats[seatIndexOf(winNames[i])].afterDeal(numOfCards);
			}
			startTurn(currentTurnSeat, countdown);
			String bidTurnSeat = packet.input.readUTF();
			// An empty name means no seat gets the panel placed beside it.
			if (!bidTurnSeat.equals("")) {
				placeBidPanel(seatIndexOf(bidTurnSeat), false);
			}
			
			byte timeout = packet.input.readByte();
			
			// A positive timeout restarts the countdown and overrides the half-scale placement
			// above with the centered, full-size panel.
			if (timeout > 0) {
				bidPanel.start(timeout);

				bidPanel.setVisible(true);
				bidPanel.setPosition(this.panelAnchor.x, this.panelAnchor.y);
				bidPanel.setScale(1.0f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public final void handleTurnUpdate(String newTurnSeat, Packet packet) {
		super.handleTurnUpdate(newTurnSeat, packet);
		
		try {
			if (newTurnSeat.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase())) {
				playButton.setVisible(true);
				// Pass is offered only when selectedIndexes holds at least one value; null and
				// empty both hide it.
				if (selectedIndexes != null) {
					if (selectedIndexes.length > 0) {
						passButton.setPosition(passX, passY);
						playButton.setPosition(playX, playY);
						passButton.setVisible(true);
					} else {
						playButton.setPosition(playX, playY);
						passButton.setVisible(false);
					}
				} else {
					playButton.setPosition(playX, playY);
					passButton.setVisible(false);
				}
			} else {
				playButton.setVisible(false);
				passButton.setVisible(false);
			}
			this.activeSeatName = newTurnSeat;
			// This runs after the visibility above, so when the turn reaches pendingSeatName it
			// hides pass again and empties both groups and every hand's selection.
			if(this.activeSeatName.equals(this.pendingSeatName)) {
				locked=true;
				// clear
				handGroup.animateSelection(new int[0], false, false);
				pileGroup.animateSelection(new int[0], false, false);
				this.selectedIndexes = null;
				
				this.passButton.setVisible(false);
				playButton.setPosition(this.playX, this.playY);
				for(int i=0; i < seats.length; i++) {
					seats[i].hand.setAllSelected(false);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Any turn change cancels a running bid countdown and shrinks the panel away.
		if (bidPanel.running) {
			bidPanel.reset();
			this.reportButton.setVisible(false);
			this.skipButton.setVisible(false);
			hideBidPanel();
		}
	}
	
	@Override
	public final void markSeatDone(String firstSeat, String nextSeat) {
		super.markSeatDone(firstSeat, nextSeat);
		// The next seat's turn is handled with no packet.
		this.handleTurnUpdate(nextSeat, null);
	}
	
	@Override
	public final void moveCards(String fromSeat, String toSeat, int[] cards) {
		super.moveCards(fromSeat, toSeat, cards);
		// When HandRules.beats returns false for the checked values against the moved cards, the
		// local hand is laid out again.
		if(this.seats[0].hand.getCheckedValues() != null) {
			if(!HandRules.beats(seats[0].hand.getCheckedValues(), cards))
				this.seats[0].hand.relayout();
		}
	}
	
	@Override
	public final void startGame(int[] dealt, Packet packet, String[] activeSeats) {
		super.startGame(dealt, packet, activeSeats);
		roundEnded = false;
		
		playButton.setVisible(false);
		passButton.setVisible(false);
		
		handGroup.clearValues();
		pileGroup.clearValues();
		this.selectedIndexes = null;

		// The local seat shows the dealt values, and each other busy seat gets a 10-card deal.
		seats[0].showHand(dealt, true);
		
		for (int i=1; i < this.seats.length; i++) {
			if (seats[i].isSeatBusy()) {
				this.dealCards(10, i);
			}
		}
		// When seat 0's input is locked, start and bid stay hidden even for the owner.
		if (this.seats[0].inputLocked) {
			this.startButton.setVisible(false);
			this.bidButton.setVisible(false);
		}
	}
	
	@Override
	public final void restartRound(String[] players, Packet packet) {
		// Same clearing as startGame, but the local hand is not shown here.
		super.restartRound(players, packet);
		handGroup.clearValues();
		pileGroup.clearValues();
    	this.selectedIndexes = null;
    	for(int i =1; i < this.seats.length; i++) {
    		if(this.seats[i].isSeatBusy()) this.dealCards(10, i);
    	}
	}
	
	@Override
	public final void onOwnerChanged(String currentOwner) {
		super.onOwnerChanged(currentOwner);
		// The owner gets start, bid and the transparent button; others get ready, unless the game
		// is paused.
		if (GameState.getInstance().statistics.name.equals(currentOwner)) {
			startButton.setVisible(true);
			bidButton.setVisible(true);
			readyButton.setVisible(false);
			transparentButton.setVisible(true);
		} else {
			transparentButton.setVisible(false);
			if(!GameState.getInstance().paused)
				readyButton.setVisible(true);
			else
				readyButton.setVisible(false);
			startButton.setVisible(false);
			bidButton.setVisible(false);
		}
	}
	
	@Override
	public final void readPlayerList(Packet packet) {
		// Hides the controls and resets the panel, but unlike resetTable it leaves the panel's
		// position and scale as they are.
		super.readPlayerList(packet);
		playButton.setVisible(false);
		passButton.setVisible(false);
		this.reportButton.setVisible(false);
		this.skipButton.setVisible(false);
		bidPanel.reset();
		bidPanel.setVisible(false);
	}
	
	@Override
	public final void resetTable() {
		super.resetTable();
		// Clears the round flag, both groups and the selection, then returns the panel to the
		// anchor at full scale.
		roundEnded = false;
		handGroup.clearValues();
		pileGroup.clearValues();
    	this.selectedIndexes = null;
		playButton.setVisible(false);
		passButton.setVisible(false);
		this.reportButton.setVisible(false);
		this.skipButton.setVisible(false);
		bidPanel.reset();
		bidPanel.setVisible(false);
		bidPanel.setPosition(this.panelAnchor.x, this.panelAnchor.y);
		bidPanel.setScale(1.0f);
	}
	
	@Override
	public final void onSeatCleared(byte timeout) {
		super.onSeatCleared(timeout);
		// Report and skip appear only if seat 0 is busy and named as the local player; the
		// countdown starts in every case.
		if(this.seats[0].isSeatBusy()&&this.seats[0].getName().equals(GameState.getInstance().statistics.name)) {
			this.reportButton.setVisible(true);
			this.skipButton.setVisible(true);
		}
		
		bidPanel.start(timeout);

		bidPanel.setVisible(true);
		bidPanel.setPosition(this.panelAnchor.x, this.panelAnchor.y);
		bidPanel.setScale(1.0f);
	}
	
	@Override
	public final void highlightOwner(String newOwner) {
		this.ownerName = newOwner;
		if(this.seats != null) {
			for(int i=0; i < this.seatCount; i++) {
				if(this.seats[i] != null) {
					if(this.seats[i].getName().equals(newOwner)) {
						this.seats[i].setHideVisible(true);
						if(this.seats[i].getName().equals(GameState.getInstance().statistics.name)) {
							transparentButton.setVisible(true);
						}else {
							transparentButton.setVisible(false);
						}
						this.seats[i].setReady(false);
						if(!this.playing) {
							if(newOwner.equals(GameState.getInstance().statistics.name)) {
								this.startButton.setVisible(true);
								this.bidButton.setVisible(true);
								this.readyButton.setVisible(false);
							}else {
								this.startButton.setVisible(false);
								this.bidButton.setVisible(false);
								if(this.seats[0].isReady) {
									this.readyButton.setVisible(false);
								}else if(!GameState.getInstance().paused) {
									this.readyButton.setVisible(true);
								}
							}
						}
					}else {
						this.seats[i].setHideVisible(false);
					}
				}
			}
		}
	}

	@Override
	public final void onShow() {
		super.onShow();
		// The count is set before layoutSeats, and the array is built after it; the four indexes
		// match the cases in placeBidPanel.
		this.seatCount = 4;
		this.layoutSeats();
		this.seats = new BaosView[this.seatCount];
		for (int i=0; i < this.seatCount; i++) {
			this.seats[i] = new BaosView(i, this);
			this.addActor(this.seats[i]);
		}
		
	}
	@Override
	public final void onReady() {
		super.onReady();
		// Both groups share the x position; the pile sits 44 units below the hand group. Adding
		// the chip stack between them puts it above the hand group and below the pile.
		handGroup = new SlotGroup(0, GameConfig.width / 3, true, 13, false,this.context.game);
		handGroup.setPosition(GameConfig.width/2-CardActor.getSmallCardWidth()*0.75f/2, GameConfig.height/2-14);
		pileGroup = new SlotGroup(0, GameConfig.width / 3, true, 13, false,this.context.game);
		this.selectedIndexes = null;
		pileGroup.setPosition(GameConfig.width/2-CardActor.getSmallCardWidth()*0.75f/2, GameConfig.height/2-58);
		addActor(handGroup);
		addActor(chipStack);
		addActor(pileGroup);
		handGroup.setAllSelected(true);
		pileGroup.setAllSelected(false);
	}
	
	@Override
	public final void onSettle( Packet packet) {
		super.onSettle(packet);
		try {
			GameState.getInstance().paused = false;
			GameState.getInstance().slot = 20;
			this.playing = true;
			this.seats[0].setSeatBusy(true);
			
			// The panel is moved beside seat 0 only when it was last aimed there and no countdown
			// is running.
			if (this.seatIndex == 0) {
				if(!bidPanel.running) {
					bidPanel.setPosition(this.seats[0].getX() - bidPanel.getWidth() / 2.0f,
							this.seats[0].getY() - bidPanel.getHeight() / 4.0f);
				}
			}
			
			clearHands();
			
			int[] cards;
			final byte numOfCards = packet.input.readByte();
			cards = new int[numOfCards];
			for (int i = 0; i < numOfCards; ++i) {
				cards[i] = packet.input.readByte();
			}
			
			this.seats[0].showHand(cards, false); //hiện bài lên người chơi
			
			final byte numSelected = packet.input.readByte(); // đọc số lượng bài được chọn
			// A count of zero or less leaves selectedIndexes holding its previous value.
			if (numSelected > 0) {
				final int[] selected = new int[numSelected];
				for (int i = 0; i < numSelected; ++i) {
					selected[i] = packet.input.readByte();
				}
				this.selectedIndexes = selected;
				this.pileGroup.setSelectedValues(selected);
			}
			
			
			final String mainTurnSeat = packet.input.readUTF();
			final int countdown = packet.input.readInt();
			this.pendingSeatName = packet.input.readUTF();
			this.startTurn(mainTurnSeat, countdown);
			//Cho phep danh bai va bo luot
			if(mainTurnSeat.toLowerCase().equals(GameState.getInstance().statistics.name.toLowerCase())) {
				this.playButton.setVisible(true);
				if (this.selectedIndexes != null) {
					if (this.selectedIndexes.length > 0) {
						this.passButton.setVisible(true);
					}else {
						this.passButton.setVisible(false);
					}
				} else {
					this.passButton.setVisible(false);
				}
			}else {
				this.playButton.setVisible(false);
				this.passButton.setVisible(false);
			}
			// A running countdown overrides the choice above for every player.
			if(bidPanel.running) {
				this.reportButton.setVisible(true);
				this.skipButton.setVisible(true);
				playButton.setVisible(false);
				passButton.setVisible(false);
			}
			
			
		} catch (Exception ex) {
		}
	}
	
	@Override
	public final void onSeatNotified(String seatName) {
		super.onSeatNotified(seatName);
		// The panel is reset and moved to the notified seat before that seat's turn is handled.
		roundEnded = true;
		this.reportButton.setVisible(false);
		this.skipButton.setVisible(false);
		bidPanel.reset();
		placeBidPanel(seatIndexOf(seatName), true);
		handleTurnUpdate(seatName, null);
	}
	
	@Override
	public final void clearHands() {
		super.clearHands();
		readyButton.setVisible(false);
		startButton.setVisible(false);
		bidButton.setVisible(false);
		playButton.setVisible(false);
		passButton.setVisible(false);
		this.reportButton.setVisible(false);
		this.skipButton.setVisible(false);
	}
	
	@Override
	public final void onSeatsCleared() {
		super.onSeatsCleared();
		this.locked = true;
		this.handGroup.animateSelection(new int[0], false, false);
		this.pileGroup.animateSelection(new int[0], false, false);
		this.selectedIndexes = null;
		
		this.passButton.setVisible(false);
		for(int i=0; i < this.seats.length; i++) {
			this.seats[i].hand.setAllSelected(false);
		}
	}
	@Override
	public final void showCannotPlay() {
		super.showCannotPlay();
		// Restores pass to the visibility it had when play was last pressed.
		passButton.setVisible(passWasVisible);
		playButton.setVisible(true);
	}
	
	@Override
	public final void onRoomJoined(Packet snapshot) {
		super.onRoomJoined(snapshot);
		this.passButton.setVisible(false);
        this.playButton.setVisible(false);
	}

	/**
	 * Called from handleTurnUpdate when a running countdown is cut short.
	 */
	public final void hideBidPanel() {
		// The hide step is handed to com.badlogic.gdx.Gdx.app.postRunnable, the same call that runs the show step
		// in placeBidPanel.
		com.badlogic.gdx.Gdx.app.postRunnable(new HideBidPanelAction(this));
	}
}
