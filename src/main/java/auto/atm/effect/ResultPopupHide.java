/*
 * In one act call, this action stops and hides the result card and then hides the whole
 * ResultPopup group.
 */
package auto.atm.effect;

import auto.atm.component.Action;

final class ResultPopupHide extends Action {
  final ResultPopup popup;

  ResultPopupHide(ResultPopup popup) {
    this.popup = popup;
  }

  @Override
  public boolean act(float delta) {
    this.popup.resultCard.playing = false;
    this.popup.resultCard.setVisible(false);
    this.popup.setVisible(false);
    return true;
  }
}
