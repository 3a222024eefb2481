/*
 * Acts as the libGDX Game for the app, holding the asset manager, preferences, server message
 * handler and the public lists and flags other classes share, with the logical screen size in
 * static fields. The constructor only stores the platform notifier. create then reads the saved
 * server address, queues the assets, builds two table textures directly, registers the message
 * handler's listeners, sizes the screen from the display's aspect ratio and finally shows a
 * LoadingScreen. removeActor defers removal to the render thread through postRunnable.
 */
package auto.atm;

import auto.atm.asset.Assets;
import auto.atm.asset.Notifier;
import auto.atm.combo.UserPrefs;
import auto.atm.component.Actor;
import auto.atm.config.AppConfig;
import auto.atm.model.Equipment;
import auto.atm.model.ItemData;
import auto.atm.model.PlayerStats;
import auto.atm.model.Reward;
import auto.atm.model.Waypoint;
import auto.atm.packet.ServerMessageHandler;
import auto.atm.scene.GameScreen;
import auto.atm.scene.LoadingScreen;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;

public final class GameConfig extends Game {
    public AssetManager assets;
    public UserPrefs preferences;
    public GameScreen ui;
    public String tableName;
    public String roomName;
    public ServerMessageHandler screen;

    // Thuoc tinh cua game
    public int selectedIndex = -1;
    /**
     * Public mutable lists shared with other classes; they start empty and this class never
     * replaces them.
     */
    public ArrayList<PlayerStats> players = new ArrayList<>();
    public ArrayList<Waypoint> cards = new ArrayList<>();
    public ArrayList<Reward> seats = new ArrayList<>();
    public byte queue = -1;
    public ArrayList<ItemData> events = new ArrayList<>();
    public ArrayList<Equipment> notifications = new ArrayList<>();

    /**
     * Logical stage size, defaulting to the 960x540 base; create overwrites both from the
     * display's aspect ratio, and the offsets hold how far each ends up beyond that base.
     */
    public static int width = 960;
    public static int height = 540;
    public static int offsetX = 0;
    public static int offsetY = 0;

    public Notifier platform;

    public static boolean soundMuted = false;
    public static boolean musicMuted = false;
    /** While set, ButtonClickListener ignores every button click. */
    public static boolean inputLocked = false;
    /** Height of the last keyboard panel that SlideOutTask slid out. */
    public static float lastSlideHeight;

    /**
     * Only stores the platform; all work that needs Gdx is left to create, which the framework
     * calls once the application has started.
     */
    public GameConfig(Notifier platform) {
        this.platform = platform;

    }

    /**
     * Delegates to Game.render, which renders whatever screen was last set, starting with the
     * LoadingScreen from create.
     */
    @Override
    public final void render() {
        super.render();
    }

    /**
     * A null actor is ignored. Otherwise the removal happens only when postRunnable runs the
     * ActorRemover, not through a direct call here.
     */
    public final void removeActor(Actor actor) {
        if (actor != null) {
            Gdx.app.postRunnable(new ActorRemover(this, actor));
        }
    }

