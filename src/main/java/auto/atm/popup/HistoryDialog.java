/*
 * Builds a two-pane notice dialog, with a scrollable column of title bars on the left and a
 * scrollable, wrapping message label on the right. setNotices rebuilds the left column with one
 * HistoryItemButton per entry, each carrying its list index, and then selects the first. Tapping a
 * bar calls selectItem with that index. selectItem moves the selected state from the previous bar
 * to the new one and puts the task text at the same index in the shared GameState into the message
 * label. init must run first, because it creates the table, list and label the other methods use.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.ArrayList;

public final class HistoryDialog extends AnimatedDialog {
	/**
	 * Position in items of the selected bar; it is reset to 0 on each rebuild, before selectItem
	 * reads it.
	 */
	private int selectedIndex;
	public ArrayList<LabeledButton> items;
	private ScrollPane itemsScroll;
	private ScrollPane messageScroll;
	public Table itemTable;
	public TextureRegion barActive;
	public TextureRegion barInactive;
	private Label messageLabel;

	public HistoryDialog(final GameConfig game, final BasePopup popup) {
		super(game, popup);
	}

	@Override
	public final void init() {
		// The dialog takes its size from the background image, so every later position is measured
		// against that image.
		final Image background = new Image(Assets.getInstance().atlas.findRegion("bg_thongbao"));
		this.addActor(background);
		this.setSize(background.getWidth(), background.getHeight());
		this.setOrigin(1);
		final Label title = new Label("THÔNG BÁO", Assets.getInstance().labelStyleU);
		title.setTouchable(Touchable.disabled);
		title.setColor(Color.valueOf("feffb5"));
		this.addActor(title);
		title.setSize(background.getWidth(), 50.0f);
		title.setAlignment(1);
		title.setPosition(0.0f, this.getHeight() - title.getHeight() - 40.0f);
		final LabeledButton closeBtn = new HistoryCloseButton(this, "ic_x");
		this.addActor(closeBtn);
		closeBtn.setPosition(this.getWidth() - closeBtn.getWidth() - 4.0f, this.getHeight() - closeBtn.getHeight() + 5.0f);
		this.barActive = Assets.getInstance().atlas.findRegion("bar_thongbao_bat");
		this.barInactive = Assets.getInstance().atlas.findRegion("bar_thongbao");
		this.itemTable = new Table();
		this.itemTable.align(10);
		this.itemsScroll = new ScrollPane(this.itemTable);
		this.itemsScroll.setScrollingDisabled(true, false);
		this.itemsScroll.setSize(158.0f, 320.0f);
		this.addActor(this.itemsScroll);
		this.itemsScroll.setPosition(26.0f, 25.0f);
		this.items = new ArrayList<LabeledButton>();
		this.selectedIndex = 0;
		this.messageLabel = new Label("noi dung", Assets.getInstance().labelStyleS);
		this.messageLabel.setAlignment(10);
		this.messageLabel.setWrap(true);
		this.messageScroll = new ScrollPane(this.messageLabel);
		this.messageScroll.setScrollingDisabled(true, false);
		this.messageScroll.setSize(390.0f, 270.0f);
		this.addActor(this.messageScroll);
		this.messageScroll.setPosition(205.0f, 70.0f);
	}

	/** Lists the notices' titles on the left and shows the first one. */
	public final void setNotices(final java.util.List<auto.atm.model.Choice> notices) {
		// Clears both the table and the list so the old bars are neither drawn nor selectable.
		this.itemTable.clear();
		this.items.clear();
		this.selectedIndex = 0;
		for (int i = 0; i < notices.size(); i++) {
			final LabeledButton item = new HistoryItemButton(this, notices.get(i).label, this.barInactive, Assets.getInstance().buttonFont, Color.WHITE, i);
			item.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(this.barActive));
			this.items.add(item);
			this.itemTable.add(item).row();
		}
		// With no notices nothing is selected, and the message label keeps whatever text it had.
		if (notices.size() > 0) {
			this.selectItem(0);
		}
	}

	public final void selectItem(final int index) {
		// Requires items to hold entries at both selectedIndex and index; otherwise get throws.
		this.items.get(this.selectedIndex).setSelectedAnimated(false, false);
		this.selectedIndex = index;
		this.items.get(index).setSelectedAnimated(true, false);
		// Any failure reading the task text, such as a task list shorter than index, is printed
		// and the label keeps its old text. The bar selection has already moved by then.
		try {
			this.messageLabel.setText(GameState.getInstance().tasks.get(index).value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
