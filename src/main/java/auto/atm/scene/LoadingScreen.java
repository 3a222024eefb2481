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

/**
 * First screen shown: draws a progress bar while the asset manager loads, then sets up shared
 * assets, connects, and switches to the game screen once the connection is up.
 */
public final class LoadingScreen extends BaseScreen {
   boolean assetsLoaded;
   private Image background;
   boolean initialized;
   float progress;
   Image spinner;
   private Stage stage;

   public LoadingScreen(GameConfig game) {
      super(game);
      this.progress = 0.0F;
      this.initialized = false;
      this.assetsLoaded = false;
      this.stage = new Stage(this.viewport);
      GameState gameState = GameState.getInstance();
      gameState.owner = game;
      Texture backgroundTexture = new Texture(Gdx.files.internal("data/bg/bg.png"));
      backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      this.background = new Image(backgroundTexture);
      this.background.setSize(GameConfig.screenWidth, GameConfig.screenHeight);
      this.stage.addActor(this.background);
      Texture logoTexture = new Texture(Gdx.files.internal("data/loading/logo.png"));
      logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      Image logo = new Image(logoTexture);
      logo.setPosition(GameConfig.screenWidth / 2 - logo.getWidth() / 2.0F, GameConfig.screenHeight / 2 - logo.getHeight() / 2.0F + 50.0F);
      this.stage.addActor(logo);
      Texture barTexture = new Texture(Gdx.files.internal("data/loading/loading.png"));
      barTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      Image loadingBar = new Image(barTexture);
      loadingBar.setPosition(GameConfig.screenWidth / 2 - loadingBar.getWidth() / 2.0F, 100.0F);
      this.stage.addActor(loadingBar);
      Texture fillTexture = new Texture(Gdx.files.internal("data/loading/loading2.png"));
      fillTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
      NinePatch fillRegion = new NinePatch(fillTexture);
      this.spinner = new Image(fillRegion);
      // The fill starts at the bar's left edge and is centred vertically on it; update only ever
      // changes its width.
      this.spinner.setPosition(loadingBar.getX(), loadingBar.getY(1) - this.spinner.getHeight() / 2.0F);
      this.stage.addActor(this.spinner);
   }

