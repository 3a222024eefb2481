/*
 * Builds the chat panel: a background, two tab buttons, a text field, a send button, a triangle
 * that marks the active tab, and two vertically scrolling panes, one with a grid of emoticon
 * stickers and one with twelve canned messages. Only one pane is visible at a time; showPanel
 * switches them and moves the triangle, and the quick chat pane is the one shown when the panel is
 * built. The tab buttons, field listener, send button and toggle strip are small helper classes
 * that hold this panel and call back into it. hide slides the panel down and then makes it
 * invisible.
 */
package auto.atm.ui;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Actions;
import auto.atm.component.ClickListener;
import auto.atm.component.Group;
import auto.atm.component.Image;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

/**
 * Instances of this class are the quick chat panel.
 */
public final class ChatPanel extends Group {

  /**
   * Emoticon text codes, in the same order as stickerIds, so entry i here and sticker region i
   * stand for the same icon.
   */
  public static String[] emoticons = {":(", ";)", ":D", ";;)", ">:D<", ":-/", ":x", ":-O",
      "X(", ":>", ":-S", "#:-S", ">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|", ":-&",
      ":-$", "[-(", "(:|", "=P~", ":-?", "=D>", "@-)", ":-<"};
  /**
   * Maps each emoticon text code to its sticker id, for example ":D" to "a3"; the keys are the
   * same 28 codes as in emoticons.
   */
  public static final HashMap<String, String> emoticonCodes = new HashMap<String, String>();
  static {
    emoticonCodes.put(":(", "a1");
    emoticonCodes.put(";)", "a2");
    emoticonCodes.put(":D", "a3");
    emoticonCodes.put(";;)", "a4");
    emoticonCodes.put(">:D<", "a5");
    emoticonCodes.put(":-/", "a6");
    emoticonCodes.put(":x", "a7");
    emoticonCodes.put(":-O", "a8");
    emoticonCodes.put("X(", "a9");
    emoticonCodes.put(":>", "a10");
    emoticonCodes.put(":-S", "a11");
    emoticonCodes.put("#:-S", "a12");
    emoticonCodes.put(">:)", "a13");
    emoticonCodes.put(":(|", "a14");
    emoticonCodes.put(":))", "a15");
    emoticonCodes.put(":|", "a16");
    emoticonCodes.put("/:)", "a17");
    emoticonCodes.put("=;", "a18");
    emoticonCodes.put("8-|", "a19");
    emoticonCodes.put(":-&", "a20");
    emoticonCodes.put(":-$", "a21");
    emoticonCodes.put("[-(", "a22");
    emoticonCodes.put("(:|", "a23");
    emoticonCodes.put("=P~", "a24");
    emoticonCodes.put(":-?", "a25");
    emoticonCodes.put("=D>", "a26");
    emoticonCodes.put("@-)", "a27");
    emoticonCodes.put(":-<", "a28");
  }


  public GameConfig host;

  /**
   * Chat panel display.
   */
  protected boolean open = true;

  /**
   * Background.
   */
  private Image background;

  /**
   * Send button.
   */
  private LabeledButton guiButton;

  /**
   * Emoticon button in the panel.
   */
  private LabeledButton emoticonButton;

  /**
   * Quick chat button in the panel.
   */
  private LabeledButton quickChatButton;

  /**
   * Chat text field.
   */
  TextField input;

  /**
   * Triangle pointing at the active tab button.
   */
  private Image triangle;

  private ScrollPane emoticonPane;
  private ScrollPane quickChatPane;

  /**
   * Atlas region names of the sticker images, indexed in step with emoticons; the sticker loop
   * reads stickerIds[i] for each emoticon index, so both arrays must stay the same length.
   */
  private String[] stickerIds = {"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10",
      "a11", "a12", "a13", "a14", "a15", "a16", "a17", "a18", "a19", "a20", "a21", "a22", "a23",
      "a24", "a25", "a26", "a27", "a28"};

  /**
   * Reset to false by hide.
   */
  public boolean sent = false;

