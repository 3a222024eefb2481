package auto.atm.asset;

import auto.atm.component.Label;
import auto.atm.component.MyTextFieldTextArea;
import auto.atm.component.TextButton;
import auto.atm.ui.ButtonSkin;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.b.t;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Quản lý tài nguyên.
 */
public final class Assets {

	/**
	 * Lazily created singleton with no locking, so the first getInstance call should come from one
	 * thread.
	 */
	private static Assets instance;

	/**
	 * Creates the instance on first call only; fields stay null until something fills them.
	 */
	public static Assets getInstance() {
		if (instance == null) {
			instance = new Assets();
		}
		return instance;
	}

	/**
	 * Atlas that every effect reads regions and animation frames from; it must be loaded before
	 * any effect is built.
	 */
	public ab atlas;
	public ab secondAtlas;

	public ai logoRegion;
	public ai regionY;
	public ai regionZ;

	public ai regionAF;
	public ai regionAG;

	public ai regionAb;
	public ai regionAc;
	public ai regionAd;
	public ai regionAe;
	public ai regionAf;

	// Các Drawable của phần tử UI.
	public t[] drawables = new t[9];

	public BitmapFont fontV;
	public Label.LabelStyle labelStyleW;

	public BitmapFont fontX;

	public ButtonSkin buttonBgZ;
	public ButtonSkin buttonBgA;
	public ButtonSkin buttonBgB;
	public Skin skinA;

	public TextButton.TextButtonStyle buttonStyleD;
	public BitmapFont fontD;

	/**
	 * Unlike the sibling arrays this one starts null and must be assigned before use.
	 */
	public ai[] regionsAa;
	public ai[] regionsAq = new ai[2];
	public ai[] regionsAr = new ai[4];
	public ai[] regionsAs = new ai[2];
	public ai[] regionsAt = new ai[3];
	public ai[] regionsAu = new ai[2];
	public ai[] regionsAv = new ai[2];
	public ai[] regionsAw = new ai[2];
	public ai[] regionsAx = new ai[11];
	public ai[] regionsAy = new ai[2];
	public ai[] regionsAz = new ai[17];
	public ai[] regionsAA = new ai[2];
	public ai[] regionsAB = new ai[6];
	public ai[] regionsAC = new ai[7];
	public ai[] regionsAD = new ai[9];
	public ai[] regionsAE = new ai[4];

	public BitmapFont fontAg;
	public BitmapFont fontAh;
	public BitmapFont fontAi;

	public Label.LabelStyle labelStyleAj;
	public Label.LabelStyle labelStyleAk;
	public Label.LabelStyle labelStyleAl;

	public BitmapFont fontAm;
	public Label.LabelStyle labelStyleAn;

	public BitmapFont fontAo;
	public Label.LabelStyle labelStyleAp;

	public Skin skinB;
	public Skin skinC;

	public BitmapFont fontE;
	public BitmapFont fontF;
	public BitmapFont fontG;
	public BitmapFont fontH;
	public BitmapFont fontI;
	public BitmapFont fontJ;
	public BitmapFont fontK;
	public BitmapFont fontL;
	public BitmapFont fontM;
	public BitmapFont fontN;

	public Label.LabelStyle labelStyleO;
	public Label.LabelStyle labelStyleP;
	public Label.LabelStyle labelStyleQ;
	public Label.LabelStyle labelStyleR;
	public Label.LabelStyle labelStyleS;
	public Label.LabelStyle labelStyleT;
	public Label.LabelStyle labelStyleU;

	public Label.LabelStyle labelStyleV;
	public Label.LabelStyle labelStyleWw;

	public Label.LabelStyle labelStyleX;
	public Label.LabelStyle labelStyleY;

	public TextButton.TextButtonStyle buttonStyleE, buttonStyleF;
	public TextButton.TextButtonStyle buttonStyleG, buttonStyleH;
	public MyTextFieldTextArea.TextFieldStyle textFieldStyle;

	public ai[] faceRegions;
	public ai[][] cardRegionGrid;
	public ai[][] faceRegionGrid;
	public j idleAnimation;
	public j flipAnimation;
	public j dealAnimation;

	public ai[] numberRegions;
	public ai[] digitRegions;
	public ai[] chipRegions;

	// Nạp 60 vùng ảnh có tên "0".."59" từ atlas.
	public final void loadNumberRegions() {
		numberRegions = new ai[60];
		for (int i = 0; i < numberRegions.length; i++) {
			numberRegions[i] = atlas.a(String.valueOf(i));
		}
	}
}
