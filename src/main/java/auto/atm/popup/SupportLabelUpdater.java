/*
 * Lays out the hotline, fanpage and mail labels of a SupportInfoGroup and fills them from the game
 * preferences. When GameState.maxCount is not 10, all three labels show, numbered 1 to 3; when it
 * equals 10, the hotline label is hidden and the other two are numbered 1 and 2. Any exception is
 * caught and printed, so a failure leaves the labels in whatever state they had reached.
 */
package auto.atm.popup;

import auto.atm.core.GameState;

final class SupportLabelUpdater implements Runnable {
    final SupportInfoGroup panel;

    SupportLabelUpdater(SupportInfoGroup panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        try {
            if (GameState.getInstance().maxCount != 10) {
                panel.hotlineLabel.setVisible(true);
                panel.fanpageLabel.setVisible(true);
                panel.mailLabel.setVisible(true);
                // Labels are centered horizontally and stacked downward from introLabel, with a 60
                // px gap under it and 10 px gaps between them.
                panel.hotlineLabel.setPosition(panel.getWidth() / 2.0F - panel.hotlineLabel.getWidth() / 2.0F, panel.introLabel.getY(4) - panel.hotlineLabel.getPrefHeight() - 60.0F);
                panel.fanpageLabel.setPosition(panel.getWidth() / 2.0F - panel.hotlineLabel.getWidth() / 2.0F, panel.hotlineLabel.getY() - panel.fanpageLabel.getPrefHeight() - 10.0F);
                panel.mailLabel.setPosition(panel.getWidth() / 2.0F - panel.fanpageLabel.getWidth() / 2.0F, panel.fanpageLabel.getY() - panel.mailLabel.getPrefHeight() - 10.0F);
                panel.hotlineLabel.setText("1. Chăm sóc khách hàng: " + panel.popup.game.preferences.getPhone());
                panel.fanpageLabel.setText("2. Fanpage: " + panel.popup.game.preferences.getFanpageUrl());
                // layout() runs right after setText, so the glyph heights read below reflect the
                // new text.
                panel.fanpageLabel.layout();
                panel.mailLabel.setText("3. Mail hỗ trợ: " + panel.popup.game.preferences.getSupportEmail());
                panel.mailLabel.layout();
                // Overrides the y set earlier; with the fanpage label at y 200 and glyph heights
                // of 20 and 18, the mail label lands at 200 - 20 - 18 - 5 = 157.
                panel.mailLabel.setY(panel.fanpageLabel.getY() - panel.fanpageLabel.getGlyphLayout().height - panel.mailLabel.getGlyphLayout().height - 5.0F);
            } else {
                panel.hotlineLabel.setVisible(false);
                panel.fanpageLabel.setVisible(true);
                panel.mailLabel.setVisible(true);
                panel.fanpageLabel.setPosition(panel.getWidth() / 2.0F - panel.fanpageLabel.getWidth() / 2.0F, panel.introLabel.getY(4) - panel.hotlineLabel.getPrefHeight() - 60.0F);
                panel.mailLabel.setPosition(panel.getWidth() / 2.0F - panel.fanpageLabel.getWidth() / 2.0F, panel.fanpageLabel.getY() - panel.mailLabel.getPrefHeight() - 10.0F);
                // The hotline text is still set although the label is hidden in this branch.
                panel.hotlineLabel.setText("1. Chăm sóc khách hàng: " + panel.popup.game.preferences.getPhone());
                panel.fanpageLabel.setText("1. Fanpage: " + panel.popup.game.preferences.getFanpageUrl());
                panel.fanpageLabel.layout();
                panel.mailLabel.setText("2. Mail hỗ trợ: " + panel.popup.game.preferences.getSupportEmail());
                panel.mailLabel.layout();
                panel.mailLabel.setY(panel.fanpageLabel.getY() - panel.fanpageLabel.getGlyphLayout().height - panel.mailLabel.getGlyphLayout().height - 5.0F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
