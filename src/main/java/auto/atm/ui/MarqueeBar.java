package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Group;
import auto.atm.component.Label;
import auto.atm.component.Stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Instances of this class are scrollable marquee text bar
 */
public final class MarqueeBar extends Group {
  /**
   * Stage used to map the local clip rectangle into screen scissor bounds when drawing.
   */
  Stage stage;

  /**
   * Marquee label.
   */
  Label label;

  /**
   * Group holding the scrolling label.
   */
  private Group textGroup;

  /**
   * Marquee area origin x coordinate.
   */
  private float originX;

  /**
   * Marquee area origin y coordinate.
   */
  private float originY;

  /**
   * Marquee area width.
   */
  private float areaWidth;

  /**
   * Marquee area height.
   */
  private float areaHeight;

  /**
   * Current x position of the scrolling text.
   */
  private float scrollX;

  /**
   * Clip area in local coordinates; set once in the constructor to the full bar size.
   */
  private final Rectangle scissorArea = new Rectangle();
  /**
   * Reused output of calculateScissors, refilled every draw to avoid allocation.
   */
  private final Rectangle scissorBounds = new Rectangle();

  /**
   * Scroll speed in pixels per second.
   */
  private float scrollSpeed = -GameConfig.width * 0.11F;

  /**
   * Instance constructor.
   */
  public MarqueeBar(Stage stage) {
    this.stage = stage;
    
    // Area fields below are copied from this size, so resizing later does not move the clip or
    // wrap point.
    setSize(540F, 50F);
    setTouchable(Touchable.disabled);

    // create the marquee label.
    label = new Label("", Assets.getInstance().labelStyleS);
    // Raised 15 px inside the 50 px bar.
    label.setPosition(0, 15);
    textGroup = new Group();
    textGroup.addActor(label);
    textGroup.setSize(getWidth(), getHeight());
    addActor(textGroup);

    originX = 0F;
    originY = 0F;
    areaWidth = getWidth();
    areaHeight = getHeight();
    scissorArea.set(originX, originY, areaWidth, areaHeight);
    // Text starts just past the right edge, fully hidden, and scrolls in.
    scrollX = originX + areaWidth;
  }
  
  public void setMessage(String text) {
    // Posted to the render thread so the label text is never changed mid-frame from another
    // thread.
    Gdx.app.postRunnable(new SetMarqueeTextTask(this, text));
  }
  

  @Override
  public void act(float delta) {
    // Update marquee label position.
    super.act(delta);
    scrollX += scrollSpeed * delta;
    // Wraps only once the whole text width has left the left edge; an empty message wraps almost
    // at once.
    if (scrollX < originX - label.getGlyphLayout().width) {
      scrollX = originX + areaWidth;
    }
    textGroup.setX(scrollX);


  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // Transform is applied before scissors so children draw in the group's local space.
    if (isTransform()) applyTransform(batch, computeTransform());

    stage.calculateScissors(scissorArea, scissorBounds);
    batch.flush();
    // Children are skipped entirely when the scissor area is empty, and the pop stays paired with
    // a successful push.
    if (ScissorStack.pushScissors(scissorBounds)) {
      drawChildren(batch, parentAlpha);
      batch.flush();
      ScissorStack.popScissors();
    }

    if (isTransform()) resetTransform(batch);
  }
}
