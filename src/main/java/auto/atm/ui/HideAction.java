package auto.atm.ui;

import auto.atm.component.Action;

/** Action that hides a ChatBubble. */
public final class HideAction extends Action {
    /** The chat bubble to hide */
    final ChatBubble target;

    public HideAction(ChatBubble bubble) {
        super();
        this.target = bubble;
    }

    /**
     * Hides the bubble in a single step; returning true ends the action.
     */
    public final boolean act(float delta) {
        target.setVisible(false);
        return true;
    }
}