    @Override
    public final void create() {
        assets = new AssetManager();
        preferences = new UserPrefs();
        // Copied into the static AppConfig.serverHost before the message handler is built, so code
        // reading that field afterwards sees the saved preference.
        AppConfig.serverHost = preferences.getServerIp();
        Assets gameAssets = Assets.getInstance();
        /** Khai bao cac loai file can phai load */
        assets.load("main/vega.atlas", TextureAtlas.class);
        assets.load("main/vega.json", Skin.class);
        assets.load("data/uiskin.atlas", TextureAtlas.class);
        assets.load("data/uiskin.json", Skin.class);
        assets.load("main/keyboard/image.atlas", TextureAtlas.class);
        assets.load("main/keyboard/image.json", Skin.class);
        assets.load("main/sounds/countdown.mp3", Music.class);
        assets.load("main/sounds/message.mp3", Sound.class);
        assets.load("main/sounds/timecount.mp3", Music.class);
        assets.load("main/sounds/win.mp3", Sound.class);
        assets.load("main/keyboard/fx_standard.wav", Sound.class);
        assets.load("main/keyboard/fx_delete.wav", Sound.class);
        assets.load("main/keyboard/fx_spacebar.wav", Sound.class);
        assets.load("main/sounds/xoc_dia.MP3", Sound.class);

        assets.load("main/music/add.mp3", Sound.class);
        assets.load("main/music/danhbai.mp3", Sound.class);
        assets.load("main/music/anbairac.mp3", Sound.class);
        assets.load("main/music/mom.mp3", Sound.class);
        assets.load("main/music/ba.mp3", Sound.class);
        assets.load("main/music/nhat.mp3", Sound.class);
        assets.load("main/music/guibai.mp3", Sound.class);
        assets.load("main/music/haphom.mp3", Sound.class);
        assets.load("main/music/u.mp3", Sound.class);
        assets.load("main/music/bet.mp3", Sound.class);
        assets.load("main/music/knock.mp3", Sound.class);
        assets.load("main/music/to.mp3", Sound.class);
        assets.load("main/music/binhlung.mp3", Sound.class);
        assets.load("main/music/finished.mp3", Sound.class);
        assets.load("main/music/sobai.mp3", Sound.class);
        assets.load("main/music/maubinh.mp3", Sound.class);

        assets.load("main/sounds/xeng_money.mp3", Sound.class);
        assets.load("data/bg/bg_chongame.png", Texture.class);
        assets.load("data/bg/bg.png", Texture.class);
        assets.load("data/bg/bg.png", Texture.class);
        // One parameter object with a linear minification filter is shared by every font queued
        // below.
        BitmapFontParameter param = new BitmapFontParameter();
        param.minFilter = TextureFilter.Linear;
        assets.load("font/moneyvang.fnt", BitmapFont.class, param);
        assets.load("font/atm/font12.fnt", BitmapFont.class, param);
        assets.load("font/atm/font14.fnt", BitmapFont.class, param);
        assets.load("font/atm/font16.fnt", BitmapFont.class, param);
        assets.load("font/atm/font18.fnt", BitmapFont.class, param);
        assets.load("font/atm/font18Bold.fnt", BitmapFont.class, param);
        assets.load("font/atm/font20.fnt", BitmapFont.class, param);
        assets.load("font/atm/font22.fnt", BitmapFont.class, param);
        assets.load("font/atm/font22Bold.fnt", BitmapFont.class, param);
        assets.load("font/atm/font24.fnt", BitmapFont.class, param);
        assets.load("font/congtien.fnt", BitmapFont.class, param);
        assets.load("font/font_vang.fnt", BitmapFont.class, param);
        assets.load("font/countdown.fnt", BitmapFont.class, param);
        assets.load("font/atm/so1.fnt", BitmapFont.class, param);
        assets.load("font/atm/so2.fnt", BitmapFont.class, param);
        assets.load("font/atm/so3.fnt", BitmapFont.class, param);
        assets.load("font/atm/fontbtnvang.fnt", BitmapFont.class, param);

        // Loaded straight from internal files rather than queued, so they exist at once and are
        // stored as regions in the Assets singleton.
        Texture txt = new Texture(Gdx.files.internal("data/bg/banchoi1.png"));
        txt.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gameAssets.bettingTableLogoRegion = new TextureRegion(txt);

        txt = new Texture(Gdx.files.internal("data/bg/banchoi2.png"));
        txt.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        gameAssets.cardTableLogoRegion = new TextureRegion(txt);

        // The handler is given this game and registers its listeners before any screen is set.
        this.screen = new ServerMessageHandler(this);
        this.screen.registerListeners();

        // Tinh kich thuoc man hinh theo ti le 16:9
        float widthratio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
        // At 16:9 or wider, where within 0.01 of 16:9 also counts, width grows with the ratio: a
        // 2160x1080 display gives ratio 2.0, so width is 1080.
        if (widthratio > 16f / 9.0f || Math.abs(widthratio - 16f / 9f) < .01f) {
            width = (int) (widthratio * 540.0f);
        } else {
            // Narrower displays keep the base width; their extra space goes to height in the
            // second test.
            width = 960;
        }
        // Recomputed from the same display size, so this test takes the same branch as the one
        // above.
        widthratio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
        if (widthratio > 16f / 9.0f || Math.abs(widthratio - 16f / 9f) < .01f) {
            height = 540;
        } else {
            // For example 1280x1024 gives ratio 1.25, so height is 960 / 1.25 = 768.
            height = (int) (960.0f / widthratio);
        }
        // The offsets are the logical space beyond 960x540: 120 and 0 for the 2160x1080 case, 0
        // and 228 for 1280x1024, both 0 at exactly 1920x1080.
        offsetX = width - 960;
        offsetY = height - 540;

        // Set last, once the asset queue, the handler and the screen size are in place.
        this.setScreen(new LoadingScreen(this));
    }


}
