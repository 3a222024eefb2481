/*
 * Two-image on/off switch used by SettingsPopup2: setChecked swaps which image shows, and its
 * ToggleClickListener flips the state and calls the subclass's onStateChanged.
 */
package auto.atm.popup;

import auto.atm.component.Group;
import auto.atm.component.Image;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

abstract class ToggleButton extends Group {

   boolean checked;
   private Image offImage;
   private Image onImage;
   final SettingsPopup2 owner;
   private ToggleClickListener clickListener = new ToggleClickListener(this);


   public ToggleButton(SettingsPopup2 owner, TextureRegion onRegion, TextureRegion offRegion) {
      this.owner = owner;
      this.offImage = new Image(offRegion);
      // Both images start hidden until the first setChecked; the group takes the on image's size.
      this.offImage.setVisible(false);
      this.onImage = new Image(onRegion);
      this.onImage.setVisible(false);
      this.addActor(this.offImage);
      this.addActor(this.onImage);
      this.setSize(this.onImage.getWidth(), this.onImage.getHeight());
      this.addListener(this.clickListener);
   }

   public abstract void onStateChanged();

   /**
    * Updates only the state and the pictures; it never calls onStateChanged.
    */
   public final void setChecked(boolean checked) {
      this.checked = checked;
      this.onImage.setVisible(checked);
      this.offImage.setVisible(!checked);
   }
}
