/*
 * Forward arrow of the page slider. It hides the current page, advances the index, wraps from the
 * last page back to the first, and shows the new page. For example, with 3 pages index 2 goes to
 * 0; with no pages it does nothing.
 */
package auto.atm.popup;

import auto.atm.ui.LabeledButton;

final class NextButton extends LabeledButton {
	final PageSlider slider;
	final InfoPopup screen;

	NextButton(final PageSlider slider, final String shape, final InfoPopup screen) {
		super(shape);
		this.slider = slider;
		this.screen = screen;
	}

	@Override
	public final void activate() {
		if (this.slider.pages.size() > 0) {
			this.slider.pages.get(this.slider.currentIndex).setVisible(false);
			++this.slider.currentIndex;
			if (this.slider.currentIndex > this.slider.pageCount - 1) {
				this.slider.currentIndex = 0;
			}
			this.slider.pages.get(this.slider.currentIndex).setVisible(true);
		}
	}
}
