/*
 * A seat view that shows only a player's frame, avatar, name and money, and ignores the timer,
 * deal, ready, active and chip hooks. placeAtSlot moves it to one of ten table positions and lays
 * out its children around a frame centred on that point. applyPlayerInfo fills the view from a
 * Skill and posts the label changes as tasks that run on the render thread. leaveSeat hides the
 * frame, clears the names and shows the invite button.
 */
package auto.atm.actions;

import auto.atm.asset.Assets;
import auto.atm.chat.bubble.GameTable;
import auto.atm.core.PlayerSeat;
import auto.atm.model.Skill;

public final class PlayerInfoView extends PlayerSeat {
    public PlayerInfoView(GameTable table, int seatIndex) {
        super(table, seatIndex);
    }

    @Override
    public final void placeAtSlot(int n) {
        // Slots 0 to 9 take the matching table.seatPositions entry; any other n keeps the current
        // position but still lays out the children.
        switch (n) {
            case 0: {
                this.setPosition(this.table.seatPositions[0].x, this.table.seatPositions[0].y);
                break;
            }
            case 1: {
                this.setPosition(this.table.seatPositions[1].x, this.table.seatPositions[1].y);
                break;
            }
            case 2: {
                this.setPosition(this.table.seatPositions[2].x, this.table.seatPositions[2].y);
                break;
            }
            case 3: {
                this.setPosition(this.table.seatPositions[3].x, this.table.seatPositions[3].y);
                break;
            }
            case 4: {
                this.setPosition(this.table.seatPositions[4].x, this.table.seatPositions[4].y);
                break;
            }
            case 5: {
                this.setPosition(this.table.seatPositions[5].x, this.table.seatPositions[5].y);
                break;
            }
            case 6: {
                this.setPosition(this.table.seatPositions[6].x, this.table.seatPositions[6].y);
                break;
            }
            case 7: {
                this.setPosition(this.table.seatPositions[7].x, this.table.seatPositions[7].y);
                break;
            }
            case 8: {
                this.setPosition(this.table.seatPositions[8].x, this.table.seatPositions[8].y);
                break;
            }
            case 9: {
                this.setPosition(this.table.seatPositions[9].x, this.table.seatPositions[9].y);
            }
        }
        // Centres the frame on the view's origin; for example, a 100x120 frame goes to (-50, -60).
        // The avatar is centred on the frame 1 unit lower, and the invite button, spinner and win
        // and lose effects are centred on the origin.
        this.frame.setPosition(-this.frame.getWidth() / 2.0f, -this.frame.getHeight() / 2.0f);
        this.avatar.setPosition(this.frame.getX() + this.frame.getWidth() / 2.0f - this.avatar.getWidth() / 2.0f, this.frame.getY() + this.frame.getHeight() / 2.0f - this.avatar.getHeight() / 2.0f - 1.0f);
        this.nameLabel.setPosition(this.frame.getX(), this.frame.getY(2) - 3.0f);
        this.moneyLabel.setPosition(this.nameLabel.getX(), this.frame.getY() - this.moneyLabel.getHeight() + 3.0f);
        this.inviteButton.setPosition(-this.inviteButton.getWidth() / 2.0f, -this.inviteButton.getHeight() / 2.0f);
        this.hideImage.setPosition(this.frame.getWidth() / 2.0f - this.hideImage.getWidth() / 2.0f - 5.0f, -this.frame.getHeight() / 2.0f + 10.0f);
        this.spinner.setPosition(-this.spinner.getWidth() / 2.0f, -this.spinner.getHeight() / 2.0f);
        this.winEffect.setPosition(-this.winEffect.getWidth() / 2.0f, -this.winEffect.getHeight() / 2.0f);
        this.loseEffect.setPosition(-this.loseEffect.getWidth() / 2.0f, -this.loseEffect.getHeight() / 2.0f);
    }

    @Override
    public final void applyPlayerInfo(Skill skill) {
        this.setFrameVisible(true);
        try {
            // A slot outside numberRegions falls back to region 0. With slot -1, a non-empty
            // iconPath only sets loadingCards and leaves the avatar unchanged, while an empty one
            // also shows region 0.
            if (skill.slot != -1) {
                try {
                    this.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberRegions[skill.slot]));
                }
                catch (Exception exception) {
                    this.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
                }
            } else if (!skill.iconPath.equals("")) {
                this.loadingCards = true;
            } else {
                this.loadingCards = true;
                this.avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberRegions[0]));
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        this.name = skill.description;
        this.displayName = skill.name;
        // seatTimeout serves here as the name length limit, 4, and the tasks read it when they
        // run. For example, a description of abcdefg becomes abcde... and one of abcd is shown
        // whole; an empty description switches to skill.name under the same rule.
        this.seatTimeout = 4;
        if (!skill.description.equals("")) {
            if (skill.description.length() > this.seatTimeout) {
                com.badlogic.gdx.Gdx.app.postRunnable(new SetNameTruncatedTask(this, skill));
            } else {
                com.badlogic.gdx.Gdx.app.postRunnable(new SetNameTask(this, skill));
            }
        } else if (skill.name.length() <= this.seatTimeout) {
            com.badlogic.gdx.Gdx.app.postRunnable(new SetAddressTask(this, skill));
        } else {
            com.badlogic.gdx.Gdx.app.postRunnable(new SetAddressTruncatedTask(this, skill));
        }
        // Stored so that SetScoreTask can format it when it runs.
        this.lastChange = skill.price;
        com.badlogic.gdx.Gdx.app.postRunnable(new SetScoreTask(this));
        // skill.visible marks the table owner, whose seat shows the owner image.
        this.setHideVisible(skill.visible);
        this.roundId = skill.level;
    }

    /**
     * These hooks are overridden with empty bodies, so the PlayerSeat behaviour for timers, deals,
     * ready and active marks and chip resets does not happen on this view.
     */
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

    /**
     * The invite button is shown exactly when the frame is hidden.
     */
    @Override
    public final void setFrameVisible(boolean visible) {
        this.frame.setVisible(visible);
        this.avatar.setVisible(visible);
        this.nameLabel.setVisible(visible);
        this.moneyLabel.setVisible(visible);
        this.inviteButton.setVisible(!visible);
    }

    @Override
    public final void leaveSeat() {
        this.setFrameVisible(false);
        this.name = "";
        this.displayName = "";
        com.badlogic.gdx.Gdx.app.postRunnable(new ClearLabelTask(this));
    }

    @Override
    public final void resetChips() {
    }
}
