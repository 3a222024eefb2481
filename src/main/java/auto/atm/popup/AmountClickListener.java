/*
 * Gives an AmountButton press feedback and selection. Touch down scales it to 1.1, touch up
 * restores 1.0, and a completed click calls onSelected after the base handling.
 */
package auto.atm.popup;

import auto.atm.component.ClickListener;
import auto.atm.component.InputEvent;

final class AmountClickListener
extends ClickListener
{
    final AmountButton button;
    final PaymentPopup game;

    AmountClickListener(final AmountButton button, final PaymentPopup game) {
        super();
        this.button = button;
        this.game = game;
    }

    @Override
    public final void clicked(final InputEvent event, final float n, final float n2) {
        super.clicked(event, n, n2);
        this.button.onSelected();
    }

    @Override
    public final boolean touchDown(final InputEvent event, final float n, final float n2, final int n3, final int n4) {
        // The scale is set before the base call, so the tile looks enlarged from the moment the
        // touch starts.
        this.button.setScale(1.1f);
        return super.touchDown(event, n, n2, n3, n4);
    }

    @Override
    public final void touchUp(final InputEvent event, final float n, final float n2, final int n3, final int n4) {
        super.touchUp(event, n, n2, n3, n4);
        this.button.setScale(1.0f);
    }
}
