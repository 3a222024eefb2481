package auto.atm.ui;

import auto.atm.component.Action;

/** Action that hides a ChatBubble (variant 3). */
public final class HideAction3 extends Action {
    /** The chat bubble to hide */
    final ChatBubble target;

    public HideAction3(ChatBubble bubble) {
        super();
        this.target = bubble;
    }

    /**
     * Identical to the other hide actions; it finishes on the first call to act.
     */
    public final boolean act(float delta) {
        target.setVisible(false);
        return true;
    }
}
