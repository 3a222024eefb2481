/*
 * Shows a loading bar while the game's asset manager loads, then wires the loaded assets into
 * shared singletons and opens the game screen. The constructor builds a stage of background, logo,
 * bar frame and a stretchable fill. Each update eases the fill width toward the manager's progress
 * and pumps one more loading step. Once loading is done, two flags make the network setup and the
 * asset wiring run only once. After that, every update checks the connection and, once it is up,
 * hands control to a new GameScreen opened on the home view.
 */
package auto.atm.scene;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.component.Image;
import auto.atm.component.Label;
import auto.atm.component.MyTextFieldTextArea;
import auto.atm.component.Stage;
import auto.atm.component.TextButton;
import auto.atm.config.AppConfig;
import auto.atm.core.GameState;
import auto.atm.net.Connection;
import auto.atm.ui.ButtonSkin;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.lang.reflect.Array;

public final class LoadingScreen extends BaseScreen {
   /**
    * Set after the asset wiring block has run, so its hundreds of lookups happen only once.
    */
   boolean assetsLoaded;
   private Image background;
   /**
    * Set after the server host is read, the connection started and the platform initialised, so
    * these run once even though update keeps being called.
    */
   boolean initialized;
   /**
    * Displayed fraction in 0 to 1, eased toward the real load progress rather than copied, so the
    * bar moves smoothly.
    */
   float progress;
   /**
    * Nine-patch fill whose width is set from progress each update, so it can stretch without
    * distorting its ends.
    */
   Image spinner;
   private Stage stage;

   public LoadingScreen(GameConfig game) {
      super(game);
      this.progress = 0.0F;
      this.initialized = false;
      this.assetsLoaded = false;
      this.stage = new Stage(this.viewport);
      // The game is stored on the shared state singleton before any asset work, so other code can
      // reach it through GameState.
      GameState gameState = GameState.getInstance();
      gameState.owner = game;
      // Loaded directly from file rather than through the asset manager, because the manager's
      // assets are not ready while this screen is first shown.
      Texture backgroundTexture = new Texture(Gdx.files.internal("data/bg/bg.png"));
      backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      this.background = new Image(backgroundTexture);
      this.background.setSize(GameConfig.width, GameConfig.height);
      this.stage.addActor(this.background);
      Texture logoTexture = new Texture(Gdx.files.internal("data/loading/logo.png"));
      logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      Image logo = new Image(logoTexture);
      // Centred horizontally and placed 50 units above the vertical centre.
      logo.setPosition(GameConfig.width / 2 - logo.getWidth() / 2.0F, GameConfig.height / 2 - logo.getHeight() / 2.0F + 50.0F);
      this.stage.addActor(logo);
      Texture barTexture = new Texture(Gdx.files.internal("data/loading/loading.png"));
      barTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      Image loadingBar = new Image(barTexture);
      loadingBar.setPosition(GameConfig.width / 2 - loadingBar.getWidth() / 2.0F, 100.0F);
      this.stage.addActor(loadingBar);
      Texture fillTexture = new Texture(Gdx.files.internal("data/loading/loading2.png"));
      fillTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      NinePatch fillRegion = new NinePatch(fillTexture);
      this.spinner = new Image(fillRegion);
      // Starts at the left edge of the bar frame, with getY(1) giving the frame's vertical centre,
      // so the fill's midline lines up with the bar's midline.
      this.spinner.setPosition(loadingBar.getX(), loadingBar.getY(1) - this.spinner.getHeight() / 2.0F);
      this.stage.addActor(this.spinner);
   }

   @Override
   protected final void draw() {
      // Clearing is done by BaseScreen.render before this is called, so only the stage is drawn
      // here.
      this.stage.draw();
   }

   @Override
   public final void show() {
   }

