/*
 * Callback tied to a ShowBoardButton whose execute only reads AppConfig.autoPlay into a local
 * variable and changes no state.
 */
package auto.atm.chat.bubble;

import auto.atm.config.AppConfig;

final class EmptyConfirmListener implements auto.atm.asset.Callback {

    final ShowBoardButton parent;

    EmptyConfirmListener(ShowBoardButton button) {
        this.parent = button;
    }

    @Override // auto.atm.asset.Callback
    public final void execute() {
        boolean z = AppConfig.autoPlay;
    }
}