  /**
   * Instance constructor.
   * 
   * @param host The game instance.
   */
  public ChatPanel(GameConfig host) {
    /* Set instance properties */
    this.host = host;


    // Set up background
    background = new Image(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("bg_chat")));

    addActor(background);
    // The panel takes the touches that miss its controls, so they reach no table under it.
    background.addListener(new ClickListener());
    // The panel takes the background image's size, so every later position that uses getWidth or
    // getHeight is relative to that image.
    setSize(background.getWidth(), background.getHeight());
    background.setPosition(0F, -10f);

    guiButton =
    		new SendButton(this, "btn_gui");
    // The send button is narrowed by 30 and then placed 50 from the right edge and 35 below the
    // top.
    guiButton.setWidth(guiButton.getWidth() - 30f);
    guiButton.setPosition(getWidth() - guiButton.getWidth() - 50F, getHeight()
        - guiButton.getHeight() - 35F);

    
    // Set up emoticon button
    emoticonButton = new EmoticonButton(this, 
            Assets.getInstance().atlas.findRegion("Button_Emition"));
    emoticonButton.setPosition(65f, getHeight() - emoticonButton.getHeight() - 40f);
    addActor(emoticonButton);



    // Set up quickchat button
    quickChatButton = new QuickChatButton(this,
            Assets.getInstance().atlas.findRegion("Button_icon_chat_nhanh"));
    // The quick chat tab sits 25 to the right of the emoticon tab's right edge, on the same
    // baseline.
    quickChatButton.setPosition(emoticonButton.getX(Align.right) + 25f, emoticonButton.getY());
    addActor(quickChatButton);

    // Set up chat TextField
    input =
        new TextField("", Assets.getInstance().buttonBgA);
    input.setSize(510F, 50F);
    input.setPosition(background.getWidth() / 2 - input.getWidth() / 2,
        getHeight() - input.getHeight() - 30F);
    // The leading spaces in the hint keep it off the field's left edge.
    input.hintText = "  Nội dung chat";
    // A click on the field hands it to the on-screen keyboard, with a Send action.
    input.addListener(new QuickChatListener(this));
    addActor(input);

    // Set up the pointer triangle
    triangle = new Image(new TextureRegionDrawable(Assets.getInstance().atlas.findRegion("Tam_giac")));
    // The triangle starts under the quick chat tab, which matches the showPanel(false) call made
    // later in the constructor.
    triangle.setPosition(quickChatButton.getX() + quickChatButton.getWidth() / 2
        - triangle.getWidth() / 2, quickChatButton.getY() - triangle.getHeight() - 5f);
    addActor(triangle);

    // Set screen state
    open = true;

    // A strip covering the full screen width, from the top of the background upward, with 50 extra
    // in height; clicks on it go to ToggleClickListener with this panel.
    Image hideToggle = new Image(Assets.getInstance().atlas.findRegion("btn_trongsuot"));
    hideToggle.setSize(GameConfig.width, GameConfig.height- background.getHeight() + 50);
    hideToggle.setColor(hideToggle.getColor().r, hideToggle.getColor().g, hideToggle.getColor().b, 0.9f);
    hideToggle.setPosition(0, background.getY(Align.top));
    hideToggle.addListener(new ToggleClickListener(this));

