/*
 * Shows the detail of one past session in an animated dialog. init builds a fixed layout once: a
 * strip with the date, three dice, their total and the two side images, then two side-by-side
 * tables in a vertical scroll pane, each under its own column headers, and six boxes below for
 * each side's totals. showSession then fills that layout from a packet, clearing and refilling
 * both tables and resizing the scroll content to the taller one. The right side's columns mirror
 * the left's, and showSession reverses its cells to match.
 */
package auto.atm.taixiu.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.net.Packet;
import auto.atm.popup.AnimatedDialog;
import auto.atm.popup.BasePopup;
import auto.atm.ui.LabeledButton;
import auto.atm.widget.ListPanel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class TaiXiuScreen extends AnimatedDialog {
	
	public ScrollPane scrollPane;
	public TextureRegion barImageA, barImageB, barImageC, barImageD;
	Group diceGroup;
	public Label totalLabel;
	public Label betAmountOne, betAmountTwo, betAmountThree, betAmountFour;
	
	Label sessionLabel, leftTitle, rightTitle;
	public Label dateLabel;
	public Image leftBg;
	Image rightBg;
	public Image dice1Image, dice2Image, dice3Image, taiImage, xiuImage;
	
	public Drawable[] matDrawables;
	
	public TaiXiuScreen(GameConfig controller, BasePopup owner){
		super(controller, owner);
		barImageA = Assets.getInstance().atlas.findRegion("bar_nho2");
		barImageB = Assets.getInstance().atlas.findRegion("bar_nho2");
		barImageC = Assets.getInstance().atlas.findRegion("bar_nho2");
		barImageD = Assets.getInstance().atlas.findRegion("bar_nho2");
	}
	
	@Override
	public final void init() {
		Image bgTaiXiu = new Image(Assets.getInstance().atlas.findRegion("bg_TX"));
		leftBg= new Image(Assets.getInstance().atlas.findRegion("bg_nho"));
		rightBg = new Image(Assets.getInstance().atlas.findRegion("bg_nho"));
		addActor(bgTaiXiu);
		addActor(leftBg);
		addActor(rightBg);
		setSize(bgTaiXiu.getWidth(), bgTaiXiu.getHeight());
		// The background's texture size sets the dialog size and the centred origin; every later
		// position is computed from getWidth and getHeight.
		setOrigin(getWidth()/2, getHeight()/2);

		final LabeledButton closeButton = new CloseButton(this, "ic_x");
		addActor(closeButton);
		// Top-right corner, 4 px and 2 px in from the edges.
		closeButton.setPosition(getWidth() - closeButton.getWidth() -4,getHeight() - closeButton.getHeight() - 2);

		Label historyLabel = new Label("L\u1ecaCH S\u1eec PHI\u00caN", Assets.getInstance().labelStyleU);
		historyLabel.setTouchable(Touchable.disabled);
		historyLabel.setColor(Color.valueOf("feffb5"));
		addActor(historyLabel);
		historyLabel.setSize(bgTaiXiu.getWidth(), 50);
		historyLabel.setAlignment(Align.center);
		historyLabel.setPosition(0, getHeight() - historyLabel.getHeight() - 30);
		
		matDrawables = new Drawable[6];
		
		diceGroup = new Group();
		diceGroup.setTouchable(Touchable.disabled);
		
		// Loads mat1 to mat6 from skinA, so index face - 1 gives the image for a die face from 1
		// to 6; showSession relies on this.
		for (int i = 0; i < matDrawables.length; i++) {
			matDrawables[i] = Assets.getInstance().skinA.getDrawable("mat" + (i + 1));
		}
		
		dice1Image = new Image(matDrawables[0]);
		dice2Image = new Image(matDrawables[2]);
		dice3Image = new Image(matDrawables[5]);
		dice1Image.setSize(40, 40);
		dice2Image.setSize(40, 40);
		dice3Image.setSize(40, 40);
		diceGroup.addActor(dice1Image);
		diceGroup.addActor(dice2Image);
		diceGroup.addActor(dice3Image);
		dice1Image.setOrigin(Align.center);
		dice2Image.setOrigin(Align.center);
		dice3Image.setOrigin(Align.center);
		// The middle die is centred on the dialog width, and the other two sit 15 px to its left
		// and 14 px to its right.
		dice2Image.setPosition(getWidth()/2 - dice2Image.getWidth()/2, 10);
		dice1Image.setPosition(dice2Image.getX(Align.left) - dice1Image.getWidth() - 15, dice2Image.getY());
		dice3Image.setPosition(dice2Image.getX(Align.right) + 14, dice1Image.getY());
		// The centred origins set above make the dice tilt in place.
		dice1Image.setRotation(-45);
		dice2Image.setRotation(-45);
		dice3Image.setRotation(-45);
		
		taiImage = new Image(Assets.getInstance().atlas.findRegion("tai"));
		// Half-size side images; xiuImage copies this scaled size and sits 30 px from the right,
		// mirroring taiImage 30 px from the left.
		taiImage.setSize(taiImage.getWidth()*0.5f, taiImage.getHeight()*0.5f);
		taiImage.setOrigin(Align.center);
		taiImage.setPosition(30, 5);
		diceGroup.addActor(taiImage);
		
		xiuImage = new Image(Assets.getInstance().atlas.findRegion("xiu"));
		xiuImage.setSize(taiImage.getWidth(), taiImage.getHeight());
		xiuImage.setOrigin(Align.center);
		xiuImage.setPosition(getWidth() - xiuImage.getWidth() - 30, taiImage.getY());
		diceGroup.addActor(xiuImage);
		
		totalLabel = new Label("0", Assets.getInstance().labelStyleV);
		totalLabel.setWidth(100);
		totalLabel.setAlignment(Align.right);		
		
		sessionLabel = new Label("Phi\u00ean 123", Assets.getInstance().labelStyleV);
		dateLabel = new Label("Ng\u00e0y 9 -05-2016", Assets.getInstance().labelStyleV);
		diceGroup.addActor(totalLabel);
		diceGroup.addActor(sessionLabel);
		diceGroup.addActor(dateLabel);
		
		// totalLabel is right-aligned in a 100 px box ending 5 px left of xiuImage; dateLabel
		// starts 5 px right of taiImage.
		totalLabel.setPosition(xiuImage.getX() - totalLabel.getWidth() - 5, 15);
		sessionLabel.setPosition(getWidth()/2 -sessionLabel.getWidth()/2, -15);
		dateLabel.setPosition(taiImage.getX(Align.right) + 5, 15);

		
		addActor(diceGroup);
		// The whole strip moves as one group to 137 px below the background's top, so the
		// positions above are relative to the strip.
		diceGroup.setPosition(bgTaiXiu.getX(), bgTaiXiu.getY() + bgTaiXiu.getHeight() - 137);
		
		leftBg.setPosition(bgTaiXiu.getX() + 35, 70);
		rightBg.setPosition(leftBg.getX(Align.right) + 10, leftBg.getY());
		
		//bar tieu de lich su
		Image leftbar1 = new Image(Assets.getInstance().atlas.findRegion("bar_TX_nho"));
		// Each header bar is pinned to the top of its panel, 1 px to the left.
		leftbar1.setPosition(leftBg.getX() - 1, leftBg.getY(Align.top) - leftbar1.getHeight() );
		addActor(leftbar1);
		Image rightbar1 = new Image(Assets.getInstance().atlas.findRegion("bar_TX_nho"));
		rightbar1.setPosition(rightBg.getX() - 1, rightBg.getY(Align.top) - rightbar1.getHeight() );
		addActor(rightbar1);
		
		final Label headerLabel = new Label("         TG              T\u00ean           Ho\u00e0n          \u0110\u1eb7t           \u0110\u1eb7t          Ho\u00e0n           T\u00ean               TG",
				Assets.getInstance().labelStyleU);
		headerLabel.setWidth(getWidth());
		headerLabel.setPosition(bgTaiXiu.getX() + 30, bgTaiXiu.getY() + bgTaiXiu.getHeight() - 192);
		
		Label tgLabel = new Label("TG", Assets.getInstance().labelStyleS);
		addActor(tgLabel);
		// Headers split each bar into four equal columns: the left reads TG, Tên, Hoàn, Đặt, and
		// the right bar mirrors it as Đặt, Hoàn, Tên, TG, matching the cell order showSession
		// writes for each side.
		tgLabel.setSize(leftbar1.getWidth()/4, leftbar1.getHeight());
		tgLabel.setAlignment(Align.center);
		tgLabel.setPosition(leftbar1.getX(), leftbar1.getY());
		
		Label tenLabel = new Label("T\u00ean", Assets.getInstance().labelStyleS);
		addActor(tenLabel);
		tenLabel.setSize(tgLabel.getWidth(), tgLabel.getHeight());
		tenLabel.setAlignment(Align.center);
		tenLabel.setPosition(tgLabel.getX(Align.right), tgLabel.getY());
		
		Label hoanLabel = new Label("Ho\u00e0n", Assets.getInstance().labelStyleS);
		addActor(hoanLabel);
		hoanLabel.setSize(tgLabel.getWidth(), tgLabel.getHeight());
		hoanLabel.setAlignment(Align.center);
		hoanLabel.setPosition(tenLabel.getX(Align.right), tgLabel.getY());
		
		Label datLabel = new Label("\u0110\u1eb7t", Assets.getInstance().labelStyleS);
		addActor(datLabel);
		datLabel.setSize(tgLabel.getWidth(), tgLabel.getHeight());
		datLabel.setAlignment(Align.center);
		datLabel.setPosition(hoanLabel.getX(Align.right), tgLabel.getY());
		
		Label datLabel1 = new Label("\u0110\u1eb7t", Assets.getInstance().labelStyleS);
		addActor(datLabel1);
		// Both bars come from the same region, so the right headers share tgLabel's quarter width.
		datLabel1.setSize(rightbar1.getWidth()/4, rightbar1.getHeight());
		datLabel1.setAlignment(Align.center);
		datLabel1.setPosition(rightbar1.getX(), rightbar1.getY());
		
		Label hoanLabel1 = new Label("Ho\u00e0n", Assets.getInstance().labelStyleS);
		addActor(hoanLabel1);
		hoanLabel1.setSize(tgLabel.getWidth(), tgLabel.getHeight());
		hoanLabel1.setAlignment(Align.center);
		hoanLabel1.setPosition(datLabel1.getX(Align.right), datLabel1.getY());
		
		Label tenLabel1 = new Label("T\u00ean", Assets.getInstance().labelStyleS);
		addActor(tenLabel1);
		tenLabel1.setSize(tgLabel.getWidth(), tgLabel.getHeight());
		tenLabel1.setAlignment(Align.center);
		tenLabel1.setPosition(hoanLabel1.getX(Align.right), tgLabel.getY());
		
		Label tgLabel1 = new Label("TG", Assets.getInstance().labelStyleS);
		addActor(tgLabel1);
		tgLabel1.setSize(tgLabel.getWidth(), tgLabel.getHeight());
		tgLabel1.setAlignment(Align.center);
		tgLabel1.setPosition(tenLabel1.getX(Align.right), tgLabel.getY());
		
		leftTable = new Table();
		// Rows align to the top left, so they start at the top of the scroll content however tall
		// it grows.
		leftTable.align(Align.topLeft);
		rightTable = new Table();
		rightTable.align(Align.topLeft);
		
		contentGroup = new Group();
		// Content is as wide as both panels plus their 10 px gap and starts 45 px shorter than a
		// panel; showSession may make it taller.
		contentGroup.setSize(leftBg.getWidth()*2 + 10,  leftBg.getHeight() - 45);
		contentGroup.addActor(leftTable);
		contentGroup.addActor(rightTable);
		
		leftTable.setSize(leftBg.getWidth(), leftBg.getHeight() - 45);
		rightTable.setSize(rightBg.getWidth(), leftBg.getHeight() - 45);
		// The right table starts 10 px after the left one, the same gap as between leftBg and
		// rightBg.
		rightTable.setX(leftTable.getX(Align.right) + 10);
		
		
		scrollPane = new ScrollPane(contentGroup);
		scrollPane.setSize(getWidth() -60, leftBg.getHeight() - 110);
		scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2, 55);
		// Horizontal scrolling is disabled and vertical scrolling is left on.
		scrollPane.setScrollingDisabled(true, false);
		addActor(scrollPane);
		
		// Three boxes sit under each panel: a title, then that side's stake total and refund
		// total.
		Image betCoin1 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
		addActor(betCoin1);
		betCoin1.setPosition(leftBg.getX(), 20);

		Image betCoin2 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
		addActor(betCoin2);
		betCoin2.setPosition(betCoin1.getX(Align.right) + 5, betCoin1.getY());
		
		Image betCoin3 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
		addActor(betCoin3);
		betCoin3.setPosition(betCoin2.getX(Align.right) + 5, betCoin1.getY());

		Image betCoin4 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
		addActor(betCoin4);
		betCoin4.setPosition(rightBg.getX(), 20);
		
		Image betCoin5 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
		addActor(betCoin5);
		betCoin5.setPosition(betCoin4.getX(Align.right) + 5, betCoin4.getY());
		
		Image betCoin6 = new Image(Assets.getInstance().atlas.findRegion("btn_TX_lsp"));
		addActor(betCoin6);
		betCoin6.setPosition(betCoin5.getX(Align.right) + 5, betCoin4.getY());

		leftTitle = new Label("T\u1ed5ng \u0110\u1eb7t/Ho\u00e0n", Assets.getInstance().labelStyleQ);
		rightTitle = new Label("T\u1ed5ng \u0110\u1eb7t/Ho\u00e0n", Assets.getInstance().labelStyleQ);
		betAmountOne = new Label("10000K", Assets.getInstance().labelStyleS);
		betAmountTwo = new Label("10000K", Assets.getInstance().labelStyleS);
		betAmountThree = new Label("10000K", Assets.getInstance().labelStyleS);
		betAmountFour = new Label("10000K", Assets.getInstance().labelStyleS);
		
		betAmountTwo.setColor(Color.YELLOW);
		betAmountOne.setColor(Color.YELLOW);
		betAmountFour.setColor(Color.YELLOW);
		betAmountThree.setColor(Color.YELLOW);
		
		// Left side: leftTitle, betAmountOne (stake total), betAmountThree (refund total); right
		// side: rightTitle, betAmountTwo and betAmountFour in the same roles.
		leftTitle.setSize(betCoin1.getWidth(), betCoin1.getHeight());
		leftTitle.setAlignment(Align.center);
		leftTitle.setPosition(betCoin1.getX(), betCoin1.getY());
		betAmountOne.setSize(betCoin1.getWidth(), betCoin1.getHeight());
		betAmountOne.setAlignment(Align.center);
		betAmountOne.setPosition(betCoin2.getX(), betCoin2.getY());
		betAmountThree.setSize(betCoin1.getWidth(), betCoin1.getHeight());
		betAmountThree.setAlignment(Align.center);
		betAmountThree.setPosition(betCoin3.getX(), betCoin3.getY());
		rightTitle.setSize(betCoin1.getWidth(), betCoin1.getHeight());
		rightTitle.setAlignment(Align.center);
		rightTitle.setPosition(betCoin4.getX(), betCoin4.getY());
		betAmountTwo.setSize(betCoin1.getWidth(), betCoin1.getHeight());
		betAmountTwo.setAlignment(Align.center);
		betAmountTwo.setPosition(betCoin5.getX(), betCoin5.getY());
		betAmountFour.setSize(betCoin1.getWidth(), betCoin1.getHeight());
		betAmountFour.setAlignment(Align.center);
		betAmountFour.setPosition(betCoin6.getX(), betCoin6.getY());

		addActor(leftTitle);
		addActor(rightTitle);
		addActor(betAmountOne);
		addActor(betAmountTwo);
		addActor(betAmountThree);
		addActor(betAmountFour);

		
		
	}
	/**
	 * Row containers for each side, cleared and refilled by showSession; contentGroup holds both
	 * and is the scroll pane's content.
	 */
	public Table leftTable;
	public Table rightTable;
	public ListPanel leftPanel;
	public ListPanel rightPanel;
	public Group contentGroup;
	

	/**
	 * Shows one session's detail, as read by ServerMessageHandler.onResultTable: the date, the dice,
	 * their total and the winning side, each stake on Tài (time, name, refund, stake) and on Xỉu
	 * (stake, refund, name, time), and each side's total stake and refund.
	 */
	public final void showSession(Packet msg) {
		try {
			// Field order: the date text, three face bytes, then a short row count and the rows.
			dateLabel.setText(msg.input.readUTF());
			int total = 0;
			for (Image die : new Image[] { dice1Image, dice2Image, dice3Image }) {
				int face = msg.input.readByte();
				// face - 1 indexes the six drawables, so a face outside 1 to 6 throws and aborts
				// the rest.
				die.setDrawable(matDrawables[face - 1]);
				total += face;
			}
			totalLabel.setText("" + total);
			// A total of 11 or more keeps taiImage opaque and dims xiuImage to 0.3, and lower
			// totals do the opposite; 2 + 3 + 4 = 9 lights xiuImage.
			taiImage.getColor().a = total >= 11 ? 1f : 0.3f;
			xiuImage.getColor().a = total >= 11 ? 0.3f : 1f;
			// Both tables are emptied before rows are read, so each session replaces the previous
			// one instead of appending to it.
			leftTable.clear();
			rightTable.clear();
			// Indexes 0 and 1 hold each side's stake total, 2 and 3 each side's refund total.
			long[] sums = new long[4];
			for (int n = msg.input.readShort(); n > 0; n--) {
				int door = msg.input.readByte();
				String time = msg.input.readUTF(), name = msg.input.readUTF();
				long bet = msg.input.readLong(), refund = msg.input.readLong();
				// Side must be 1 or 2: side 1 adds to sums[0] and sums[2], side 2 to sums[1] and
				// sums[3]. Any other value puts one of the two indexes outside the array, and the
				// exception stops the method.
				sums[door - 1] += bet;
				sums[door + 1] += refund;
				// Cells in left-side order; right-side rows read them backwards.
				String[] cells = { time, name, BetScreen.formatAmount(refund), BetScreen.formatAmount(bet) };
				Table table = door == 1 ? leftTable : rightTable;
				for (int i = 0; i < 4; i++) {
					// Side 1 writes time, name, refund, stake; side 2 uses 3 - i to write stake,
					// refund, name, time, matching each side's headers.
					Label cell = new Label(cells[door == 1 ? i : 3 - i], Assets.getInstance().labelStyleS);
					cell.setAlignment(Align.center);
					// Each cell takes a quarter of its table's width, four cells per row.
					table.add(cell).width(table.getWidth() / 4);
				}
				table.row();
			}
			// Both tables get the height of the taller one, never less than the panel height minus
			// 45. A 300 px minimum with preferred heights 520 and 180 gives 520, so the pane can
			// scroll the whole longer list.
			float height = Math.max(leftBg.getHeight() - 45, Math.max(leftTable.getPrefHeight(), rightTable.getPrefHeight()));
			contentGroup.setHeight(height);
			leftTable.setHeight(height);
			rightTable.setHeight(height);
			// Invalidating makes the scroll pane lay out again with the new content height.
			scrollPane.invalidate();
			// betAmountOne and betAmountThree sit under the left panel, so side 1's stake and
			// refund totals go there; Two and Four take side 2's.
			betAmountOne.setText(BetScreen.formatAmount(sums[0]));
			betAmountTwo.setText(BetScreen.formatAmount(sums[1]));
			betAmountThree.setText(BetScreen.formatAmount(sums[2]));
			betAmountFour.setText(BetScreen.formatAmount(sums[3]));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
