/*
 * Builds one fixed row of the ranking list from an ItemData entry, using the bar and medal
 * textures that RankingPopup loaded. The row takes the size of its enlarged background. Ranks 1 to
 * 3 get a medal icon at the left edge and other ranks get a numeric label there. After that come a
 * number image picked by quantity, a shortened title and an orange count.
 */
package auto.atm.hud;

import auto.atm.model.ItemData;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public final class RankRow extends auto.atm.component.Group
{
    final RankingPopup popup;

    public RankRow(final RankingPopup rankingPopup, final ItemData data)
    {
        popup = rankingPopup;
        final auto.atm.component.Image background = new auto.atm.component.Image(rankingPopup.barImage);
        // The background grows by 5 by 6 pixels before the row takes its size, so every child is
        // centred against the enlarged height.
        background.setSize(background.getWidth() + 5, background.getHeight() + 6);
        this.setSize(background.getWidth(), background.getHeight());
        this.addActor(background);

        // Ranks below 4 get a medal, and any value in this branch other than 1 or 2, including 0
        // or a negative, gets the third-place icon.
        if(data.rarity < 4) {
            auto.atm.component.Image icon;
            if(data.rarity == 1) icon = new auto.atm.component.Image(rankingPopup.firstRankIcon);
            else if(data.rarity == 2) icon = new auto.atm.component.Image(rankingPopup.secondRankIcon);
            else icon = new auto.atm.component.Image(rankingPopup.thirdRankIcon);
            this.addActor(icon);
            icon.setPosition(4.0f, this.getHeight() / 2.0f - icon.getHeight() / 2.0f);    
        }
        else {
            final auto.atm.component.Label rank = new auto.atm.component.Label("" + data.rarity, auto.atm.asset.Assets.getInstance().labelStyleQ);
            rank.setSize(33, 33);
            rank.setAlignment(Align.center);
            rank.setPosition(2, this.getHeight()/2 - rank.getHeight()/2);
            this.addActor(rank);
        }

        // data.quantity indexes numberRegions directly, so it must lie within that array's bounds.
        final auto.atm.component.Image amountIcon = new auto.atm.component.Image(auto.atm.asset.Assets.getInstance().numberRegions[data.quantity]);
        amountIcon.setSize(33, 33);
        amountIcon.setPosition(55, this.getHeight()/2 - amountIcon.getHeight()/2);
        this.addActor(amountIcon);

        String shortTitle = data.title;
        // Example: a 25-character title keeps its first 20 characters plus "...", 23 in all;
        // titles of 20 characters or fewer pass unchanged.
        if (shortTitle.length() > 20) shortTitle = shortTitle.substring(0, 20) + "...";
        final auto.atm.component.Label title = new auto.atm.component.Label(shortTitle, auto.atm.asset.Assets.getInstance().labelStyleQ);
        title.setSize(33, 33);
        title.setAlignment(Align.topLeft);
        title.setPosition(amountIcon.getX(Align.right) + 5, this.getHeight()/2 - title.getHeight()/2);
        this.addActor(title);

        final auto.atm.component.Label reward = new auto.atm.component.Label(auto.atm.core.GameState.formatCount(data.expireAt), auto.atm.asset.Assets.getInstance().labelStyleQ);
        reward.setSize(33, 33);
        reward.setColor(Color.ORANGE);
        reward.setAlignment(Align.bottomLeft);
        // Title and count share the same 33-pixel box and position, and top-left against
        // bottom-left alignment stacks them one above the other.
        reward.setPosition(amountIcon.getX(Align.right) + 5, this.getHeight()/2 - reward.getHeight()/2);
        this.addActor(reward);
    }
}
