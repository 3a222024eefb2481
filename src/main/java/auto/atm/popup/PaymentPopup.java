/*
 * Full-screen payment dialog with a column of tab buttons on the left and five content panels on
 * the right, all created hidden. Each tab button's activate calls showTab with its number: 1 card,
 * 2 SMS, 3 SMS 9029, 4 IAP, 5 transfer, 6 agent. showTab marks that tab selected, clears the other
 * five and shows the matching panel while hiding the rest. show refreshes the gold readout and the
 * ID, and act rewrites the gold readout whenever gold differs from lastGold. sendCardTopUp writes
 * a card top-up message to the shared connection. init must run before show, act or showTab,
 * because they use the labels, tabs and panels it creates.
 */
package auto.atm.popup;

import auto.atm.GameConfig;
import auto.atm.image.AnimatedImage;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.ScrollPane;
import auto.atm.component.Table;
import auto.atm.net.Connection;
import auto.atm.net.Packet;
import auto.atm.core.GameState;
import auto.atm.ui.LabeledButton;

import com.badlogic.gdx.graphics.Color;

public final class PaymentPopup extends AnimatedDialog {
   public static boolean[] tabVisible = new boolean[]{false, false, false, true, true, false};
   /**
    * Content panels, one per tab except SMS 9029; init adds each at the dialog's right edge,
    * hidden, and showTab decides which one is visible.
    */
   public CardRechargeGroup cardPanel;
   public TopUpPanel smsPanel;
   public GoldPanel goldPanel;
   public TransferPanel transferPanel;
   public AgentInfoPanel agentPanel;
   /**
    * Holds the tab buttons in a single column inside the left scroll pane.
    */
   Table table;
   private Label goldLabel;
   private Label idLabel;
   private ScrollPane scrollPane;
   LabeledButton cardTab;
   LabeledButton smsTab;
   LabeledButton sms9029Tab;
   LabeledButton iapTab;
   LabeledButton transferTab;
   LabeledButton agentTab;
   /**
    * Gold value last written into goldLabel; act compares against it to skip reformatting when
    * nothing changed.
    */
   private long lastGold = 0L;

   public PaymentPopup(GameConfig game, BasePopup owner) {
      super(game, owner);
   }

   // Sends message 108 with the given fields; any failure is ignored.
   static void sendCardTopUp(String provider, int amount, String serial, String code) {
      // Fields go out in this order: provider as a UTF string, amount as a 16-bit short, then
      // serial and code as UTF strings. The cast keeps only the low 16 bits, so amounts outside
      // -32768..32767 wrap; for example, 50000 is sent as -15536.
      Packet message = new Packet((byte) 108);
      try {
         message.output.writeUTF(provider);
         message.output.writeShort((short) amount);
         message.output.writeUTF(serial);
         message.output.writeUTF(code);
         Connection.getInstance().send(message);
      } catch (Exception ignored) {
      }
   }