   @Override
   protected final void draw() {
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
      this.progress = com.badlogic.gdx.math.Interpolation.linear.apply(this.progress, this.game.assetManager.getProgress(), 0.1F);
      // The fill is 40 units wide at 0 progress and 565 at 1; at 0.5 it is 302.5.
      this.spinner.setWidth(40.0F + 525.0F * this.progress);
      // Above 0.93 the value is pinned at 0.99, so the bar never quite reaches full width.
      if (this.progress > 0.93) {
         this.progress = 0.99F;
      }

      // Everything below runs only after the asset manager reports that loading is finished, so
      // the casts to loaded types have a loaded asset to read.
      if (this.game.assetManager.update()) {
         // The host is set before connecting so the connection uses the platform's address; the
         // flag makes this happen once even though update runs every frame.
         if (!this.initialized) {
            AppConfig.serverHost = this.game.platformInfo.getServerHost();
            Connection.getInstance().connect(null);
            this.game.screenManager.init();
            this.initialized = true;
         }

         // Shared assets are wired into Assets and GameState once; all later screens read these
         // fields rather than the asset manager.
         if (!this.assetsLoaded) {
            Assets assets = Assets.getInstance();
            AssetManager assetManager = this.game.assetManager;
            GameState.getInstance().danhBaiSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/danhbai.mp3");
            GameState.getInstance().countdownSound = (com.badlogic.gdx.audio.Music)assetManager.get("main/sounds/countdown.mp3");
            GameState.getInstance().betSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/bet.mp3");
            GameState.getInstance().messageSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/message.mp3");
            GameState.getInstance().timeCountSound = (com.badlogic.gdx.audio.Music)assetManager.get("main/sounds/timecount.mp3");
            GameState.getInstance().toSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/to.mp3");
            GameState.getInstance().nhatSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/nhat.mp3");
            GameState.getInstance().keyStandardSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/keyboard/fx_standard.wav");
            GameState.getInstance().keyDeleteSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/keyboard/fx_delete.wav");
            GameState.getInstance().keySpaceSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/keyboard/fx_spacebar.wav");
            GameState.getInstance().addSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/add.mp3");
            GameState.getInstance().uSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/u.mp3");
            GameState.getInstance().anBaiRacSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/anbairac.mp3");
            GameState.getInstance().momSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/mom.mp3");
            GameState.getInstance().baSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/ba.mp3");
            // Reuses the same file as nhatSound, so both fields hold the asset manager's single
            // instance.
            GameState.getInstance().secondNhatSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/nhat.mp3");
            GameState.getInstance().guiBaiSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/guibai.mp3");
            GameState.getInstance().haPhomSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/haphom.mp3");
            GameState.getInstance().knockSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/knock.mp3");
            GameState.getInstance().binhLungSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/binhlung.mp3");
            GameState.getInstance().finishedSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/finished.mp3");
            GameState.getInstance().soBaiSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/sobai.mp3");
            GameState.getInstance().mauBinhSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/music/maubinh.mp3");
            GameState.getInstance().xocDiaSound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/xoc_dia.MP3");
            GameState.getInstance().xengMoneySound = (com.badlogic.gdx.audio.Sound)assetManager.get("main/sounds/xeng_money.mp3");
            assets.atlas = (TextureAtlas)assetManager.get("main/vega.atlas");
            assets.secondAtlas = (TextureAtlas)assetManager.get("main/keyboard/image.atlas");
            assets.moneyFont = (BitmapFont)assetManager.get("font/moneyvang.fnt");
            // Each font texture is switched to linear filtering right after lookup so text scales
            // smoothly.
            assets.moneyFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font12 = (BitmapFont)assetManager.get("font/atm/font12.fnt");
            assets.font12.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font14 = (BitmapFont)assetManager.get("font/atm/font14.fnt");
            assets.font14.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font16 = (BitmapFont)assetManager.get("font/atm/font16.fnt");
            assets.font16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font18 = (BitmapFont)assetManager.get("font/atm/font18.fnt");
            assets.font18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font18Bold = (BitmapFont)assetManager.get("font/atm/font18Bold.fnt");
            assets.font18Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font20 = (BitmapFont)assetManager.get("font/atm/font20.fnt");
            assets.font20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font22 = (BitmapFont)assetManager.get("font/atm/font22.fnt");
            assets.font22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font22Bold = (BitmapFont)assetManager.get("font/atm/font22Bold.fnt");
            assets.font22Bold.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.font24 = (BitmapFont)assetManager.get("font/atm/font24.fnt");
            assets.font24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.goldFont = (BitmapFont)assetManager.get("font/font_vang.fnt");
            assets.goldFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.goldLabelStyle = new Label.LabelStyle(assets.goldFont, Color.WHITE);
            assets.font12LabelStyle = new Label.LabelStyle(assets.font12, Color.WHITE);
            assets.mainSkin = (Skin)assetManager.get("main/vega.json");
            // This skin is built directly from a file rather than taken from the asset manager, so
            // it is not covered by the progress shown on the bar.
            assets.uiSkin = new Skin(Gdx.files.internal("data/uiskin.json"));
            assets.keyboardSkin = (Skin)assetManager.get("main/keyboard/image.json");
            assets.keyboardSkin.getFont("default-font").getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.keyButtonStyle = new TextButton.TextButtonStyle();
            assets.keyButtonStyle.fontColor = Color.BLACK;
            assets.keyButtonStyle.font = assets.font24;
            assets.keyButtonStyle.downFontColor = Color.BLACK;
            assets.keyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_keyboard_key_pressed"));
            assets.keyButtonStyle.up = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_keyboard_key_normal"));
            assets.popupKeyButtonStyle = new TextButton.TextButtonStyle();
            assets.popupKeyButtonStyle.fontColor = Color.WHITE;
            assets.popupKeyButtonStyle.font = assets.font24;
            assets.popupKeyButtonStyle.downFontColor = Color.WHITE;
            assets.popupKeyButtonStyle.down = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.secondAtlas.findRegion("default_btn_popup_key"));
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
            assets.faceRegions = new TextureRegion[53];

            for(int i = 0; i < 52; ++i) {
               assets.faceRegions[i] = assets.atlas.findRegion("bai" + i);
            }

            assets.faceRegions[52] = assets.atlas.findRegion("baiup");
            assets.chipIconRegions = new TextureRegion[5];

            // Chip icons use one-based atlas names, so index 0 holds chip1 and index 4 holds
            // chip5.
            for(int i = 0; i < assets.chipIconRegions.length; ++i) {
               assets.chipIconRegions[i] = assets.atlas.findRegion("chip" + (i + 1));
            }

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
            // Runs after the atlas is assigned, since it reads regions from Assets.
            assets.loadNumberRegions();
            assets.moneyLabelStyle = new Label.LabelStyle(assets.moneyFont, Color.valueOf("FFFF99"));
            assets.font14LabelStyle = new Label.LabelStyle(assets.font14, Color.WHITE);
            assets.font16LabelStyle = new Label.LabelStyle(assets.font16, Color.WHITE);
            assets.font18LabelStyle = new Label.LabelStyle(assets.font18, Color.WHITE);
            assets.font18BoldLabelStyle = new Label.LabelStyle(assets.font18Bold, Color.WHITE);
            assets.font20LabelStyle = new Label.LabelStyle(assets.font20, Color.WHITE);
            assets.font22LabelStyle = new Label.LabelStyle(assets.font22, Color.WHITE);
            assets.font22BoldLabelStyle = new Label.LabelStyle(assets.font22Bold, Color.WHITE);
            assets.font24LabelStyle = new Label.LabelStyle(assets.font24, Color.WHITE);
            assets.addMoneyFont = (BitmapFont)assetManager.get("font/congtien.fnt");
            assets.addMoneyFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.textboxStyle = new ButtonSkin(assets.font20, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox")));
            assets.topUpInfoStyle = new ButtonSkin(assets.font20, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thongtin_napthe")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thongtin_napthe")));
            assets.textFieldStyle = new MyTextFieldTextArea.TextFieldStyle(assets.font20, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("Viet_thong_tin")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("Viet_thong_tin")));
            assets.textbox2Style = new ButtonSkin(assets.font22, Color.WHITE, new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("focus")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox2")), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("textbox2")));
            // Padding is set on the background drawables so text stays clear of the box edges.
            assets.textboxStyle.background.a(10.0F);
            assets.textboxStyle.background.c(3.0F);
            assets.textboxStyle.background.b(10.0F);
            assets.textboxStyle.hintColor = Color.GRAY;
            assets.topUpInfoStyle.background.a(10.0F);
            assets.topUpInfoStyle.background.c(3.0F);
            assets.topUpInfoStyle.background.b(10.0F);
            assets.textFieldStyle.background.a(20.0F);
            assets.textFieldStyle.background.c(5.0F);
            assets.textFieldStyle.background.b(20.0F);
            assets.textbox2Style.background.a(20.0F);
            assets.textbox2Style.background.b(20.0F);
            assets.chatLeftRegion = assets.atlas.createPatch("bkg_chat_left");
            assets.dealAnimation = assets.atlas.createPatch("bkg_chat_right");
            assets.flipAnimation = assets.atlas.createPatch("boxninepath");
            // Both columns hold the same nine regions, one row per name.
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
            // Assumes drawables was already created with at least nine slots; this block only
            // fills it.
            assets.drawables[0] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("mauthau"));
            assets.drawables[1] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("doi"));
            assets.drawables[2] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thu"));
            assets.drawables[3] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("samco"));
            assets.drawables[4] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("sanh"));
            assets.drawables[5] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thung"));
            assets.drawables[6] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("culu"));
            assets.drawables[7] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("tuquy"));
            assets.drawables[8] = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(assets.atlas.findRegion("thungphasanh"));
            assets.do1Region = assets.atlas.findRegion("do1");
            assets.trang1Region = assets.atlas.findRegion("trang1");
            assets.commonButtonRegion = assets.atlas.findRegion("btnChung");
            assets.commonButtonAltRegion = assets.atlas.findRegion("btnChung");
            assets.chooseGameBackground = new TextureRegion(assetManager.get("data/bg/bg_chongame.png", Texture.class));
            assets.chooseGameBackground.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.backgroundRegion = new TextureRegion(assetManager.get("data/bg/bg.png", Texture.class));
            assets.backgroundRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            // Same texture as backgroundRegion, wrapped in its own region object.
            assets.secondBackgroundRegion = new TextureRegion(assetManager.get("data/bg/bg.png", Texture.class));
            assets.secondBackgroundRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.countdownFont = (BitmapFont)assetManager.get("font/countdown.fnt");
            assets.countdownFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.countdownLabelStyle = new Label.LabelStyle(assets.countdownFont, Color.WHITE);
            assets.number1Font = (BitmapFont)assetManager.get("font/atm/so1.fnt");
            assets.number1Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.number1LabelStyle = new Label.LabelStyle(assets.number1Font, null);
            assets.number2Font = (BitmapFont)assetManager.get("font/atm/so2.fnt");
            assets.number2Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.number2LabelStyle = new Label.LabelStyle(assets.number2Font, null);
            assets.number3Font = (BitmapFont)assetManager.get("font/atm/so3.fnt");
            assets.number3Font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.number3LabelStyle = new Label.LabelStyle(assets.number3Font, null);
            assets.secondFont16 = (BitmapFont)assetManager.get("font/atm/font16.fnt");
            assets.secondFont16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.secondFont16LabelStyle = new Label.LabelStyle(assets.secondFont16, null);
            assets.goldButtonFont = (BitmapFont)assetManager.get("font/atm/fontbtnvang.fnt");
            assets.goldButtonFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            assets.goldButtonLabelStyle = new Label.LabelStyle(assets.goldButtonFont, null);
            this.assetsLoaded = true;
         }

         // switch to the game screen once the connection is up
         if (Connection.getInstance().connected) {
            this.game.resourceLoader.load();
            this.game.gameScreen = new GameScreen(this.game);
            this.game.a(this.game.gameScreen);
            this.game.gameScreen.changeScreen(ScreenType.MAIN);
         }
      }

   }

   @Override
   public final void hide() {
   }
}
