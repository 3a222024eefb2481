/*
 * Back button of the mail detail view; calling showMessage(null) on the owning MailPanel hides the
 * detail view and shows the list.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class BackButton extends LabeledButton {
    final MailDetailView detailView;
    final MailPanel parentList;

    BackButton(MailDetailView detailView, String text, MailPanel parentList) {
        super(text);
        this.detailView = detailView;
        this.parentList = parentList;
    }

    @Override
    public final void activate() {
        detailView.owner.showMessage(null);
    }
}
