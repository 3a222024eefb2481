package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.core.PlayerSeat;
import auto.atm.model.Skill;

/**
 * Read-only seat showing a frame, name, score and icon; the timer, ready and chip hooks do nothing
 * here.
 */
public final class PlayerInfoView extends PlayerSeat {
    public PlayerInfoView(GameTable table, int seatIndex) {
        super(table, seatIndex);
    }

    @Override
    public final void placeAtSlot(int n) {
        // Values outside 0 to 9 keep the current position but still lay out the children.
        switch (n) {
            case 0: {
                this.setPosition(this.table.seatPositions[0].d, this.table.seatPositions[0].e);
                break;
            }
            case 1: {
                this.setPosition(this.table.seatPositions[1].d, this.table.seatPositions[1].e);
                break;
            }
            case 2: {
                this.setPosition(this.table.seatPositions[2].d, this.table.seatPositions[2].e);
                break;
            }
            case 3: {
                this.setPosition(this.table.seatPositions[3].d, this.table.seatPositions[3].e);
                break;
            }
            case 4: {
                this.setPosition(this.table.seatPositions[4].d, this.table.seatPositions[4].e);
                break;
            }
            case 5: {
                this.setPosition(this.table.seatPositions[5].d, this.table.seatPositions[5].e);
                break;
            }
            case 6: {
                this.setPosition(this.table.seatPositions[6].d, this.table.seatPositions[6].e);
                break;
            }
            case 7: {
                this.setPosition(this.table.seatPositions[7].d, this.table.seatPositions[7].e);
                break;
            }
            case 8: {
                this.setPosition(this.table.seatPositions[8].d, this.table.seatPositions[8].e);
                break;
            }
            case 9: {
                this.setPosition(this.table.seatPositions[9].d, this.table.seatPositions[9].e);
            }
        }
        // Children are centred on the seat origin, so the frame spans minus half to plus half of
        // its size.
        this.frame.setPosition(-this.frame.getWidth() / 2.0f, -this.frame.getHeight() / 2.0f);
        this.nameLabel2.setPosition(this.frame.getX() + this.frame.getWidth() / 2.0f - this.nameLabel2.getWidth() / 2.0f, this.frame.getY() + this.frame.getHeight() / 2.0f - this.nameLabel2.getHeight() / 2.0f - 1.0f);
        this.addressLabel.setPosition(this.frame.getX(), this.frame.getY(2) - 3.0f);
        this.scoreLabel.setPosition(this.addressLabel.getX(), this.frame.getY() - this.scoreLabel.getHeight() + 3.0f);
        this.emptyImage.setPosition(-this.emptyImage.getWidth() / 2.0f, -this.emptyImage.getHeight() / 2.0f);
        this.hideImage.setPosition(this.frame.getWidth() / 2.0f - this.hideImage.getWidth() / 2.0f - 5.0f, -this.frame.getHeight() / 2.0f + 10.0f);
        this.spinner.setPosition(-this.spinner.getWidth() / 2.0f, -this.spinner.getHeight() / 2.0f);
        this.winEffect.setPosition(-this.winEffect.getWidth() / 2.0f, -this.winEffect.getHeight() / 2.0f);
        this.loseEffect.setPosition(-this.loseEffect.getWidth() / 2.0f, -this.loseEffect.getHeight() / 2.0f);
    }

    @Override
    public final void applyPlayerInfo(Skill skill) {
        this.setFrameVisible(true);
        try {
            // A slot of -1 means no number icon, and the seat is marked hidden.
            if (skill.slot != -1) {
                try {
                    this.nameLabel2.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberRegions[skill.slot]));
                }
                catch (Exception exception) {
                    this.nameLabel2.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
                }
            } else if (!skill.iconPath.equals("")) {
                this.hidden = true;
            } else {
                this.hidden = true;
                this.nameLabel2.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.name = skill.description;
        this.address = skill.name;
        // Text longer than 4 characters is shortened.
        this.maxChars = 4;
        // The description is preferred and the name is used only when the description is empty.
        if (!skill.description.equals("")) {
            if (skill.description.length() > this.maxChars) {
                com.badlogic.gdx.Gdx.app.postRunnable(new SetNameTruncatedTask(this, skill));
            } else {
                com.badlogic.gdx.Gdx.app.postRunnable(new SetNameTask(this, skill));
            }
        } else if (skill.name.length() <= this.maxChars) {
            com.badlogic.gdx.Gdx.app.postRunnable(new SetAddressTask(this, skill));
        } else {
            com.badlogic.gdx.Gdx.app.postRunnable(new SetAddressTruncatedTask(this, skill));
        }
        this.score = skill.cost;
        com.badlogic.gdx.Gdx.app.postRunnable(new SetScoreTask(this));
        // afterDeal is a no-op in this class, so skill.visible has no effect here.
        this.afterDeal(skill.visible);
        this.rank = skill.level;
    }

    @Override
    public final void setTimer(boolean enabled, int n) {
    }

    @Override
    public final void afterDeal(int n) {
    }

    @Override
    public final void setReady(boolean ready) {
    }

    @Override
    public final void markActive() {
    }

    @Override
    public final void setFrameVisible(boolean visible) {
        this.frame.setVisible(visible);
        this.nameLabel2.setVisible(visible);
        this.addressLabel.setVisible(visible);
        this.scoreLabel.setVisible(visible);
        // The empty-seat image is shown exactly when the frame is hidden.
        this.emptyImage.setVisible(!visible);
    }

    @Override
    public final void leaveSeat() {
        this.setFrameVisible(false);
        this.name = "";
        this.address = "";
        com.badlogic.gdx.Gdx.app.postRunnable(new ClearLabelTask(this));
    }

    @Override
    public final void resetChips() {
    }
}
