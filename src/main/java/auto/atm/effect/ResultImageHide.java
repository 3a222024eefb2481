/*
 * When it acts, this action hides ResultPopup's result image. ResultPopup.show queues it two
 * seconds ahead.
 */
package auto.atm.effect;

import auto.atm.component.Action;

final class ResultImageHide extends Action {
    final ResultPopup popup;

    ResultImageHide(ResultPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean act(float delta) {
        this.popup.resultImage.setVisible(false);
        return true;
    }
}
