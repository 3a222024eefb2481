/*
 * Builds a fixed 758 by 487 panel for topping up with a phone card: a row of five network tabs, a
 * table of seven amount rows, card code and serial fields, and a submit button. The tab buttons
 * call selectTab, which stores a code in selectedTab and marks one tab selected; SubmitCardButton
 * later reads selectedTab and both text fields. Tapping a field sends it to a listener that binds
 * it to the shared keyboard. All layout happens once in the constructor, mostly by placing each
 * actor relative to one placed earlier.
 */
package auto.atm.popup;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.ui.LabeledButton;
import auto.atm.ui.TextField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class CardRechargeGroup
extends Group
{
    /**
     * The owning payment popup; the listeners and submit button created here reach the keyboard
     * and the confirm popup through it.
     */
    final PaymentPopup game;
    /**
     * This is the card type code sent with a top-up. It starts at 2, the code ViettelTab passes,
     * but the constructor marks no tab selected; only selectTab changes the tabs' selected state.
     */
    int selectedTab = 2;
    /**
     * The five tabs are kept as fields so selectTab can toggle their selected state.
     */
    private LabeledButton viettelTab;
    private LabeledButton mobifoneTab;
    private LabeledButton vinaphoneTab;
    private LabeledButton megaTab;
    private LabeledButton fptTab;
    public Label label10k;
    public Label label20k;
    public Label label50k;
    public Label label100k;
    public Label label200k;
    public Label label300k;
    public Label label500k;
    /**
     * Yellow copies of the seven row texts, laid over the plain rows with the same size and
     * position but a different alignment.
     */
    public Label highlightLabel10k;
    public Label highlightLabel20k;
    public Label highlightLabel50k;
    public Label highlightLabel100k;
    public Label highlightLabel200k;
    public Label highlightLabel300k;
    public Label highlightLabel500k;
    /**
     * Read by SubmitCardButton when the card is submitted, and bound to the keyboard by
     * SerialClickListener.
     */
    TextField serialField;
    /**
     * Read by SubmitCardButton and bound to the keyboard by NextClickListener2; its nextField
     * points at serialField.
     */
    TextField cardCodeField;

    public CardRechargeGroup(final PaymentPopup game) {
        super();
        this.game = game;
        // The size is fixed before any child is placed, because tab and field positions are
        // computed from getWidth and getHeight.
        this.setSize(758.0f, 487.0f);
        // Each tab is built from one atlas name and given a second region as its overlay drawable.
        this.viettelTab = new ViettelTab(this, "mangvt1", game);
        this.addActor(this.viettelTab);
        this.viettelTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangvt12")));
        this.mobifoneTab = new MobifoneTab(this, "mangmb2", game);
        this.addActor(this.mobifoneTab);
        this.mobifoneTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangmb22")));
        this.vinaphoneTab = new VinaphoneTab(this, "mangvn3", game);
        this.addActor(this.vinaphoneTab);
        this.vinaphoneTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangvn32")));
        this.megaTab = new MegaTab(this, "mangmg4", game);
        this.addActor(this.megaTab);
        this.megaTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangmg42")));
        this.fptTab = new FptTab(this, "mangft5", game);
        this.addActor(this.fptTab);
        this.fptTab.setOverlayDrawable(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("mangft52")));
        // Tabs shrink to 75 percent of their natural size. This must happen before positioning,
        // since each tab's x comes from the previous tab's right edge.
        this.viettelTab.setSize(this.viettelTab.getWidth() * 0.75f, this.viettelTab.getHeight() * 0.75f);
        this.mobifoneTab.setSize(this.mobifoneTab.getWidth() * 0.75f, this.mobifoneTab.getHeight() * 0.75f);
        this.vinaphoneTab.setSize(this.vinaphoneTab.getWidth() * 0.75f, this.vinaphoneTab.getHeight() * 0.75f);
        this.megaTab.setSize(this.megaTab.getWidth() * 0.75f, this.megaTab.getHeight() * 0.75f);
        this.fptTab.setSize(this.fptTab.getWidth() * 0.75f, this.fptTab.getHeight() * 0.75f);
        // The first tab starts 5 units from the left, with its top 50 units below the panel's top.
        this.viettelTab.setPosition(5.0f, this.getHeight() - this.viettelTab.getHeight() - 50.0f);
        // getX(16) is the right edge under libGDX Align codes, so each tab starts where the
        // previous one ends. This gives a gapless row in the order Viettel, Mobifone, Vinaphone,
        // Mega, FPT.
        this.mobifoneTab.setPosition(this.viettelTab.getX(16), this.viettelTab.getY());
        this.vinaphoneTab.setPosition(this.mobifoneTab.getX(16), this.mobifoneTab.getY());
        this.megaTab.setPosition(this.vinaphoneTab.getX(16), this.vinaphoneTab.getY());
        this.fptTab.setPosition(this.megaTab.getX(16), this.megaTab.getY());
        final Label selectNetworkLabel = new Label("Chọn mạng: ", Assets.getInstance().labelStyleS);
        this.addActor(selectNetworkLabel);
        // At y 457 this label sits above the tab row, whose top is at 437.
        selectNetworkLabel.setPosition(15.0f, this.getHeight() - 30.0f);
        this.label10k = new Label("Nạp 10.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.label20k = new Label("Nạp 20.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.label50k = new Label("Nạp 50.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.label100k = new Label("Nạp 100.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.label200k = new Label("Nạp 200.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.label300k = new Label("Nạp 300.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.label500k = new Label("Nạp 500.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel10k = new Label("Nạp 10.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel20k = new Label("Nạp 20.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel50k = new Label("Nạp 50.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel100k = new Label("Nạp 100.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel200k = new Label("Nạp 200.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel300k = new Label("Nạp 300.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel500k = new Label("Nạp 500.000 vnđ = 500.000Gold", Assets.getInstance().labelStyleS);
        this.highlightLabel10k.setColor(Color.YELLOW);
        this.highlightLabel20k.setColor(Color.YELLOW);
        this.highlightLabel50k.setColor(Color.YELLOW);
        this.highlightLabel100k.setColor(Color.YELLOW);
        this.highlightLabel200k.setColor(Color.YELLOW);
        this.highlightLabel300k.setColor(Color.YELLOW);
        this.highlightLabel500k.setColor(Color.YELLOW);
        // The logo is centered horizontally, 5 units above the panel's bottom.
        final Image logoImage = new Image(Assets.getInstance().atlas.findRegion("onapthe"));
        this.addActor(logoImage);
        logoImage.setPosition(this.getWidth() / 2.0f - logoImage.getWidth() / 2.0f, 5.0f);
        // The 240 by 30 title box at (30, 230) has centered text and sits just above the first
        // row, whose top is at 220.
        final Label ruleTitle = new Label("TỶ LỆ QUY ĐỔI", Assets.getInstance().labelStyleU);
        this.addActor(ruleTitle);
        ruleTitle.setSize(240.0f, 30.0f);
        ruleTitle.setAlignment(1);
        ruleTitle.setColor(Color.GREEN);
        ruleTitle.setPosition(30.0f, 230.0f);
        this.addActor(this.label10k);
        this.addActor(this.label20k);
        this.addActor(this.label50k);
        this.addActor(this.label100k);
        this.addActor(this.label200k);
        this.addActor(this.label300k);
        this.addActor(this.label500k);
        // The highlight labels are added after all the plain labels, so they draw on top of them.
        this.addActor(this.highlightLabel10k);
        this.addActor(this.highlightLabel20k);
        this.addActor(this.highlightLabel50k);
        this.addActor(this.highlightLabel100k);
        this.addActor(this.highlightLabel200k);
        this.addActor(this.highlightLabel300k);
        this.addActor(this.highlightLabel500k);
        // Alignment 8 is left under libGDX Align codes and the highlight copies use 16, right, so
        // the two copies of a text start at opposite ends of the shared 270-wide box.
        this.label10k.setAlignment(8);
        this.label20k.setAlignment(8);
        this.label50k.setAlignment(8);
        this.label100k.setAlignment(8);
        this.label200k.setAlignment(8);
        this.label300k.setAlignment(8);
        this.label500k.setAlignment(8);
        this.highlightLabel10k.setAlignment(16);
        this.highlightLabel20k.setAlignment(16);
        this.highlightLabel50k.setAlignment(16);
        this.highlightLabel100k.setAlignment(16);
        this.highlightLabel200k.setAlignment(16);
        this.highlightLabel300k.setAlignment(16);
        this.highlightLabel500k.setAlignment(16);
        // Every row label copies label10k's 270 by 20 size, so changing this one line resizes the
        // whole table.
        this.label10k.setSize(270.0f, 20.0f);
        this.label20k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.label50k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.label100k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.label200k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.label300k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.label500k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel10k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel20k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel50k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel100k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel200k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel300k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        this.highlightLabel500k.setSize(this.label10k.getWidth(), this.label10k.getHeight());
        // Rows step down by the height plus 8, all at x 40: y is 200, 172, 144, 116, 88, 60 and 32
        // for the seven amounts.
        this.label10k.setPosition(40.0f, 200.0f);
        // Each highlight label is placed after its row label and copies that row's y.
        this.highlightLabel10k.setPosition(this.label10k.getX(), this.label10k.getY());
        this.label20k.setPosition(this.label10k.getX(), this.label10k.getY() - this.label10k.getHeight() - 8.0f);
        this.highlightLabel20k.setPosition(this.label20k.getX(), this.label20k.getY());
        this.label50k.setPosition(this.label10k.getX(), this.label20k.getY() - this.label10k.getHeight() - 8.0f);
        this.highlightLabel50k.setPosition(this.label10k.getX(), this.label50k.getY());
        this.label100k.setPosition(this.label10k.getX(), this.label50k.getY() - this.label10k.getHeight() - 8.0f);
        // These highlight rows take x from label20k rather than label10k; both are 40, so the
        // column stays aligned.
        this.highlightLabel100k.setPosition(this.label20k.getX(), this.label100k.getY());
        this.label200k.setPosition(this.label10k.getX(), this.label100k.getY() - this.label10k.getHeight() - 8.0f);
        this.highlightLabel200k.setPosition(this.label20k.getX(), this.label200k.getY());
        this.label300k.setPosition(this.label10k.getX(), this.label200k.getY() - this.label10k.getHeight() - 8.0f);
        this.highlightLabel300k.setPosition(this.label20k.getX(), this.label300k.getY());
        this.label500k.setPosition(this.label10k.getX(), this.label300k.getY() - this.label10k.getHeight() - 8.0f);
        this.highlightLabel500k.setPosition(this.label20k.getX(), this.label500k.getY());
        // The seven "=" labels share x 160 and each take one row's y, forming a column inside the
        // rows, which span x 40 to 310.
        final Label arrowLabel = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel);
        arrowLabel.setPosition(160.0f, this.label10k.getY());
        final Label arrowLabel2 = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel2);
        arrowLabel2.setPosition(arrowLabel.getX(), this.label20k.getY());
        final Label arrowLabel3 = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel3);
        arrowLabel3.setPosition(arrowLabel.getX(), this.label50k.getY());
        final Label arrowLabel4 = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel4);
        arrowLabel4.setPosition(arrowLabel.getX(), this.label100k.getY());
        final Label arrowLabel5 = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel5);
        arrowLabel5.setPosition(arrowLabel.getX(), this.label200k.getY());
        final Label arrowLabel6 = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel6);
        arrowLabel6.setPosition(arrowLabel.getX(), this.label300k.getY());
        final Label arrowLabel7 = new Label("=", Assets.getInstance().labelStyleS);
        this.addActor(arrowLabel7);
        arrowLabel7.setPosition(arrowLabel.getX(), this.label500k.getY());
        // Both fields use the same buttonBgB style object from Assets.
        this.serialField = new TextField("", Assets.getInstance().buttonBgB);
        this.cardCodeField = new TextField("", Assets.getInstance().buttonBgB);
        this.addActor(this.cardCodeField);
        this.addActor(this.serialField);
        // Points the card code field's nextField at the serial field, linking the two inputs in
        // entry order.
        this.cardCodeField.nextField = this.serialField;
        this.cardCodeField.setSize(250.0f, 40.0f);
        // With the 758 by 487 panel, this puts the 250 by 40 field at x 458, y 193.5, 50 units
        // from the right edge.
        this.cardCodeField.setPosition(this.getWidth() - this.cardCodeField.getWidth() - 50.0f, this.getHeight() / 2.0f - this.cardCodeField.getHeight() - 10.0f);
        // These tap listeners bind each field to the shared keyboard when it is touched.
        this.cardCodeField.addListener(new NextClickListener2(this, game));
        this.serialField.addListener(new SerialClickListener(this, game));
        this.serialField.setSize(this.cardCodeField.getWidth(), this.cardCodeField.getHeight());
        // The serial field matches the card code field's size and sits 20 units below it, at y
        // 133.5 with the numbers above.
        this.serialField.setPosition(this.cardCodeField.getX(), this.cardCodeField.getY() - this.serialField.getHeight() - 20.0f);
        final Label cardCodeLabel = new Label("Mã thẻ", Assets.getInstance().labelStyleS);
        cardCodeLabel.setColor(Color.valueOf("1dd2ff"));
        this.addActor(cardCodeLabel);
        // Both captions sit 90 units left of the fields (x 368) and 8 units above each field's
        // bottom.
        cardCodeLabel.setPosition(this.cardCodeField.getX() - 90.0f, this.cardCodeField.getY() + 8.0f);
        final Label serialLabel = new Label("Số seri", Assets.getInstance().labelStyleS);
        serialLabel.setColor(Color.valueOf("1dd2ff"));
        this.addActor(serialLabel);
        serialLabel.setPosition(cardCodeLabel.getX(), this.serialField.getY() + 8.0f);
        final LabeledButton submitButton = new SubmitCardButton(this, "btn_napthe", game);
        this.addActor(submitButton);
        // The submit button is centered on the card code field's center line, 45 units below the
        // serial field's bottom.
        submitButton.setPosition(this.cardCodeField.getX(1) - submitButton.getWidth() / 2.0f, this.serialField.getY() - submitButton.getHeight() - 45.0f);
    }

    /**
     * Stores n first for every value, then, for a known code, sets exactly one tab selected.
     */
    public final void selectTab(final int n) {
        this.selectedTab = n;
        // The codes are 0 Mobifone, 1 Vinaphone, 2 Viettel, 4 FPT and 5 Mega, matching what each
        // tab class passes. Every known case sets all five tabs, so an earlier selection is
        // cleared.
        switch (n) {
            case 0: {
                this.viettelTab.setSelected(false);
                this.mobifoneTab.setSelected(true);
                this.vinaphoneTab.setSelected(false);
                this.megaTab.setSelected(false);
                this.fptTab.setSelected(false);
                break;
            }
            case 1: {
                this.viettelTab.setSelected(false);
                this.mobifoneTab.setSelected(false);
                this.vinaphoneTab.setSelected(true);
                this.megaTab.setSelected(false);
                this.fptTab.setSelected(false);
                break;
            }
            case 2: {
                this.viettelTab.setSelected(true);
                this.mobifoneTab.setSelected(false);
                this.vinaphoneTab.setSelected(false);
                this.megaTab.setSelected(false);
                this.fptTab.setSelected(false);
                break;
            }
            case 4: {
                this.viettelTab.setSelected(false);
                this.mobifoneTab.setSelected(false);
                this.vinaphoneTab.setSelected(false);
                this.megaTab.setSelected(false);
                this.fptTab.setSelected(true);
                break;
            }
            case 5: {
                this.viettelTab.setSelected(false);
                this.mobifoneTab.setSelected(false);
                this.vinaphoneTab.setSelected(false);
                this.megaTab.setSelected(true);
                this.fptTab.setSelected(false);
                break;
            }
            // Any other value, such as 3 or a negative number, is stored in selectedTab but leaves
            // every tab's selected state as it was; SubmitCardButton rejects values below 0.
            default: {
                break;
            }
        }
    }
}
