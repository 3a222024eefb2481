package auto.atm.combo;

import auto.atm.core.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Player preferences stored in the libgdx preferences file named
 * {@code com.g.doithuong}: username, password, save-password flag,
 * phone, fanpage URL, support e-mail, charging value and server IP.
 */
public final class UserPrefs {

   /** Name of the preferences file. */
   final String prefsName;

   /** Underlying libgdx preferences handle. */
   public Preferences prefs;

   public UserPrefs() {
      prefsName = "com.g.doithuong";
      // Gdx.app must exist before construction. Every accessor shares this one handle.
      prefs = Gdx.app.getPreferences(prefsName);
   }

   // ----- username -----

   public String getUsername() {
      return prefs.getString("username");
   }

   public void setUsername(String username) {
      prefs.putString("username", username);
      // Flushing after each put writes the value to storage at once instead of keeping it only in
      // memory.
      prefs.flush();
   }

   public void setRememberPassword(boolean save) {
      prefs.putBoolean("savepas", save);
      prefs.flush();
   }

   // ----- password -----
   
   public String getPassword() {
      return prefs.getString("password");
   }

   public void setPassword(String password) {
     
      prefs.putString("password", password);
      prefs.flush();
   }

   // ----- phone -----

   public String getPhone() {
      return prefs.getString("phone");
   }

   // ----- fanpage URL -----

   public String getFanpageUrl() {
      return prefs.getString("fbfanpage");
   }

   // ----- support contact email -----

   public String getSupportEmail() {
      return prefs.getString("mailhotro");
   }

   // ----- save-password flag and charging value -----

   public boolean isRememberPassword() {
      // A flag that was never saved reads as true.
      return prefs.getBoolean("savepas", true);
   }

   public int getCharging() {
      // A charging value that was never saved reads as 0.
      return prefs.getInteger("charging");
   }

  

   // ----- server IP -----

   /**
    * Persisted server IP for this install, with a built-in default.
    */
   public String getServerIp() {
      // Nothing in this class writes ip2, so the default holds until another writer stores a
      // value.
      return prefs.getString("ip2", "203.0.113.10");
   }

   /**
    * Puts the stored sound ("amthanh") and vibration ("rung") settings into GameState; a setting
    * never saved keeps its GameState default.
    */
   public void load() {
      // The current GameState values serve as defaults, so GameState should hold its own defaults
      // before load() runs.
      GameState.getInstance().enabled = prefs.getBoolean("amthanh", GameState.getInstance().enabled);
      GameState.getInstance().locked = prefs.getBoolean("rung", GameState.getInstance().locked);
   }

}
