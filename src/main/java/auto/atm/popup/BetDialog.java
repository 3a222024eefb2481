/*
 * Popup for choosing a bet amount from a list of chip values with a slider. init builds the fixed
 * layout once. setMaxBet must run before the slider is used: it rebuilds the chip list, the slider
 * and the slider's step thresholds. BetSliderListener reads those lists to turn the slider
 * position into betAmount. BetOkButton then sends betAmount.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.Slider;
import auto.atm.core.GameState;
import auto.atm.model.ChipManager;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public final class BetDialog extends AnimatedDialog {

    protected Image panel ;
    protected Image titleImage;
    protected Label titleLabel;

    Slider slider;
    Label amountLabel;

    private LabeledButton okButton;

    /**
     * Amount that the OK button sends; setMaxBet overwrites it with the first chip value.
     */
    long betAmount = 1000L;
    /**
     * Chip values the slider can pick from; after setMaxBet the same index in sliderSteps holds
     * each value's upper threshold.
     */
    ArrayList<Long> chipValues = new ArrayList<>();
    /**
     * Ascending slider thresholds; the last one is always the slider maximum.
     */
    ArrayList<Integer> sliderSteps = new ArrayList<>();
    /**
     * Levels at or below maxBet, which setMaxBet strips out of chipValues.
     */
    ArrayList<Long> selectedValues = new ArrayList<>();
    /**
     * Full level list, kept so the top level can stand in when chipValues ends up empty.
     */
    ArrayList<Long> allValues = new ArrayList<>();
    public BetDialog(GameConfig g, BasePopup popup) {
        super(g, popup);
    }

    @Override
    public final void init() {
        panel = new Image(Assets.getInstance().flipAnimation);
        panel.setSize(panel.getWidth() * 0.6f,panel.getHeight()-50);
        addActor(panel);


        this.setSize(panel.getWidth(), panel.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        titleImage = new Image(Assets.getInstance().atlas.findRegion("Viet_thong_tin"));
        titleImage.setSize(200,50);
        titleImage.setPosition(
                panel.getX() + panel.getWidth() / 2 - titleImage.getWidth() / 2,
                panel.getY() + panel.getHeight() / 2 + 15);
        addActor(titleImage);

        titleLabel = new Label("ĐẶT TIỀN CƯỢC", Assets.getInstance().labelStyleS);
        titleLabel.setColor(Color.YELLOW);
        titleLabel.setWidth(panel.getWidth());
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(
                panel.getX() + panel.getWidth() / 2 - titleLabel.getWidth()/2,
                panel.getY() + panel.getHeight() - 60);
        addActor(titleLabel);


        // Amount display sits centred on the title image.
        amountLabel = new Label("1000",Assets.getInstance().infoLabelStyle);
        amountLabel.setColor(Color.WHITE);
        amountLabel.setSize(150,35);
        amountLabel.setAlignment(Align.center);

        amountLabel.setPosition(
                titleImage.getX(Align.center) - amountLabel.getWidth()/2,
                titleImage.getY(Align.center) - amountLabel.getHeight() / 2);

        addActor(amountLabel);

        okButton = new BetOkButton(this, "OK", Assets.getInstance().buttonRegion, Color.WHITE);
        okButton.setPosition(panel.getX(Align.center) - okButton.getWidth() / 2, panel.getY() + 50);
        addActor(okButton);
    }

    /**
     * Worked example with the built-in list and maxBet 5000: levels 100 to 5000 go to
     * selectedValues, so chipValues keeps 10000, 20000, 50000, 100000 and 500000. The label and
     * betAmount then start at 10000, and with the slider maximum of 100000 and five values the
     * thresholds come out as 20000, 40000, 60000, 80000 and 100000.
     */
    public final void setMaxBet(long maxBet) {

        if(chipValues != null)
            chipValues.clear();
        else
            chipValues = new ArrayList<>();

        selectedValues.clear();

        // Takes the slider from any earlier call off the game before a new one is built below.
        game.removeActor(this.slider);

        this.chipValues = (ArrayList)ChipManager.getInstance().getBetLevels().clone();
        this.allValues = (ArrayList)ChipManager.getInstance().getBetLevels().clone();
        // Built-in chip list used when the manager has no levels.
        if (chipValues.isEmpty()) {
            chipValues = new ArrayList<>();
            this.chipValues.add(100L);
            this.chipValues.add(500L);
            this.chipValues.add(1000L);
            this.chipValues.add(2000L);
            this.chipValues.add(5000L);
            this.chipValues.add(10000L);
            this.chipValues.add(20000L);
            this.chipValues.add(50000L);
            this.chipValues.add(100000L);
            this.chipValues.add(500000L);
            this.allValues = (ArrayList)this.chipValues.clone();
        }
        for (int i = 0; i < this.chipValues.size(); i++) {
            if (chipValues.get(i) <= maxBet)
                selectedValues.add(chipValues.get(i));
        }
        // removeAll compares with equals, so duplicate levels at or below maxBet are all removed.
        this.chipValues.removeAll(selectedValues);
        // If every level was at or below maxBet, only the largest entry of allValues is offered.
        if (this.chipValues == null ||this.chipValues.size() == 0) {
            chipValues = new ArrayList<>();
            this.chipValues.add(allValues.get(allValues.size()-1));
        }

        this.amountLabel.setText("" + GameState.formatCount(chipValues.get(0)));
        betAmount = chipValues.get(0);

        // The range is fixed at 1000 to 100000 whatever the chip values are; only the thresholds
        // below divide it up.
        this.slider = new Slider(1000, 100000, 0.1f, false, Assets.getInstance().skinA, "taoban-horizontal");
        this.slider.setWidth(300);
        this.slider.setPosition(panel.getX() + panel.getWidth() / 2 - this.slider.getWidth() / 2,
                this.amountLabel.getY() - 60);
        final int size = this.chipValues.size();

        final float n = this.slider.getMaxValue();
        if(sliderSteps != null)
            sliderSteps.clear();
        else
            sliderSteps = new ArrayList<>();
        // each chip value owns an equal slice of the slider range
        for (int j = 0; j < size - 1; ++j)
            this.sliderSteps.add((int)((j + 1) * n / size));

        // The final threshold is the maximum itself; BetSliderListener handles a value equal to it
        // separately.
        this.sliderSteps.add((int)this.slider.getMaxValue());
        this.slider.addListener(new BetSliderListener(this));
        this.addActor(this.slider);
    }
}