   @Override
   public final void init() {
      // The nine-patch keeps 5-pixel side borders and 100-pixel top and bottom borders fixed while
      // stretching to the full screen size.
      com.badlogic.gdx.graphics.g2d.NinePatch backgroundSlice = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().atlas.findRegion("bg_popup"), 5, 5, 100, 100);
      Image background = new Image(backgroundSlice);
      background.setSize((float)GameConfig.width, (float)GameConfig.height);
      this.setSize(background.getWidth(), background.getHeight());
      // Align value 1 is center, so scale animations pivot around the dialog's middle.
      this.setOrigin(1);
      this.addActor(background);
      // Animated icon built from every ic_napvang region and placed 20 pixels in at the top-left;
      // playing is set so it animates as soon as it is shown.
      AnimatedImage goldIcon = new AnimatedImage(Assets.getInstance().atlas.findRegions("ic_napvang"), 0.15F);
      goldIcon.playing = true;
      goldIcon.setPosition(20.0F, this.getHeight() - goldIcon.getHeight() - 10.0F);
      this.addActor(goldIcon);
      LabeledButton closeButton = new PaymentCloseButton(this, "ic_x");
      this.addActor(closeButton);
      closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 10.0F, this.getHeight() - closeButton.getHeight() - 2.0F);
      Image goldImage = new Image(Assets.getInstance().atlas.findRegion("tien_vang"));
      this.addActor(goldImage);
      Image idImage = new Image(Assets.getInstance().atlas.findRegion("bg_id"));
      this.addActor(idImage);
      goldImage.setPosition(570.0F, this.getHeight() - goldImage.getHeight() - 10.0F);
      // The ID badge sits 15 pixels to the left of the gold image and 5 pixels lower.
      idImage.setPosition(goldImage.getX() - idImage.getWidth() - 15.0F, goldImage.getY() - 5.0F);
      // Initial gold text; show and act overwrite it from the shared statistics.
      this.goldLabel = new Label(GameState.formatCount(GameState.getInstance().statistics.gold), Assets.getInstance().infoLabelStyle);
      this.goldLabel.setColor(Color.YELLOW);
      this.goldLabel.setSize(goldImage.getWidth() - 60.0F, goldImage.getHeight());
      this.goldLabel.setAlignment(1);
      this.goldLabel.setPosition(goldImage.getX() + 35.0F, goldImage.getY());
      this.addActor(this.goldLabel);
      // show replaces this text with the real statistics id each time the dialog opens.
      this.idLabel = new Label("ID: 12345678", Assets.getInstance().infoLabelStyle);
      this.idLabel.setSize(idImage.getWidth(), idImage.getHeight());
      this.idLabel.setAlignment(1);
      this.idLabel.setPosition(idImage.getX(), idImage.getY() + 2.0F);
      this.addActor(this.idLabel);
      this.table = new Table();
      // In libgdx, Align 18 is top (2) plus right (16), so the tab column sits at the table's
      // top-right.
      this.table.align(18);
      this.scrollPane = new ScrollPane(this.table);
      this.scrollPane.setScrollingDisabled(true, false);
      // A 192 by 370 area at the bottom-left, 7 pixels from the edge, that scrolls only
      // vertically.
      this.scrollPane.setSize(192.0F, 370.0F);
      this.addActor(this.scrollPane);
      this.scrollPane.setPosition(7.0F, 0.0F);
      com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion selectedRegion = Assets.getInstance().atlas.findRegion("btn_tap_bat");
      com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion normalRegion = Assets.getInstance().atlas.findRegion("btn_tap");
      // Each tab is drawn with the normal region and gets the selected region as its overlay
      // drawable; all tabs share the same font and color.
      this.cardTab = new CardTabButton2(this, "Thẻ Cào", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.cardTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      this.table.add(this.cardTab);
      this.smsTab = new SmsTabButton(this, "SMS", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.smsTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      // Calling row() before each later add stacks the tabs in one column: card, SMS, IAP,
      // transfer, agent.
      this.table.row();
      this.table.add(this.smsTab);
      // Not added to the table, so this tab is never shown.
      this.sms9029Tab = new Sms9029TabButton(this, "SMS 9029", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.sms9029Tab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      this.iapTab = new IapTabButton(this, "IAP", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.iapTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      this.table.row();
      this.table.add(this.iapTab);
      this.transferTab = new TransferTabButton(this, "Chuyển tiền", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.transferTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      this.table.row();
      this.table.add(this.transferTab);
      this.agentTab = new AgentTabButton(this, "Đại Lý", normalRegion, Assets.getInstance().buttonFont, Color.valueOf("1dd2ff"));
      this.agentTab.setOverlayDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(selectedRegion));
      this.table.row();
      this.table.add(this.agentTab);
      // Every panel is added, aligned to the right edge at y 0 and hidden; none is visible until a
      // tab is activated.
      this.cardPanel = new CardRechargeGroup(this);
      this.addActor(this.cardPanel);
      this.cardPanel.setPosition(this.getWidth() - this.cardPanel.getWidth(), 0.0F);
      this.cardPanel.setVisible(false);
      this.smsPanel = new TopUpPanel(this);
      this.addActor(this.smsPanel);
      this.smsPanel.setPosition(this.getWidth() - this.smsPanel.getWidth(), 0.0F);
      this.smsPanel.setVisible(false);
      this.goldPanel = new GoldPanel();
      this.addActor(this.goldPanel);
      // The gold panel is positioned using smsPanel's width, so its left edge lines up with the
      // SMS panel's left edge whatever its own width is.
      this.goldPanel.setPosition(this.getWidth() - this.smsPanel.getWidth(), 0.0F);
      this.goldPanel.setVisible(false);
      this.transferPanel = new TransferPanel(this);
      this.addActor(this.transferPanel);
      this.transferPanel.setPosition(this.getWidth() - this.transferPanel.getWidth(), 0.0F);
      this.transferPanel.setVisible(false);
      this.agentPanel = new AgentInfoPanel(this);
      this.addActor(this.agentPanel);
      this.agentPanel.setPosition(this.getWidth() - this.agentPanel.getWidth(), 0.0F);
      this.agentPanel.setVisible(false);
   }

   /**
    * Selects one tab by number; any value other than 1 to 6 falls through the switch and changes
    * nothing. Each case selects its own tab, deselects the other five, and shows at most one panel
    * while hiding the rest.
    */
   final void showTab(int tab) {
      switch(tab) {
      case 1:
         this.cardTab.setSelectedAnimated(true, false);
         this.smsTab.setSelectedAnimated(false, false);
         this.sms9029Tab.setSelectedAnimated(false, false);
         this.iapTab.setSelectedAnimated(false, false);
         this.transferTab.setSelectedAnimated(false, false);
         this.agentTab.setSelectedAnimated(false, false);
         this.cardPanel.setVisible(true);
         // Each time the card tab opens, the card panel is also told to select its own tab 2.
         this.cardPanel.selectTab(2);
         this.smsPanel.setVisible(false);
         this.goldPanel.setVisible(false);
         this.transferPanel.setVisible(false);
         this.agentPanel.setVisible(false);
         break;
      case 2:
         this.cardTab.setSelectedAnimated(false, false);
         this.smsTab.setSelectedAnimated(true, false);
         this.sms9029Tab.setSelectedAnimated(false, false);
         this.iapTab.setSelectedAnimated(false, false);
         this.transferTab.setSelectedAnimated(false, false);
         this.agentTab.setSelectedAnimated(false, false);
         this.cardPanel.setVisible(false);
         this.smsPanel.setVisible(true);
         this.goldPanel.setVisible(false);
         this.transferPanel.setVisible(false);
         this.agentPanel.setVisible(false);
         break;
      // The SMS 9029 tab has no panel of its own, so every panel is hidden here.
      case 3:
         this.cardTab.setSelectedAnimated(false, false);
         this.smsTab.setSelectedAnimated(false, false);
         this.sms9029Tab.setSelectedAnimated(true, false);
         this.iapTab.setSelectedAnimated(false, false);
         this.transferTab.setSelectedAnimated(false, false);
         this.agentTab.setSelectedAnimated(false, false);
         this.cardPanel.setVisible(false);
         this.smsPanel.setVisible(false);
         this.goldPanel.setVisible(false);
         this.transferPanel.setVisible(false);
         this.agentPanel.setVisible(false);
         break;
      // The IAP tab shows the gold panel.
      case 4:
         this.cardTab.setSelectedAnimated(false, false);
         this.smsTab.setSelectedAnimated(false, false);
         this.sms9029Tab.setSelectedAnimated(false, false);
         this.iapTab.setSelectedAnimated(true, false);
         this.transferTab.setSelectedAnimated(false, false);
         this.agentTab.setSelectedAnimated(false, false);
         this.cardPanel.setVisible(false);
         this.smsPanel.setVisible(false);
         this.goldPanel.setVisible(true);
         this.transferPanel.setVisible(false);
         this.agentPanel.setVisible(false);
         break;
      case 5:
         this.cardTab.setSelectedAnimated(false, false);
         this.smsTab.setSelectedAnimated(false, false);
         this.sms9029Tab.setSelectedAnimated(false, false);
         this.iapTab.setSelectedAnimated(false, false);
         this.transferTab.setSelectedAnimated(true, false);
         this.agentTab.setSelectedAnimated(false, false);
         this.cardPanel.setVisible(false);
         this.smsPanel.setVisible(false);
         this.goldPanel.setVisible(false);
         this.transferPanel.setVisible(true);
         this.agentPanel.setVisible(false);
         break;
      case 6:
         this.cardTab.setSelectedAnimated(false, false);
         this.smsTab.setSelectedAnimated(false, false);
         this.sms9029Tab.setSelectedAnimated(false, false);
         this.iapTab.setSelectedAnimated(false, false);
         this.transferTab.setSelectedAnimated(false, false);
         this.agentTab.setSelectedAnimated(true, false);
         this.cardPanel.setVisible(false);
         this.smsPanel.setVisible(false);
         this.goldPanel.setVisible(false);
         this.transferPanel.setVisible(false);
         this.agentPanel.setVisible(true);
      }

   }

   public static void doNothing() {
   }

   @Override
   public final void act(float delta) {
      // The string is formatted only when the balance changes, not on every frame.
      if (GameState.getInstance().statistics.gold != this.lastGold) {
         this.lastGold = GameState.getInstance().statistics.gold;
         this.goldLabel.setText(GameState.formatCount(this.lastGold));
      }

      super.act(delta);
   }

   /**
    * Resyncs lastGold and the gold label so the first act does not reformat, and writes the
    * statistics id into the ID label; it needs init to have created both labels.
    */
   @Override
   public final void show() {
      super.show();
      this.lastGold = GameState.getInstance().statistics.gold;
      this.goldLabel.setText(GameState.formatCount(GameState.getInstance().statistics.gold));
      this.idLabel.setText("ID: " + GameState.getInstance().statistics.id);
   }
}
