/*
 * This action hides one flyer image and returns true. It is the last step of each flyer's sequence
 * in FlyingEffect.fly.
 */
package auto.atm.effect;

import auto.atm.component.Action;
import auto.atm.image.AnimatedImage;

final class FlyerHide extends Action {
  final FlyingEffect parent;
  final AnimatedImage flyer;

  FlyerHide(FlyingEffect parent, AnimatedImage flyer) {
    this.parent = parent;
    this.flyer = flyer;
  }

  @Override
  public boolean act(float delta) {
    this.flyer.setVisible(false);
    return true;
  }
}
