/*
 * Acts as one shared holder for textures, atlases, fonts, label and button styles, skins and
 * region arrays that the effect classes read through getInstance(). The class declares no
 * constructor, so new Assets() loads nothing. Every field stays null until some code assigns it,
 * and the fixed-size arrays start with every slot null. The shown loading step, loadNumberRegions,
 * reads from atlas, so atlas has to be assigned before it runs. Effects such as CardEffect,
 * DiceEffect and ResultPopup call atlas.findRegion(s) in their constructors, so they also need a
 * loaded atlas first.
 */
package auto.atm.asset;

import auto.atm.component.Label;
import auto.atm.component.MyTextFieldTextArea;
import auto.atm.component.TextButton;
import auto.atm.ui.ButtonSkin;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Quản lý tài nguyên.
 */
public final class Assets {

	private static Assets instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call, so
	 * all callers share one set of fields.
	 */
	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	public TextureAtlas atlas;
	public TextureAtlas secondAtlas;

	public TextureRegion logoRegion;
	public TextureRegion regionY;
	public TextureRegion regionZ;

	public TextureRegion bettingTableLogoRegion;
	public TextureRegion cardTableLogoRegion;

	public TextureRegion buttonRegion;
	public TextureRegion labelButtonRegion;
	public TextureRegion regionAd;
	public TextureRegion backgroundRegion;
	public TextureRegion secondBackgroundRegion;

	// Các Drawable của phần tử UI.
	public TextureRegionDrawable[] drawables = new TextureRegionDrawable[9];

	public BitmapFont fontV;
	public Label.LabelStyle labelStyleW;

	public BitmapFont fontX;

	public ButtonSkin buttonBgZ;
	public ButtonSkin buttonBgA;
	public ButtonSkin buttonBgB;
	public Skin skinA;

	public TextButton.TextButtonStyle keyButtonStyle;
	public BitmapFont fontD;

	/**
	 * Unlike the arrays below, this one is not allocated here and stays null until assigned.
	 */
	public TextureRegion[] chipIconRegions;
	/**
	 * These arrays have fixed lengths from 2 to 17, and every slot is null until filled; an index
	 * at or past the length throws.
	 */
	public TextureRegion[] regionsAq = new TextureRegion[2];
	public TextureRegion[] regionsAr = new TextureRegion[4];
	public TextureRegion[] regionsAs = new TextureRegion[2];
	public TextureRegion[] regionsAt = new TextureRegion[3];
	public TextureRegion[] regionsAu = new TextureRegion[2];
	public TextureRegion[] regionsAv = new TextureRegion[2];
	public TextureRegion[] regionsAw = new TextureRegion[2];
	public TextureRegion[] regionsAx = new TextureRegion[11];
	public TextureRegion[] regionsAy = new TextureRegion[2];
	public TextureRegion[] regionsAz = new TextureRegion[17];
	public TextureRegion[] regionsAA = new TextureRegion[2];
	public TextureRegion[] regionsAB = new TextureRegion[6];
	public TextureRegion[] regionsAC = new TextureRegion[7];
	public TextureRegion[] regionsAD = new TextureRegion[9];
	public TextureRegion[] regionsAE = new TextureRegion[4];

	public BitmapFont fontAg;
	public BitmapFont fontAh;
	public BitmapFont fontAi;

	public Label.LabelStyle primaryInfoLabelStyle;
	public Label.LabelStyle labelStyleAk;
	public Label.LabelStyle resultStyle;

	public BitmapFont infoFont;
	public Label.LabelStyle wrappedButtonLabelStyle;

	public BitmapFont fontAo;
	public Label.LabelStyle buttonLabelStyle;

	public Skin skinB;
	public Skin skinC;

	public BitmapFont fontE;
	public BitmapFont fontF;
	public BitmapFont fontG;
	public BitmapFont fontH;
	public BitmapFont buttonFont;
	public BitmapFont fontJ;
	public BitmapFont fontK;
	public BitmapFont fontL;
	public BitmapFont font24;
	public BitmapFont fontN;

	public Label.LabelStyle labelStyleO;
	public Label.LabelStyle nameStyle;
	public Label.LabelStyle labelStyleQ;
	public Label.LabelStyle infoLabelStyle;
	public Label.LabelStyle labelStyleS;
	public Label.LabelStyle labelStyleT;
	public Label.LabelStyle labelStyleU;

	public Label.LabelStyle labelStyleV;
	public Label.LabelStyle bodyLabelStyle;

	public Label.LabelStyle labelStyleX;
	public Label.LabelStyle labelStyleY;

	public TextButton.TextButtonStyle popupKeyButtonStyle, specialKeyButtonStyle;
	public TextButton.TextButtonStyle altKeyButtonStyle, spaceKeyButtonStyle;
	public MyTextFieldTextArea.TextFieldStyle textFieldStyle;

	public TextureRegion[] cardRegions;
	public TextureRegion[][] cardRegionGrid;
	public TextureRegion[][] faceRegionGrid;
	public NinePatch avatarRegion;
	public NinePatch flipAnimation;
	public NinePatch dealAnimation;

	/**
	 * Stays null until loadNumberRegions runs.
	 */
	public TextureRegion[] numberRegions;
	public TextureRegion[] digitRegions;
	public TextureRegion[] chipRegions;

	// Nạp 60 vùng ảnh có tên "0".."59" từ atlas.
	public final void loadNumberRegions() {
		// A new 60-slot array replaces any earlier one on each call. atlas must already be set, or
		// the first findRegion call throws a NullPointerException. A name with no matching region
		// leaves that slot null.
		numberRegions = new TextureRegion[60];
		for (int i = 0; i < numberRegions.length; i++) {
			// For example, i = 7 looks up the region named "7" and stores it in slot 7.
			numberRegions[i] = atlas.findRegion(String.valueOf(i));
		}
	}
}
