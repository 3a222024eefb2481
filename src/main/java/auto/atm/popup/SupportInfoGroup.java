/*
 * Builds the support information tab: a title, an intro line and three numbered contact lines
 * stacked from top to bottom. The hotline and fanpage lines carry click listeners that dial the
 * phone or open the fanpage; the mail line has none.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.asset.Assets;

import com.badlogic.gdx.graphics.Color;

final class SupportInfoGroup extends Group {

    private Label title;
    Label introLabel;
    Label hotlineLabel;
    Label fanpageLabel;
    Label mailLabel;
    final SupportPopup popup;

    public SupportInfoGroup(final SupportPopup popup) {
        this.popup = popup;
        // Size is offsetX + 758 by offsetY + 487; SupportPopup uses this width to right-align the
        // group.
        setSize(GameConfig.offsetX + 758, GameConfig.offsetY + 487);

        title = new Label("Hỗ trợ 24/7/365", Assets.getInstance().infoLabelStyle);
        title.setWidth(getWidth());
        title.setAlignment(1);
        title.setPosition(0, getHeight() - 50);
        title.setWrap(true);
        addActor(title);

        introLabel = new Label("Để được hỗ trợ, các bạn vui lòng liên hệ các kênh chăm sóc khách hàng sau:", Assets.getInstance().infoLabelStyle);
        // Body labels are 80 narrower than the group and centred, so each one starts 40 in from
        // the left edge.
        introLabel.setWidth(getWidth() - 80);
        introLabel.setColor(Color.WHITE);
        introLabel.setPosition(getWidth() / 2 - introLabel.getWidth() / 2, getHeight() - 80);
        introLabel.setAlignment(10);
        introLabel.setWrap(true);
        addActor(introLabel);

        hotlineLabel = new Label("1. Chăm sóc khách hàng: ", Assets.getInstance().infoLabelStyle);
        hotlineLabel.addListener(new HotlineClickListener(this, popup));
        hotlineLabel.setWidth(getWidth() - 80);
        hotlineLabel.setColor(Color.WHITE);
        // Placed 60 plus its own preferred height below the intro label's reference point.
        hotlineLabel.setPosition(getWidth() / 2 - hotlineLabel.getWidth() / 2,introLabel.getY(4) - hotlineLabel.getPrefHeight() - 60);
        hotlineLabel.setAlignment(10);
        hotlineLabel.setWrap(true);
        addActor(hotlineLabel);

        fanpageLabel = new Label("2. Fanpage: ", Assets.getInstance().infoLabelStyle);
        fanpageLabel.addListener(new FanpageClickListener(this, popup));
        fanpageLabel.setWidth(getWidth() - 80);
        fanpageLabel.setColor(Color.WHITE);
        // The x is computed from the hotline label's width, which equals this label's width, so
        // both lines align. Each following line starts 10 below the previous one, offset by its
        // own preferred height.
        fanpageLabel.setPosition(getWidth() / 2 - hotlineLabel.getWidth() / 2, hotlineLabel.getY() - fanpageLabel.getPrefHeight() - 10);
        fanpageLabel.setAlignment(10);
        fanpageLabel.setWrap(true);
        addActor(fanpageLabel);

        mailLabel = new Label("3. Mail hỗ trợ: ", Assets.getInstance().infoLabelStyle);
        mailLabel.setWidth(getWidth() - 80);
        mailLabel.setColor(Color.WHITE);
        mailLabel.setPosition(getWidth() / 2 - fanpageLabel.getWidth() / 2, fanpageLabel.getY() - mailLabel.getPrefHeight() - 10);
        mailLabel.setAlignment(10);
        mailLabel.setWrap(true);
        addActor(mailLabel);
    }
}
