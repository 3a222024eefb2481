/*
 * Builds a row of six buttons across the bet screen's width. The five add buttons each keep a
 * reference to this panel and read their amount field on every press. Each one passes that amount
 * to outer.addBetAmount, so the running total lives in BetScreen. The amount fields are public and
 * mutable, and their values after construction decide what later presses add.
 */
package auto.atm.taixiu.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

/**
 * Hang nut cong tien cuoc (+1000 ... +1M) va nut x2
 */
public final class ChipPanel extends Group {

    final BetScreen outer;

    public long amountOne;
    public long amountTenK;
    public long amountHundredK;
    public long amountFiveHundredK;
    public long amountOneM;

    public LabeledButton chipOneButton;
    public LabeledButton chipTenKButton;
    public LabeledButton chipHundredKButton;
    public LabeledButton chipFiveHundredKButton;
    public LabeledButton chipOneMButton;

    private LabeledButton doubleButton;

    public ChipPanel(BetScreen betScreen) {
        outer = betScreen;
        // The width comes from the bet screen, so that screen must be sized before this panel is
        // built. The height is fixed at 55.
        setSize(outer.getWidth(), 55f);

        // The starting amounts are 1000, 10000, 100000, 500000 and 1000000. Pressing +10K twice
        // and then +1M adds 1020000 in total.
        amountOne = 1000;
        amountTenK = 10000;
        amountHundredK = 100000;
        amountFiveHundredK = 500000;
        amountOneM = 1000000;

        chipOneButton = new ChipOneButton(this, "+1000",
                Assets.getInstance().atlas.findRegion("btn_datgold"),
                Assets.getInstance().fontL, Color.WHITE, outer);
        addActor(chipOneButton);
        chipOneButton.setPosition(0f, 0f);

        chipTenKButton = new ChipTenKButton(this, "+10K",
                Assets.getInstance().atlas.findRegion("btn_datgold"),
                Assets.getInstance().fontL, Color.WHITE, outer);
        addActor(chipTenKButton);
        // Each button's x is the previous button's getX(16) plus 7, and every button uses the
        // first button's y. The six therefore form one row starting at the panel origin.
        chipTenKButton.setPosition(chipOneButton.getX(16) + 7f, chipOneButton.getY());

        chipHundredKButton = new ChipHundredKButton(this, "+100K",
                Assets.getInstance().atlas.findRegion("btn_datgold"),
                Assets.getInstance().fontL, Color.WHITE, outer);
        addActor(chipHundredKButton);
        chipHundredKButton.setPosition(chipTenKButton.getX(16) + 7f, chipOneButton.getY());

        chipFiveHundredKButton = new ChipFiveHundredKButton(this, "+500K",
                Assets.getInstance().atlas.findRegion("btn_datgold"),
                Assets.getInstance().fontL, Color.WHITE, outer);
        addActor(chipFiveHundredKButton);
        chipFiveHundredKButton.setPosition(chipHundredKButton.getX(16) + 7f, chipOneButton.getY());

        chipOneMButton = new ChipOneMButton(this, "+1M",
                Assets.getInstance().atlas.findRegion("btn_datgold"),
                Assets.getInstance().fontL, Color.WHITE, outer);
        addActor(chipOneMButton);
        chipOneMButton.setPosition(chipFiveHundredKButton.getX(16) + 7f, chipOneButton.getY());

        // The x2 button is the only one kept private, and it goes last in the row.
        doubleButton = new ChipDoubleButton(this, "x2",
                Assets.getInstance().atlas.findRegion("btn_datgold"),
                Assets.getInstance().fontL, Color.WHITE, outer);
        addActor(doubleButton);
        doubleButton.setPosition(chipOneMButton.getX(16) + 7f, chipOneButton.getY());
    }
}
