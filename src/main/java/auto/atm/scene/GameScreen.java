/*
 * Owns every screen, game table and popup of the client and switches between them. changeScreen
 * looks up the id in ScreenSwitchMap, resets the popups for the home, lobby and table-list
 * screens, and passes the chosen FadeStage to showScreen or showOverlay, which make it
 * activeScreen and route input to it. selectGame maps a game type to a screen id, records the
 * table it opened in gameScreen, and sets the card mode. Each frame, update and draw handle
 * activeScreen first, then backStage, then frontStage, so the shared stages sit above whichever
 * screen is active.
 */
package auto.atm.scene;

import auto.atm.GameConfig;
import auto.atm.asset.Assets;
import auto.atm.bet.EvenOddTable;
import auto.atm.cards.table.BettingTable;
import auto.atm.cards.table.CardTable;
import auto.atm.cards.table.ChooseOpenTable;
import auto.atm.cards.table.GameTable;
import auto.atm.cards.table.GameTable2;
import auto.atm.cards.table.PlayTable;
import auto.atm.cards.table.SortLevelScreen;
import auto.atm.cards.table.TableScreen;
import auto.atm.cards.table.TwoSeatTable;
import auto.atm.chat.bubble.FadeStage;
import auto.atm.component.Stage;
import auto.atm.component.Window;
import auto.atm.core.GameState;
import auto.atm.hud.LobbyContext;
import auto.atm.popup.AccountInfoPopup;
import auto.atm.popup.AmountWindow;
import auto.atm.popup.BetScreen;
import auto.atm.popup.ContactWindow;
import auto.atm.popup.ContentWindow;
import auto.atm.popup.DetailWindow;
import auto.atm.popup.HistoryWindow;
import auto.atm.popup.HomeScreen;
import auto.atm.popup.InfoWindow;
import auto.atm.popup.InputWindow;
import auto.atm.popup.LoginPopup;
import auto.atm.popup.MenuWindow;
import auto.atm.popup.MessagePopup;
import auto.atm.popup.ProfilePopup;
import auto.atm.popup.ProfileWindow;
import auto.atm.popup.PurchaseWindow;
import auto.atm.popup.RankHistoryWindow;
import auto.atm.popup.RulesScreen;
import auto.atm.popup.ServerListWindow;
import auto.atm.popup.SettingsPopup;
import auto.atm.popup.SettingsWindow;
import auto.atm.popup.ShopPopup;
import auto.atm.popup.SimpleWindow;
import auto.atm.popup.StyledDialog;
import auto.atm.taixiu.ui.GameWindow;
import auto.atm.taixiu.ui.GuideWindow;
import auto.atm.taixiu.ui.SessionWindow;
import auto.atm.taixiu.ui.TaiXiuPanel;
import auto.atm.ui.CardActor;
import auto.atm.ui.KeyboardDialog;
import auto.atm.ui.MessageBanner;
import auto.atm.ui.ChatPanel;
import auto.atm.ui.Toast2;
import auto.atm.ui.account.HomeView;
import auto.atm.ui.account.RegisterPopup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;

