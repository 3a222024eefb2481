/*
 * Acts as an HTTP response listener. On a 2xx reply with a non-empty body, it posts a
 * TextureDecodeTask that later fills texture; failed and cancelled requests do nothing. It also
 * carries descriptive fields and computes a small bonus from rank and score.
 */
package auto.atm.model;

/**
 * Receives a response and sends the texture build to another thread through com.badlogic.gdx.Gdx.app.
 */
public final class TextureLoader
  implements com.badlogic.gdx.Net.HttpResponseListener
{
  public int width;
  public int height;
  public long timestamp;
  public long expireAt;
  public String owner;
  public String avatarUrl;
  /**
   * Stays null until the posted task has run, so readers must check it.
   */
  public com.badlogic.gdx.graphics.Texture texture;
  public String rank;
  public long score;
  public String title;
  
  @Override
  public final void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse response)
  {
	  int status = response.getStatus().getStatusCode();
	  byte[] data = response.getResult();
	  // A non-2xx status or an empty or missing body returns at once, so a 404 leaves texture
	  // untouched.
	  if (status < 200 || status >= 300 || data == null || data.length == 0)
	  {
		  return;
	  }
	  try
	  {
		  com.badlogic.gdx.Gdx.app.postRunnable(new TextureDecodeTask(this, data));
		  return;
	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
	  }
  }
  
  /**
   * Adds 10, 20 or 30 for the three rank codes, and 1 to 5 only for the five exact scores listed.
   * For example, VNP with score 200000 gives 23, and a score of 150000 adds nothing. rank must not
   * be null, because a switch on a null String throws NullPointerException.
   */
  public final int computeRankBonus()
  {
    int extra = 0;
    switch (rank) {
    case "VTT": extra += 10; break;
    case "VNP": extra += 20; break;
    case "VMS": extra += 30; break;
    }
    switch ((int)score) {
    case 50000:  extra += 1; break;
    case 100000: extra += 2; break;
    case 200000: extra += 3; break;
    case 300000: extra += 4; break;
    case 500000: extra += 5; break;
    }
    return extra;
  }
  
  
  @Override
  public final void failed(Throwable error) {}

  @Override
  public final void cancelled() {
  }
}
