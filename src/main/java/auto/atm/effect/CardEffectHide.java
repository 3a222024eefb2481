/*
 * When it acts, this action hides the CardEffect's card image, clears its playing flag and returns
 * true in that same call.
 */
package auto.atm.effect;

import auto.atm.component.Action;

public final class CardEffectHide extends Action {
    final CardEffect effect;

    public CardEffectHide(CardEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean act(float delta) {
        this.effect.card.setVisible(false);
        this.effect.card.playing = false;
        return true;
    }
}
