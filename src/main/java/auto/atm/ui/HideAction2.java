package auto.atm.ui;

import auto.atm.component.Action;

/** Action that hides a ChatBubble (variant 2). */
public final class HideAction2 extends Action {
    /** The chat bubble to hide */
    final ChatBubble target;

    public HideAction2(ChatBubble bubble) {
        super();
        this.target = bubble;
    }

    /**
     * Same as HideAction: hides the bubble once and ends.
     */
    public final boolean act(float delta) {
        target.setVisible(false);
        return true;
    }
}
