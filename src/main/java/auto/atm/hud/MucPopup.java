/*
 * Dropdown for choosing an amount: a toggle button, a border image over it, a list image holding a
 * scrolling table of options, and a full-screen background behind them. MucToggleButton opens and
 * closes the list, while PopupBackgroundListener and MucOptionListener close it through hide. The
 * expanded flag and selectedOption are the state these classes share.
 */
package auto.atm.hud;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.ClickListener;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class MucPopup extends Group {
    public MucOption selectedOption;
    public final LobbyContext lobby;
    /**
     * True while the list is shown; hide sets it back to false.
     */
    boolean expanded;
    public Image background;
    public LabeledButton toggleButton;
    public Image selectBorder;
    Image popupImage;
    public Table optionTable;
    ScrollPane optionScroll;

    public MucPopup(final LobbyContext lobby) {
        this.selectedOption = null;
        this.expanded = false;
        this.background = new Image(Assets.getInstance().atlas.findRegion("nenpopup"));
        this.lobby = lobby;
        this.background.setSize(GameConfig.width, GameConfig.height);
        this.background.addListener(new PopupBackgroundListener(this, lobby));
        this.addActor(this.background);
        this.toggleButton = new MucToggleButton(this, "", Assets.getInstance().atlas.findRegion("btn_chonmuccuoc"), Assets.getInstance().buttonFont, Color.WHITE, lobby);
        // The group takes the toggle button's size, so the background, list image and scroll pane
        // reach past its bounds while still being its children.
        this.setSize(this.toggleButton.getWidth(), this.toggleButton.getHeight());
        this.addActor(this.toggleButton);
        (this.selectBorder = new Image(Assets.getInstance().atlas.findRegion("btn_chonmuccuoc2"))).setTouchable(Touchable.disabled);
        this.selectBorder.setVisible(true);
        this.addActor(this.selectBorder);
        this.addActor(this.popupImage = new Image(Assets.getInstance().atlas.findRegion("popup_mc")));
        // The list takes the touches that miss its options, so they reach no screen under it.
        this.popupImage.addListener(new ClickListener());
        this.popupImage.setPosition(this.toggleButton.getX(1) - this.popupImage.getWidth() / 2.0f, this.toggleButton.getY(2));
        (this.optionTable = new Table()).align(1);
        this.optionScroll = new ScrollPane(this.optionTable);
        // The scroll area is 30 pixels narrower and 45 shorter than the list image; a 300 by 400
        // image gives a 270 by 355 pane.
        this.optionScroll.setSize(this.popupImage.getWidth() - 30.0f, this.popupImage.getHeight() - 45.0f);
        this.optionScroll.setPosition(this.popupImage.getX(1) - this.optionScroll.getWidth() / 2.0f, this.popupImage.getY(2) - this.optionScroll.getHeight() - 15.0f);
        this.addActor(this.optionScroll);
        // Starts collapsed; hide leaves the toggle button and border visible.
        this.hide();
    }

    public final void hide() {
        this.popupImage.setVisible(false);
        this.optionScroll.setVisible(false);
        this.background.setVisible(false);
        this.expanded = false;
    }
}
