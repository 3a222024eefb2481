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

import com.badlogic.gdx.a.a.d;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.graphics.t;
import com.badlogic.gdx.h;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;

public final class GameConfig extends g {
    public f assets;
    public UserPrefs network;
    public GameScreen hud;
    public String tableName;
    public String roomName;
    public ServerMessageHandler screen;

    // Thuoc tinh cua game
    public int selectedIndex = -1;
    public ArrayList<PlayerStats> players = new ArrayList<>();
    public ArrayList<Waypoint> cards = new ArrayList<>();
    public ArrayList<Reward> seats = new ArrayList<>();
    public byte state = -1;
    public ArrayList<ItemData> events = new ArrayList<>();
    public ArrayList<Equipment> notifications = new ArrayList<>();

    /**
     * These defaults are the 960x540 base layout, and b() replaces them from the screen ratio.
     * They are static, so every instance shares them.
     */
    public static int screenWidth = 960;
    public static int screenHeight = 540;
    public static int offsetX = 0;
    public static int offsetY = 0;

    public Notifier platform;

    /**
     * Static flags, shared by every instance.
     */
    public static boolean soundMuted = false;
    public static boolean musicMuted = false;

    public GameConfig(Notifier platform) {
        this.platform = platform;

    }

    @Override
    public final void a() {
        super.a();
    }

    /**
     * A null actor is ignored. Otherwise the removal happens only when h.a.a runs the
     * ActorRemover, not through a direct call here.
     */
    public final void removeActor(Actor actor) {
        if (actor != null) {
            h.a.a(new ActorRemover(this, actor));
        }
    }

    @Override
    public final void b() {
        assets = new f();
        network = new UserPrefs();
        // Set first, from the stored preferences, so the code that runs later in b() sees the
        // stored address.
        AppConfig.serverIp = network.getServerIp();
        Assets gameAssets = Assets.getInstance();
        /** Khai bao cac loai file can phai load */
        assets.b("main/vega.atlas", ab.class);
        assets.b("main/vega.json", Skin.class);
        assets.b("data/uiskin.atlas", ab.class);
        assets.b("data/uiskin.json", Skin.class);
        assets.b("main/keyboard/image.atlas", ab.class);
        assets.b("main/keyboard/image.json", Skin.class);
        assets.b("main/sounds/countdown.mp3", a_2.class);
        assets.b("main/sounds/message.mp3", c.class);
        assets.b("main/sounds/timecount.mp3", a_2.class);
        assets.b("main/sounds/win.mp3", c.class);
        assets.b("main/keyboard/fx_standard.wav", c.class);
        assets.b("main/keyboard/fx_delete.wav", c.class);
        assets.b("main/keyboard/fx_spacebar.wav", c.class);
        assets.b("main/sounds/xoc_dia.MP3", c.class);

        assets.b("main/music/add.mp3", c.class);
        assets.b("main/music/danhbai.mp3", c.class);
        assets.b("main/music/anbairac.mp3", c.class);
        assets.b("main/music/mom.mp3", c.class);
        assets.b("main/music/ba.mp3", c.class);
        assets.b("main/music/nhat.mp3", c.class);
        assets.b("main/music/guibai.mp3", c.class);
        assets.b("main/music/haphom.mp3", c.class);
        assets.b("main/music/u.mp3", c.class);
        assets.b("main/music/bet.mp3", c.class);
        assets.b("main/music/knock.mp3", c.class);
        assets.b("main/music/to.mp3", c.class);
        assets.b("main/music/binhlung.mp3", c.class);
        assets.b("main/music/finished.mp3", c.class);
        assets.b("main/music/sobai.mp3", c.class);
        assets.b("main/music/maubinh.mp3", c.class);

        assets.b("main/sounds/xeng_money.mp3", c.class);
        assets.b("data/bg/bg_chongame.png", r.class);
        assets.b("data/bg/bg.png", r.class);
        assets.b("data/bg/bg.png", r.class);
        // All fonts share this one parameter object, with d set to t.Linear.
        d param = new d();
        param.d = t.Linear;
        assets.a("font/moneyvang.fnt", BitmapFont.class, param);
        assets.a("font/atm/font12.fnt", BitmapFont.class, param);
        assets.a("font/atm/font14.fnt", BitmapFont.class, param);
        assets.a("font/atm/font16.fnt", BitmapFont.class, param);
        assets.a("font/atm/font18.fnt", BitmapFont.class, param);
        assets.a("font/atm/font18Bold.fnt", BitmapFont.class, param);
        assets.a("font/atm/font20.fnt", BitmapFont.class, param);
        assets.a("font/atm/font22.fnt", BitmapFont.class, param);
        assets.a("font/atm/font22Bold.fnt", BitmapFont.class, param);
        assets.a("font/atm/font24.fnt", BitmapFont.class, param);
        assets.a("font/congtien.fnt", BitmapFont.class, param);
        assets.a("font/font_vang.fnt", BitmapFont.class, param);
        assets.a("font/countdown.fnt", BitmapFont.class, param);
        assets.a("font/atm/so1.fnt", BitmapFont.class, param);
        assets.a("font/atm/so2.fnt", BitmapFont.class, param);
        assets.a("font/atm/so3.fnt", BitmapFont.class, param);
        assets.a("font/atm/fontbtnvang.fnt", BitmapFont.class, param);

        // These two textures are built right here rather than queued, so both regions are set when
        // b() returns. Both filter arguments use t.Linear.
        r txt = new r(h.e.b("data/bg/banchoi1.png"));
        txt.b(t.Linear, t.Linear);
        gameAssets.tableRegion1 = new ai(txt);

        txt = new r(h.e.b("data/bg/banchoi2.png"));
        txt.b(t.Linear, t.Linear);
        gameAssets.tableRegion2 = new ai(txt);

        // Listeners are registered before the screen size is computed and before the loading
        // screen is passed on.
        this.screen = new ServerMessageHandler(this);
        this.screen.registerListeners();

        // Tinh kich thuoc man hinh theo ti le 16:9
        float widthratio = (float) h.b.b() / (float) h.b.c();
        // A ratio within 0.01 of 16:9 also counts as wide. Wider screens keep height 540 and
        // stretch the width, e.g. ratio 2.0 gives 1080x540 and offsetX 120. Narrower screens keep
        // width 960, e.g. ratio 4:3 gives 960x720 and offsetY 180.
        if (widthratio > 16f / 9.0f || Math.abs(widthratio - 16f / 9f) < .01f) {
            screenWidth = (int) (widthratio * 540.0f);
        } else {
            screenWidth = 960;
        }
        widthratio = (float) h.b.b() / (float) h.b.c();
        if (widthratio > 16f / 9.0f || Math.abs(widthratio - 16f / 9f) < .01f) {
            screenHeight = 540;
        } else {
            screenHeight = (int) (960.0f / widthratio);
        }
        // Offsets are the extra space beyond the 960x540 base, and one of them is 0 in each
        // branch. offsetX can drop slightly below 0 for ratios just under 16:9, e.g. 1.77 gives
        // width 955 and offsetX -5.
        offsetX = screenWidth - 960;
        offsetY = screenHeight - 540;

        this.removeActor(new LoadingScreen(this));
    }


}
