package auto.atm.ui;

import auto.atm.asset.Assets;
import auto.atm.component.Group;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Instances of this class represent a card shown on the player's screen.
 */
public final class CardActor extends Group {

  /**
   * Whether the highlight frame is drawn over the card.
   */
  public boolean selected = false;

  /**
   * Whether the card is raised.
   */
  public boolean highlighted;

  /**
   * Current vertical lift offset.
   */
  float liftOffset = 0;

  /**
   * Reset whenever the raised state changes.
   */
  boolean dragging = false;

  /**
   * Not read within this class.
   */
  boolean locked = false;

  /**
   * Card index.
   */
  public int cardIndex;

  /**
   * Highlight frame.
   */
  private com.badlogic.gdx.graphics.g2d.TextureRegion highlightFrame;

  /**
   * Card frame.
   */
  private com.badlogic.gdx.graphics.g2d.TextureRegion cardFrame;

  /**
   * Card region order in use.
   */
  public static int[] activeOrder;
  /**
   * Identity order: card index maps to the same region, 0 to 52.
   */
  static int[] sequentialOrder = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 
    24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52};

  /**
   * Within each 13-card block the first two indices move to the end; 52 stays last.
   */
  public static int[] alternateOrder = new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0, 1,
                                                  15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14,
                                                  28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 26, 27,
                                                  41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 39, 40, 52};

  /**
   * Select order
   */
  public static void setCardMode(int type) {
    // Type 0 picks sequential order, any other value the alternate.
    if (type == 0) {
      activeOrder = sequentialOrder;
    } else {
      activeOrder = alternateOrder;
    }
  }

  /**
   * Instance constructor.
   */
  public CardActor() {
    highlightFrame = Assets.getInstance().atlas.findRegion("cardmo");
    // Starts on region 51 until setCard is called.
    cardFrame = Assets.getInstance().cardRegions[51];
    // Constructor sizes at 0.9 of the region; the byte version uses 0.75.
    setWidth(cardFrame.getRegionWidth() * 0.9f);
    setHeight(cardFrame.getRegionHeight() * 0.9f);
    setOrigin(getWidth() / 2F, getHeight() / 2F);
  }
  
  public CardActor(byte type) {
    highlightFrame = Assets.getInstance().atlas.findRegion("cardmo");
    cardFrame = Assets.getInstance().cardRegions[51];
    setWidth(cardFrame.getRegionWidth() * 0.75f);
    setHeight(cardFrame.getRegionHeight() * 0.75f);
    setOrigin(getWidth() / 2F, getHeight() / 2F);
  }

  /**
   * Sizes are read from region 0, assuming all card regions share one size.
   */
  public static float getSmallCardWidth() {
    return Assets.getInstance().cardRegions[0].getRegionWidth() * 0.9f;
  }
  
  public static float getSmallCardHeight() {
    return Assets.getInstance().cardRegions[0].getRegionHeight() * 0.9f;
  }

  public static float getLargeCardWidth() {
    return Assets.getInstance().cardRegions[0].getRegionWidth() * 0.75f;
  }

  public static float getLargeCardHeight() {
    return Assets.getInstance().cardRegions[0].getRegionHeight() * 0.75f;
  }

  /**
   * Sets whether the card is raised.
   * 
   * @param selected Raised status.
   */
  public void setSelected(boolean selected) {
    this.highlighted = selected;
    // Any change of raised state also clears dragging.
    dragging = false;
  }

  /**
   * Sets the card index.
   * 
   * @param index Card index.
   */
  public void setCard(int index) {
    // Clamped to 0..52: above 52 becomes 52, negatives become 52. setCardMode must run first, or
    // activeOrder is null.
    index = index > 52 ? 52 : index;
    index = index >= 0 ? index : 52;

    this.cardIndex = index;
    this.cardFrame = Assets.getInstance().cardRegions[activeOrder[index]];
    this.highlighted = false;
    // Lift is reset so a new card starts flat.
    this.liftOffset = 0;
  }


  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    // Set offset
    if (highlighted) {
      if (liftOffset < 20) {
        // Eases half the gap per frame when parentAlpha is 1: 0, 10, 15, 17.5, snapping at 20.
        liftOffset += (20 - liftOffset) * parentAlpha / 2f;
      } else {
        liftOffset = 20;
      }
    } else {
      if (liftOffset > 0) {
        // Eases back to 0 the same way; with parentAlpha 0 the card does not move.
        liftOffset += (0 - liftOffset) * parentAlpha / 2f;
      } else {
        liftOffset = 0;
      }
    }

    // Draw card
    batch.setColor(getColor());
    // Lift only moves the drawn image, not the actor bounds used for hits.
    batch.draw(cardFrame, getX(), getY() + liftOffset, getOriginX(), getOriginY(), getWidth(),
        getHeight(), getScaleX(), getScaleY(), getRotation());

    if (selected) {
      // Frame uses the same lift and transform as the card, so it stays aligned.
      batch.draw(highlightFrame, getX(), getY() + liftOffset, getOriginX(),
          getOriginY(), getWidth(), getHeight(), getScaleX(),
          getScaleY(), getRotation());
    }

  }

}