   @Override
   protected final void update(float delta) {
      super.update(delta);
      this.stage.act();
      // ease the bar towards the asset manager's progress
      this.progress = com.badlogic.gdx.math.Interpolation.linear.apply(this.progress, this.game.assets.getProgress(), 0.1F);
      // Width runs from 40 at zero progress to 565 at full; e.g. progress 0.05 gives 40 + 26.25 =
      // 66.25.
      this.spinner.setWidth(40.0F + 525.0F * this.progress);
      // Past 0.93 the value jumps to 0.99; it is applied after the width is set, so the bar shows
      // the jump on the next update, and the next lerp starts from 0.99.
      if (this.progress > 0.93) {
         this.progress = 0.99F;
      }

      // Each call performs another slice of queued loading and returns true only when the queue is
      // empty, so everything inside waits until every queued asset is ready.
      if (this.game.assets.update()) {
         if (!this.initialized) {
            // The host must be set before connect is called so the connection uses the platform's
            // server address.
            AppConfig.serverHost = this.game.platform.getServerHost();
            // Connecting starts here, but the code below checks the connected flag on each update
            // rather than assuming it is ready at once.
            Connection.getInstance().connect(null);
            this.game.platform.init();
            this.initialized = true;
         }

         if (!this.assetsLoaded) {
            Assets assets = Assets.getInstance();
            // Each get below needs the path to have been queued on this manager before loading
            // began; a path that was never loaded makes get throw instead of returning null.
            AssetManager assetManager = this.game.assets;
            // The GameState fields filled below hold Sound or Music objects whatever their names
            // suggest; the cast must match how each path was queued.
            GameState.getInstance().updateTask = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/danhbai.mp3");
            GameState.getInstance().sidePanel = (com.badlogic.gdx.audio.Music)assetManager.get("main/sounds/countdown.mp3");
            GameState.getInstance().confirmPanel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/bet.mp3");
            GameState.getInstance().messageBox = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/message.mp3");
            GameState.getInstance().mainPanel = (com.badlogic.gdx.audio.Music)assetManager.get("main/sounds/timecount.mp3");
            GameState.getInstance().dialogBox = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/to.mp3");
            GameState.getInstance().infoTask = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/nhat.mp3");
            GameState.getInstance().moveTask = (com.badlogic.gdx.audio.Sound)assetManager.get("main/keyboard/fx_standard.wav");
            GameState.getInstance().menuPanel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/keyboard/fx_delete.wav");
            GameState.getInstance().titleLabel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/keyboard/fx_spacebar.wav");
            GameState.getInstance().hidePanel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/add.mp3");
            GameState.getInstance().winSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/u.mp3");
            GameState.getInstance().scoreLabel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/anbairac.mp3");
            GameState.getInstance().infoPanel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/mom.mp3");
            GameState.getInstance().failSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/ba.mp3");
            // Reuses the same file as infoTask, so both fields hold the asset manager's single
            // instance.
            GameState.getInstance().loseSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/nhat.mp3");
            GameState.getInstance().shopButton = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/guibai.mp3");
            GameState.getInstance().rewardLabel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/haphom.mp3");
            GameState.getInstance().overlay = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/knock.mp3");
            GameState.getInstance().bannerImage = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/binhlung.mp3");
            GameState.getInstance().timerLabel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/finished.mp3");
            GameState.getInstance().progressBar = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/sobai.mp3");
            GameState.getInstance().hintLabel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/maubinh.mp3");
            GameState.getInstance().closeButton = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/xoc_dia.MP3");
            GameState.getInstance().tipLabel = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/xeng_money.mp3");
            GameState.getInstance().avatarImage = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/win.mp3");
            // The main atlas must be assigned before the findRegion calls further down, which all
            // read from it.
            assets.atlas = (TextureAtlas)assetManager.get("main/vega.atlas");
            assets.secondAtlas = (TextureAtlas)assetManager.get("main/keyboard/image.atlas");
            assets.fontD = (BitmapFont)assetManager.get("font/moneyvang.fnt");
            // Every font texture is switched to linear filtering so scaled text is smoothed
            // instead of blocky; the same step follows each font below.
            assets.fontD.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontE = (BitmapFont)assetManager.get("font/atm/font12.fnt");
            assets.fontE.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontF = (BitmapFont)assetManager.get("font/atm/font14.fnt");
            assets.fontF.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontG = (BitmapFont)assetManager.get("font/atm/font16.fnt");
            assets.fontG.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontH = (BitmapFont)assetManager.get("font/atm/font18.fnt");
            assets.fontH.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.buttonFont = (BitmapFont)assetManager.get("font/atm/font18Bold.fnt");
            assets.buttonFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontJ = (BitmapFont)assetManager.get("font/atm/font20.fnt");
            assets.fontJ.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontK = (BitmapFont)assetManager.get("font/atm/font22.fnt");
            assets.fontK.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontL = (BitmapFont)assetManager.get("font/atm/font22Bold.fnt");
            assets.fontL.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font24 = (BitmapFont)assetManager.get("font/atm/font24.fnt");
            assets.font24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontN = (BitmapFont)assetManager.get("font/font_vang.fnt");
            assets.fontN.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.labelStyleO = new Label.LabelStyle(assets.fontN, Color.WHITE);
            assets.nameStyle = new Label.LabelStyle(assets.fontE, Color.WHITE);
            assets.skinA = (Skin)assetManager.get("main/vega.json");
            // Unlike the other skins, this one is built straight from file and does not come from
            // the asset manager.
            assets.skinB = new Skin(Gdx.files.internal("data/uiskin.json"));
            assets.skinC = (Skin)assetManager.get("main/keyboard/image.json");
            // The keyboard skin's default font gets the same linear filtering as the standalone
            // fonts.
            assets.skinC.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // The five keyboard button styles share font24 and differ in text colour and in the
            // atlas regions used for up and down states.
            assets.keyButtonStyle = new TextButton.TextButtonStyle();
            assets.keyButtonStyle.fontColor = Color.BLACK;
            assets.keyButtonStyle.font = assets.font24;
            assets.keyButtonStyle.downFontColor = Color.BLACK;
            // Regions come from the keyboard atlas, so secondAtlas must be assigned above before
            // these styles are built.
            assets.keyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_keyboard_key_pressed"));
            assets.keyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_keyboard_key_normal"));
            assets.popupKeyButtonStyle = new TextButton.TextButtonStyle();
            assets.popupKeyButtonStyle.fontColor = Color.WHITE;
            assets.popupKeyButtonStyle.font = assets.font24;
            assets.popupKeyButtonStyle.downFontColor = Color.WHITE;
            assets.popupKeyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_popup_key"));
            // Popup keys use one region for both states, so pressing them does not change their
            // look.
            assets.popupKeyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_popup_key"));
            assets.specialKeyButtonStyle = new TextButton.TextButtonStyle();
            assets.specialKeyButtonStyle.fontColor = Color.BLACK;
            assets.specialKeyButtonStyle.font = assets.font24;
            assets.specialKeyButtonStyle.downFontColor = Color.BLACK;
            assets.specialKeyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_special_key_pressed"));
            assets.specialKeyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_special_key_normal"));
            assets.altKeyButtonStyle = new TextButton.TextButtonStyle();
            assets.altKeyButtonStyle.fontColor = Color.BLACK;
            assets.altKeyButtonStyle.font = assets.font24;
            assets.altKeyButtonStyle.downFontColor = Color.BLACK;
            assets.altKeyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_keyboard_key_pressed"));
            assets.altKeyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_keyboard_key_normal1"));
            assets.spaceKeyButtonStyle = new TextButton.TextButtonStyle();
            assets.spaceKeyButtonStyle.fontColor = Color.BLACK;
            assets.spaceKeyButtonStyle.font = assets.font24;
            assets.spaceKeyButtonStyle.downFontColor = Color.BLACK;
            assets.spaceKeyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btnSpace_keyboard_key_pressed"));
            assets.spaceKeyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btnSpace_keyboard_key_normal"));
            // Three regions looked up by fixed names; findRegion returns null for a missing name,
            // which would only show up when the region is used.
            assets.chipRegions = new TextureRegion[3];
            assets.chipRegions[0] = assets.atlas.findRegion("chi1");
            assets.chipRegions[1] = assets.atlas.findRegion("chi2");
            assets.chipRegions[2] = assets.atlas.findRegion("chi3");
            assets.logoRegion = assets.atlas.findRegion("sapchi");
            assets.digitRegions = new TextureRegion[6];
            assets.digitRegions[0] = assets.atlas.findRegion("rongcuon");
            assets.digitRegions[1] = assets.atlas.findRegion("sanhrong");
            assets.digitRegions[2] = assets.atlas.findRegion("5doi1sam");
            assets.digitRegions[3] = assets.atlas.findRegion("lucphebon");
            assets.digitRegions[4] = assets.atlas.findRegion("bathung");
            assets.digitRegions[5] = assets.atlas.findRegion("basanh");
            // 52 card faces followed by the card back
            assets.cardRegions = new TextureRegion[53];

            for(int i = 0; i < 52; ++i) {
               assets.cardRegions[i] = assets.atlas.findRegion("bai" + i);
            }

            assets.cardRegions[52] = assets.atlas.findRegion("baiup");
            assets.chipIconRegions = new TextureRegion[5];

            for(int i = 0; i < assets.chipIconRegions.length; ++i) {
               // Names are one-based: index 0 loads the region with suffix 1 and index 4 the one
               // with suffix 5.
               assets.chipIconRegions[i] = assets.atlas.findRegion("chip" + (i + 1));
            }

            // Reflection builds the same 3 by 3 array as new TextureRegion[3][3]; several cells
            // deliberately share a region name.
            assets.faceRegionGrid = (TextureRegion[][])Array.newInstance(TextureRegion.class, new int[]{3, 3});
            assets.faceRegionGrid[0][0] = Assets.getInstance().atlas.findRegion("xembai");
            assets.faceRegionGrid[0][1] = Assets.getInstance().atlas.findRegion("boluot");
            assets.faceRegionGrid[0][2] = Assets.getInstance().atlas.findRegion("xembai");
            assets.faceRegionGrid[1][0] = Assets.getInstance().atlas.findRegion("theo");
            assets.faceRegionGrid[1][1] = Assets.getInstance().atlas.findRegion("theo");
            assets.faceRegionGrid[1][2] = Assets.getInstance().atlas.findRegion("upbo");
            assets.faceRegionGrid[2][0] = Assets.getInstance().atlas.findRegion("upbo");
            assets.faceRegionGrid[2][1] = Assets.getInstance().atlas.findRegion("to");
            assets.faceRegionGrid[2][2] = Assets.getInstance().atlas.findRegion("to");
            // Runs after the atlas is set, so it can look up regions from it.
            assets.loadNumberRegions();
            // Yellowish text colour given as a hex string, parsed into a Color.
            assets.labelStyleQ = new Label.LabelStyle(assets.fontD, Color.valueOf("FFFF99"));
            assets.infoLabelStyle = new Label.LabelStyle(assets.fontF, Color.WHITE);
            assets.labelStyleS = new Label.LabelStyle(assets.fontG, Color.WHITE);
            assets.labelStyleT = new Label.LabelStyle(assets.fontH, Color.WHITE);
            assets.labelStyleU = new Label.LabelStyle(assets.buttonFont, Color.WHITE);
            assets.labelStyleV = new Label.LabelStyle(assets.fontJ, Color.WHITE);
            assets.bodyLabelStyle = new Label.LabelStyle(assets.fontK, Color.WHITE);
            assets.labelStyleX = new Label.LabelStyle(assets.fontL, Color.WHITE);
            assets.labelStyleY = new Label.LabelStyle(assets.font24, Color.WHITE);
            assets.fontX = (BitmapFont)assetManager.get("font/congtien.fnt");
            assets.fontX.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Each ButtonSkin gets its own drawable objects, so the padding changes below affect
            // only that style.
            assets.buttonBgA = new ButtonSkin(assets.fontJ, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox")));
            assets.buttonBgB = new ButtonSkin(assets.fontJ, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thongtin_napthe")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thongtin_napthe")));
            assets.textFieldStyle = new MyTextFieldTextArea.TextFieldStyle(assets.fontJ, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("Viet_thong_tin")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("Viet_thong_tin")));
            assets.buttonBgZ = new ButtonSkin(assets.fontK, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox2")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox2")));
            // Padding set on the background drawable insets the text from its edges: 10 units left
            // and right, 3 on top.
            assets.buttonBgA.background.setLeftWidth(10.0F);
            assets.buttonBgA.background.setTopHeight(3.0F);
            assets.buttonBgA.background.setRightWidth(10.0F);
            assets.buttonBgA.messageFontColor = Color.GRAY;
            assets.buttonBgB.background.setLeftWidth(10.0F);
            assets.buttonBgB.background.setTopHeight(3.0F);
            assets.buttonBgB.background.setRightWidth(10.0F);
            // The text field uses wider 20-unit side padding and 5 on top; buttonBgZ below only
            // gets side padding.
            assets.textFieldStyle.background.setLeftWidth(20.0F);
            assets.textFieldStyle.background.setTopHeight(5.0F);
            assets.textFieldStyle.background.setRightWidth(20.0F);
            assets.buttonBgZ.background.setLeftWidth(20.0F);
            assets.buttonBgZ.background.setRightWidth(20.0F);
            assets.avatarRegion = assets.atlas.createPatch("bkg_chat_left");
            assets.dealAnimation = assets.atlas.createPatch("bkg_chat_right");
            assets.flipAnimation = assets.atlas.createPatch("boxninepath");
            // Both columns of each of the nine rows hold the same region, looked up twice by the
            // same name.
            assets.cardRegionGrid = (TextureRegion[][])Array.newInstance(TextureRegion.class, new int[]{9, 2});
            assets.cardRegionGrid[0][0] = assets.atlas.findRegion("mauthau");
            assets.cardRegionGrid[1][0] = assets.atlas.findRegion("doi");
            assets.cardRegionGrid[2][0] = assets.atlas.findRegion("thu");
            assets.cardRegionGrid[3][0] = assets.atlas.findRegion("samco");
            assets.cardRegionGrid[4][0] = assets.atlas.findRegion("sanh");
            assets.cardRegionGrid[5][0] = assets.atlas.findRegion("thung");
            assets.cardRegionGrid[6][0] = assets.atlas.findRegion("culu");
            assets.cardRegionGrid[7][0] = assets.atlas.findRegion("tuquy");
            assets.cardRegionGrid[8][0] = assets.atlas.findRegion("thungphasanh");
            assets.cardRegionGrid[0][1] = assets.atlas.findRegion("mauthau");
            assets.cardRegionGrid[1][1] = assets.atlas.findRegion("doi");
            assets.cardRegionGrid[2][1] = assets.atlas.findRegion("thu");
            assets.cardRegionGrid[3][1] = assets.atlas.findRegion("samco");
            assets.cardRegionGrid[4][1] = assets.atlas.findRegion("sanh");
            assets.cardRegionGrid[5][1] = assets.atlas.findRegion("thung");
            assets.cardRegionGrid[6][1] = assets.atlas.findRegion("culu");
            assets.cardRegionGrid[7][1] = assets.atlas.findRegion("tuquy");
            assets.cardRegionGrid[8][1] = assets.atlas.findRegion("thungphasanh");
            // Needs drawables already sized for at least nine entries, because it is filled here
            // by index without being created.
            assets.drawables[0] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("mauthau"));
            assets.drawables[1] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("doi"));
            assets.drawables[2] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thu"));
            assets.drawables[3] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("samco"));
            assets.drawables[4] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("sanh"));
            assets.drawables[5] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thung"));
            assets.drawables[6] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("culu"));
            assets.drawables[7] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("tuquy"));
            assets.drawables[8] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thungphasanh"));
            assets.regionY = assets.atlas.findRegion("do1");
            assets.regionZ = assets.atlas.findRegion("trang1");
            assets.buttonRegion = assets.atlas.findRegion("btnChung");
            assets.labelButtonRegion = assets.atlas.findRegion("btnChung");
            // Textures fetched from the manager also get linear filtering so the stretched
            // backgrounds stay smooth.
            assets.regionAd = new TextureRegion(assetManager.get("data/bg/bg_chongame.png", Texture.class));
            assets.regionAd.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.backgroundRegion = new TextureRegion(assetManager.get("data/bg/bg.png", Texture.class));
            assets.backgroundRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Same path as the line above, so both regions share the manager's single texture and
            // the second setFilter call repeats the first.
            assets.secondBackgroundRegion = new TextureRegion(assetManager.get("data/bg/bg.png", Texture.class));
            assets.secondBackgroundRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.fontV = (BitmapFont)assetManager.get("font/countdown.fnt");
            assets.fontV.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.labelStyleW = new Label.LabelStyle(assets.fontV, Color.WHITE);
            assets.fontAg = (BitmapFont)assetManager.get("font/atm/so1.fnt");
            assets.fontAg.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // A null colour here leaves the text unchanged by any tint from the style, so the
            // colours baked into the font images show.
            assets.primaryInfoLabelStyle = new Label.LabelStyle(assets.fontAg, null);
            assets.fontAh = (BitmapFont)assetManager.get("font/atm/so2.fnt");
            assets.fontAh.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.labelStyleAk = new Label.LabelStyle(assets.fontAh, null);
            assets.fontAi = (BitmapFont)assetManager.get("font/atm/so3.fnt");
            assets.fontAi.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.resultStyle = new Label.LabelStyle(assets.fontAi, null);
            // Same file as fontG, so the manager hands back the same BitmapFont instance.
            assets.infoFont = (BitmapFont)assetManager.get("font/atm/font16.fnt");
            assets.infoFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.wrappedButtonLabelStyle = new Label.LabelStyle(assets.infoFont, null);
            assets.fontAo = (BitmapFont)assetManager.get("font/atm/fontbtnvang.fnt");
            assets.fontAo.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.buttonLabelStyle = new Label.LabelStyle(assets.fontAo, null);
            // Set only after every assignment above succeeds; if one throws, the flag stays false
            // and the whole block runs again on the next update.
            this.assetsLoaded = true;
         }

         // switch to the game screen once the connection is up
         if (Connection.getInstance().connected) {
            // Preferences are loaded before the game screen is built, so it can read them as it is
            // created.
            this.game.preferences.load();
            this.game.ui = new GameScreen(this.game);
            // The screen is switched before changeScreen is called, so the home view opens on the
            // screen that is now active.
            this.game.setScreen(this.game.ui);
            this.game.ui.changeScreen(ScreenId.HOME);
         }
      }

   }

   @Override
   public final void hide() {
   }
}