    Table table = new Table();
    table.align(Align.center);
    /* Set up sticker panel */
    for (int i = 0; i < emoticons.length; i++) {
      Group g = new Group();
      // A new row starts every 8 stickers, so the 28 emoticons make three rows of 8 and a last row
      // of 4.
      if (i % 8 == 0) {
        table.row();
      }
      // Each sticker button is given its index i, which matches its position in emoticons and
      // stickerIds.
      LabeledButton box = new OptionItem(this,
          Assets.getInstance().atlas.findRegion(stickerIds[i]), i);
      box.setSize(box.getWidth() * 1.5f, box.getHeight() * 1.5f);
      g.addActor(box);
      // The wrapper group adds 50 on each axis around the enlarged sticker, which sets the spacing
      // between grid cells.
      g.setSize(box.getWidth() + 50, box.getHeight() + 50);
      table.add(g);
    }
    emoticonPane = new ScrollPane(table);
    emoticonPane.setSize(background.getWidth() - 50F, background.getHeight() - 110F);
    emoticonPane.setPosition(background.getWidth() / 2 - emoticonPane.getWidth() / 2 + 20F, 0F);
    // Only vertical scrolling is allowed, since the grid is laid out to fit the pane's width.
    emoticonPane.setScrollingDisabled(true, false);
    emoticonPane.setVisible(false);
    addActor(emoticonPane);

    
    /* Set up quickchat panel */
    String[] quickMsgs =
    {"Ngày hôm nay kiếm vài củ mới được", "Bắt đầu đi", "Cậu khóa bàn lại để chiến tay bo đi",
        "Coóng rồi à! hihi", "Nhanh nhanh còn đổi thưởng bạn ơi", "Đánh hay đấy", "Đời quá đen",
        "Mình xin", "Chơi nhỏ chán quá", "Tất tay đi nào", "Nhanh lên nào", "Chơi thích nhỉ"};

    host.removeActor(quickChatPane);
    
    Table table2 = new Table();
    table2.align(Align.center);
    // The bound of 12 must match the length of quickMsgs; two messages share each row, so the pane
    // has six rows.
    for (int i = 0; i < 12; i++) {
      if (i % 2 == 0) {
        table2.row();
      }
      Group g = new Group();
      String quickMsg = quickMsgs[i];
      LabeledButton box =
          new TextItem(this, quickMsg,
              Assets.getInstance().atlas.findRegion("khungchat"),
              Assets.getInstance().fontJ, Color.WHITE, quickMsg);
      box.setSize(391f, 41f);
      g.addActor(box);
      g.setSize(box.getWidth() + 60, box.getHeight() + 10);
      // Centers the fixed 391 by 41 button in its 451 by 51 cell, which places it 30 in from the
      // left and 5 up from the bottom.
      box.setPosition(g.getWidth() / 2F - box.getWidth() / 2F, g.getHeight() / 2
          - box.getHeight() / 2F);
      table2.add(g);
    }
    quickChatPane = new ScrollPane(table2);
    quickChatPane.setSize(background.getWidth() - 20F, background.getHeight() - 110F);
    quickChatPane.setPosition(getWidth() / 2 - quickChatPane.getWidth() / 2, 0F);
    quickChatPane.setScrollingDisabled(true, false);
    addActor(quickChatPane);
    quickChatPane.setVisible(false);

    // Starts on the quick chat tab, so the triangle and the visible pane agree with each other.
    showPanel(false);

    // Add listeners
    addActor(hideToggle);
    addActor(guiButton);
    // The send button also gets a SendClickListener with this panel.
    guiButton.addListener(new SendClickListener(this));
  }

  /**
   * Puts the triangle 5 below the chosen tab button, centered on it, then shows the matching pane
   * and hides the other, so exactly one pane is ever visible after the call.
   */
  final void showPanel(boolean showEmoticon) {
    if (showEmoticon) {
      triangle.setPosition(emoticonButton.getX() + emoticonButton.getWidth() / 2
          - triangle.getWidth() / 2, emoticonButton.getY() - triangle.getHeight() - 5f);
      emoticonPane.setVisible(true);
      quickChatPane.setVisible(false);
    } else {
      triangle.setPosition(quickChatButton.getX() + quickChatButton.getWidth() / 2
          - triangle.getWidth() / 2, quickChatButton.getY() - triangle.getHeight() - 5f);
      quickChatPane.setVisible(true);
      emoticonPane.setVisible(false);
    }
  }

  /**
   * Slides panel on the bottom of the screen.
   */

  public void hide() {
    // The panel moves down to y -400 over 0.2 seconds, and HideChatAction makes it invisible only
    // after the move ends; sent is cleared at once.
    addAction(Actions.sequence(Actions.moveTo(getX(), -400F, 0.2F), new HideChatAction(this)));
    sent = false;
  };

  @Override
  public void act(float delta) {
    super.act(delta);

  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
  }

}