public final class GameScreen
        extends BaseScreen {
    public static int instanceCount = 0;
    /**
     * Set by changeScreen, which first copies the old value into previousScreen, so the two always
     * hold the last two ids requested.
     */
    public int currentScreen;
    public int previousScreen;
    /** How the player got in, a LoginState value; set by the login screen. */
    public int loginMode;
    /** Set when the player submitted the login form by hand. */
    public boolean manualLogin;
    /**
     * Both stages are built in field initializers, which run after the BaseScreen constructor has
     * returned, so they see the viewport it set up; backStage holds the banner, toast and tai xiu
     * icon added in the constructor.
     */
    public Stage backStage = new Stage(viewport);
    public Stage frontStage = new Stage(viewport);
    public HomeView homeScreen = new HomeView(this);
    public auto.atm.hud.HomeScreen lobbyScreen = new auto.atm.hud.HomeScreen(this);
    public LobbyContext tableListScreen = new LobbyContext(this);
    public BettingTable tienLenTable = new BettingTable(this);
    public GameTable phomTable = new GameTable(this);
    public PlayTable pokerTable = new PlayTable(this);
    public ChooseOpenTable xiToTable = new ChooseOpenTable(this);
    public CardTable liengTable = new CardTable(this);
    public TableScreen baCayTable = new TableScreen(this);
    public SortLevelScreen mauBinhTable = new SortLevelScreen(this);
    public GameTable2 samTable = new GameTable2(this);
    public EvenOddTable xocDiaTable = new EvenOddTable(this);
    public TwoSeatTable soloTable = new TwoSeatTable(this);
    /**
     * Starts out pointing at tienLenTable so it is non-null before any game has been selected.
     * selectGame later replaces it with whichever table became active.
     */
    public auto.atm.chat.bubble.GameTable gameScreen = this.tienLenTable;
    public FadeStage activeScreen;
    public ServerListWindow invitePopup;
    public ChatPanel chatPanel = new ChatPanel(game);
    public ProfilePopup eventsPopup;
    public SettingsPopup loadingPopup;
    public auto.atm.ui.account.LoginPopup loginPopup;
    public LoginPopup noticesPopup;
    public RegisterPopup registerPopup;
    public RankHistoryWindow transferHistoryPopup;
    public MessagePopup messageBox;
    public ProfileWindow giftPopup;
    public RulesScreen settingsPopup;
    public InputWindow confirmPopup;
    public ContactWindow paymentPopup;
    public DetailWindow namePopup;
    public HistoryWindow exchangePopup;
    public SettingsWindow mailPopup;
    public SimpleWindow changePasswordPopup;
    public StyledDialog avatarPopup;
    public PurchaseWindow goldTopUpPopup;
    public MenuWindow passwordRecoveryPopup;
    public HomeScreen accountFormPopup;
    public BetScreen withdrawPopup;
    public AmountWindow betPopup;
    public ContentWindow invitationPopup;
    public InfoWindow supportPopup;
    public AccountInfoPopup profilePopup;
    public ShopPopup transferPopup;
    public MessageBanner banner;
    public Toast2 toast;
    public TaiXiuPanel taiXiuIcon;
    public GameWindow taiXiuPopup;
    public GuideWindow taiXiuGuidePopup;
    public auto.atm.taixiu.ui.HistoryWindow historyWindow;
    public SessionWindow taiXiuSessionPopup;
    public KeyboardDialog keyboard;

    public GameScreen(GameConfig config) {
        super(config);
        // One style object, the button font in white, is shared by every popup built below.
        Window.WindowStyle style = new Window.WindowStyle(Assets.getInstance().buttonFont, Color.WHITE, null);
        this.loadingPopup = new SettingsPopup(style, this.game);
        this.messageBox = new MessagePopup(style, this.game);
        this.settingsPopup = new RulesScreen(style, this.game);
        this.confirmPopup = new InputWindow(style, this.game);
        this.paymentPopup = new ContactWindow(style, this.game);
        this.giftPopup = new ProfileWindow(style, this.game);
        this.exchangePopup = new HistoryWindow(style, this.game);
        this.mailPopup = new SettingsWindow(style, this.game);
        this.taiXiuGuidePopup = new GuideWindow(style, this.game);
        this.historyWindow = new auto.atm.taixiu.ui.HistoryWindow(style, this.game);
        this.taiXiuSessionPopup = new SessionWindow(style, this.game);
        this.namePopup = new DetailWindow(style, this.game);
        this.profilePopup = new AccountInfoPopup(style, this.game);
        this.changePasswordPopup = new SimpleWindow(style, this.game);
        this.avatarPopup = new StyledDialog(style, this.game);
        this.goldTopUpPopup = new PurchaseWindow(style, this.game);
        this.passwordRecoveryPopup = new MenuWindow(style, this.game);
        this.accountFormPopup = new HomeScreen(style, this.game);
        this.withdrawPopup = new BetScreen(style, this.game);
        this.betPopup = new AmountWindow(style, this.game);
        this.invitationPopup = new ContentWindow(style, this.game);
        this.invitePopup = new ServerListWindow(style, this.game);
        this.eventsPopup = new ProfilePopup(style, this.game);
        this.loginPopup = new auto.atm.ui.account.LoginPopup(style, this.game);
        this.registerPopup = new RegisterPopup(style, this.game);
        this.supportPopup = new InfoWindow(style, this.game);
        this.noticesPopup = new LoginPopup(style, this.game);
        this.transferHistoryPopup = new RankHistoryWindow(style, this.game);
        this.transferPopup = new ShopPopup(style, this.game);
        // The banner, toast and icon are added to backStage in this order and persist across
        // screen changes, because changeScreen only swaps activeScreen.
        this.banner = new MessageBanner(this);
        this.backStage.addActor(this.banner);
        this.toast = new Toast2();
        this.backStage.addActor(this.toast);
        this.taiXiuIcon = new TaiXiuPanel(this);
        this.backStage.addActor(this.taiXiuIcon);
        // Pins the icon to the left edge, 80 units below the top edge; e.g. with a height of 720
        // and an icon 100 high it sits at y = 540.
        this.taiXiuIcon.setPosition(0.0f, GameConfig.height - this.taiXiuIcon.getHeight() - 80.0f);
        // Starts hidden; showScreen and showOverlay decide its visibility on the first screen
        // change.
        this.taiXiuIcon.setVisible(false);
        this.taiXiuPopup = new GameWindow(style, this.game);
        this.keyboard = new KeyboardDialog(config);
    }

    @Override
    protected final void draw() {
        // Nothing is drawn for the screen layer until the first changeScreen call sets
        // activeScreen.
        if (this.activeScreen != null) {
            this.activeScreen.draw();
        }
        this.backStage.draw();
        this.frontStage.draw();
    }

    /**
     * Screen ids are 1-based: the id minus one indexes ScreenSwitchMap.branches, so an id below 1
     * or above the array length throws, and an id with no entry yields 0, which matches no case
     * and only updates currentScreen and previousScreen.
     */
    public final void changeScreen(int screenId) {
        this.previousScreen = this.currentScreen;
        this.currentScreen = screenId;
        switch (ScreenSwitchMap.branches[screenId - 1]) {
            case 1: {
                // Only the first three branches reset the popups; the game-table branches leave
                // any open popup as it was.
                this.resetPanels();
                // The home branch also clears shared ProfilePopup state, which the lobby and
                // table-list branches do not.
                ProfilePopup.resetShared();
                this.showOverlay(this.homeScreen);
                break;
            }
            case 2: {
                this.resetPanels();
                this.showScreen(this.lobbyScreen);
                // The exchange button is shown when mode is non-zero or maxCount is 10, and hidden
                // only when mode is 0 and maxCount is anything else.
                if (GameState.getInstance().mode != 0 || GameState.getInstance().maxCount == 10) {
                    this.lobbyScreen.exchangeButton.setVisible(true);
                } else {
                    this.lobbyScreen.exchangeButton.setVisible(false);
                }
                // When charging is 10 the marquee gets a fixed welcome message; otherwise it is
                // only made visible with whatever text it already holds.
                if (this.game.preferences.getCharging() == 10) {
                    this.lobbyScreen.marqueeLabel.setMessage("Ch\u00e0o M\u1eebng B\u1ea1n \u0111\u00e3 \u0111\u1ebfn v\u1edbi Game B\u00e0i Orion");
                } else {
                    this.lobbyScreen.marqueeLabel.setVisible(true);
                }
                break;
            }
            case 3: {
                this.resetPanels();
                LobbyContext lobby = this.tableListScreen;
                // Title follows the selected game type
                switch (lobby.context.game.queue) {
                    case 0: {
                        lobby.gameNameLabel.setText("Ph\u1ecfm");
                        break;
                    }
                    case 1: {
                        lobby.gameNameLabel.setText("TLMN \u0110\u1ebfm L\u00e1");
                        break;
                    }
                    case 2: {
                        lobby.gameNameLabel.setText("X\u00ec T\u1ed1");
                        break;
                    }
                    case 3: {
                        lobby.gameNameLabel.setText("M\u1eadu Binh");
                        break;
                    }
                    case 4: {
                        lobby.gameNameLabel.setText("Ba C\u00e2y");
                        break;
                    }
                    case 5: {
                        lobby.gameNameLabel.setText("Li\u00eang");
                        break;
                    }
                    case 6: {
                        lobby.gameNameLabel.setText("S\u00e2m");
                        break;
                    }
                    case 8: {
                        lobby.gameNameLabel.setText("Poker");
                        break;
                    }
                    case 9: {
                        lobby.gameNameLabel.setText("X\u00f3c \u0110\u0129a");
                        break;
                    }
                    case 11: {
                        lobby.gameNameLabel.setText("TLMN Solo");
                        break;
                    }
                }
                this.showOverlay(this.tableListScreen);
                break;
            }
            // Branches 4 to 13 each show one table; branch 8 (liengTable) goes through showScreen
            // and the rest through showOverlay.
            case 4: {
                this.showOverlay(this.tienLenTable);
                break;
            }
            case 5: {
                this.showOverlay(this.phomTable);
                break;
            }
            case 6: {
                this.showOverlay(this.pokerTable);
                break;
            }
            case 7: {
                this.showOverlay(this.xiToTable);
                break;
            }
            case 8: {
                this.showScreen(this.liengTable);
                break;
            }
            case 9: {
                this.showOverlay(this.baCayTable);
                break;
            }
            case 10: {
                this.showOverlay(this.mauBinhTable);
                break;
            }
            case 11: {
                this.showOverlay(this.samTable);
                break;
            }
            case 12: {
                this.showOverlay(this.xocDiaTable);
                break;
            }
            case 13: {
                this.showOverlay(this.soloTable);
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public final void show() {
        GameState.getInstance();
        GameState.debugMode = true;
    }

    @Override
    protected final void update(float delta) {
        super.update(delta);
        if (this.activeScreen != null) {
            this.activeScreen.act(delta);
        }
        this.backStage.act(delta);
        this.frontStage.act(delta);
    }

    /**
     * The first switch picks the screen and stores the newly active table in gameScreen; types 4,
     * 5 and 8 do this only when variant is 0, and types 7, 10 or any other value change neither
     * the screen nor gameScreen. The second switch then always sets the card mode.
     */
    public final void selectGame(int gameType, int variant) {
        switch (gameType) {
            case 0: {
                this.changeScreen(ScreenId.REGISTER);
                // The cast reads activeScreen right after changeScreen has replaced it, so
                // gameScreen tracks the table just opened; e.g. type 2 maps to SHOP, branch 7, so
                // xiToTable is shown and stored.
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 1: {
                this.changeScreen(ScreenId.LOGIN);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 2: {
                this.changeScreen(ScreenId.SHOP);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 3: {
                this.changeScreen(ScreenId.PROFILE);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 6: {
                this.changeScreen(ScreenId.HELP);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 8: {
                if (variant != 0) break;
                this.changeScreen(ScreenId.SETTINGS);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 4: {
                if (variant != 0) break;
                this.changeScreen(ScreenId.LOBBY);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 9: {
                this.changeScreen(ScreenId.INFO);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 11: {
                this.changeScreen(ScreenId.CHAT);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
                break;
            }
            case 5: {
                if (variant != 0) break;
                this.changeScreen(ScreenId.RANKING);
                this.gameScreen = (auto.atm.chat.bubble.GameTable)this.activeScreen;
            }
        }
        // Card mode is 0 for types 0, 2, 4 and 5 and 1 for every other type, including unmatched
        // ones and types whose first switch was skipped because variant was non-zero.
        switch (gameType) {
            case 0: 
            case 2: {
                CardActor.setCardMode(0);
                break;
            }
            case 1: 
            case 3: {
                CardActor.setCardMode(1);
                break;
            }
            case 4: {
                CardActor.setCardMode(0);
                break;
            }
            case 5: {
                CardActor.setCardMode(0);
                break;
            }
            case 6: {
                CardActor.setCardMode(1);
                break;
            }
            case 10: 
            case 11: {
                CardActor.setCardMode(1);
                break;
            }
            default: {
                CardActor.setCardMode(1);
            }
        }
    }

    @Override
    public final void hide() {
        GameState.getInstance();
        GameState.debugMode = false;
    }

    /**
     * Resets all 30 popup fields in sequence with no exception handling, so a throw from one
     * leaves the later ones unreset; the banner, toast, icon, keyboard and chat panel are not
     * touched.
     */
    public final void resetPanels() {
        this.loadingPopup.reset();
        this.messageBox.reset();
        this.settingsPopup.reset();
        this.confirmPopup.reset();
        this.paymentPopup.reset();
        this.giftPopup.reset();
        this.exchangePopup.reset();
        this.mailPopup.reset();
        this.namePopup.reset();
        this.profilePopup.reset();
        this.changePasswordPopup.reset();
        this.avatarPopup.reset();
        this.goldTopUpPopup.reset();
        this.passwordRecoveryPopup.reset();
        this.accountFormPopup.reset();
        this.withdrawPopup.reset();
        this.betPopup.reset();
        this.invitationPopup.reset();
        this.invitePopup.reset();
        this.taiXiuGuidePopup.reset();
        this.historyWindow.reset();
        this.taiXiuSessionPopup.reset();
        this.eventsPopup.reset();
        this.loginPopup.reset();
        this.registerPopup.reset();
        this.supportPopup.reset();
        this.noticesPopup.reset();
        this.transferHistoryPopup.reset();
        this.taiXiuPopup.reset();
        this.transferPopup.reset();
    }

    /**
     * Resets a smaller set than resetPanels: messageBox, taiXiuGuidePopup, historyWindow and
     * taiXiuSessionPopup are left alone. The first exception is printed and swallowed, so the popups
     * after it are not reset.
     */
    public final void resetPanelsSafely() {
        try {
            this.loadingPopup.reset();
            this.settingsPopup.reset();
            this.confirmPopup.reset();
            this.paymentPopup.reset();
            this.giftPopup.reset();
            this.exchangePopup.reset();
            this.mailPopup.reset();
            this.namePopup.reset();
            this.profilePopup.reset();
            this.changePasswordPopup.reset();
            this.avatarPopup.reset();
            this.goldTopUpPopup.reset();
            this.passwordRecoveryPopup.reset();
            this.accountFormPopup.reset();
            this.withdrawPopup.reset();
            this.betPopup.reset();
            this.invitationPopup.reset();
            this.invitePopup.reset();
            this.eventsPopup.reset();
            this.loginPopup.reset();
            this.registerPopup.reset();
            this.supportPopup.reset();
            this.noticesPopup.reset();
            this.transferHistoryPopup.reset();
            this.taiXiuPopup.reset();
            this.transferPopup.reset();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Used only for the lobby and liengTable; its steps are the same as showOverlay's.
     */
    private void showScreen(FadeStage screen) {
        this.activeScreen = screen;
        FadeStage fadeStage = this.activeScreen;
        // The fade is started on the new screen only; the previous activeScreen is simply dropped
        // from drawing and input.
        fadeStage.showFade();
        // A new multiplexer is built on each switch with frontStage first, so front-stage actors
        // get each input event before backStage and then the screen, and the multiplexer stops at
        // the first processor that handles it.
        com.badlogic.gdx.InputMultiplexer adapter = new com.badlogic.gdx.InputMultiplexer(this.frontStage, this.backStage, this.activeScreen);
        Gdx.input.setInputProcessor(adapter);
        // Hides the soft keyboard so one left open by the previous screen does not carry over.
        Gdx.input.setOnscreenKeyboardVisible(false);
        // The tai xiu icon is hidden only on HomeView and shown on every other screen.
        if (this.activeScreen instanceof HomeView) {
            this.taiXiuIcon.setVisible(false);
        } else {
            this.taiXiuIcon.setVisible(true);
        }
    }

    /**
     * Shared by the home screen, the table list and every game table except liengTable.
     */
    private void showOverlay(FadeStage screen) {
        this.activeScreen = screen;
        FadeStage fadeStage = this.activeScreen;
        fadeStage.showFade();
        com.badlogic.gdx.InputMultiplexer adapter = new com.badlogic.gdx.InputMultiplexer(this.frontStage, this.backStage, this.activeScreen);
        Gdx.input.setInputProcessor(adapter);
        Gdx.input.setOnscreenKeyboardVisible(false);
        if (this.activeScreen instanceof HomeView) {
            this.taiXiuIcon.setVisible(false);
        } else {
            this.taiXiuIcon.setVisible(true);
        }
    }
}
