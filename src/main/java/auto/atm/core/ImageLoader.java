package auto.atm.core;

import auto.atm.component.Image;

/**
 * Async image/avatar loader for game UI textures.
 *
 * <p>Checks two local storage locations for a cached copy before
 * downloading the image.</p>
 *
 * <p>Avatar cache names:</p>
 * <ul>
 *   <li>Facebook URL (graph.facebook.com) -> atm/avatar/facebook{id}.jpg</li>
 *   <li>Google URL (googleusercontent.com) -> atm/avatar/google{email}.jpg</li>
 *   <li>Other URL -> atm/user{filename}</li>
 * </ul>
 */
public final class ImageLoader {

	/**
	 * Holds the most recent request, so reusing one loader for overlapping loads sends results to
	 * the latest image.
	 */
	Image image;
	PlayerSeat player;

	/** Generates the local cache path for a gift image from its URL. */
	public static String giftImagePath(String url){
		// Only the last URL segment is used, so different hosts with the same file name share one
		// cache file.
		String paths[] = url.split("/");
		return "atm/gift"+fileNamePart(paths[paths.length-1]);
	}

	/** Keeps a name part inside its folder by replacing path separators. */
	private static String fileNamePart(String name) {
		return name.replace('/', '_').replace('\\', '_');
	}

	/**
	 * Loads an avatar image asynchronously.
	 * Checks both storage locations first, then downloads from URL.
	 *
	 * @param player the player seat to display the avatar on
	 * @param url    remote URL or path for the avatar image
	 * @param task   the image component to set the texture on
	 * @param tag    additional identifier (e.g., e-mail address)
	 */
	public final void loadAvatar(PlayerSeat player, String url, Image task, String tag) {
		image = task;
		this.player = player;
		String localPath = avatarPath(url, tag);
		// Resetting the flag lets the next texture apply once for this player; later applies are
		// skipped.
		if( this.player != null )this.player.loadingCards=false;
		// The first storage location is tried before the second, so a copy in the first always
		// wins.
		com.badlogic.gdx.files.FileHandle cachedFile = com.badlogic.gdx.Gdx.files.external(localPath);
		if( cachedFile.exists() )
		{
			// Cached in the first storage location
			Runnable texturePoster = new ApplyTextureRunnable(this, cachedFile);
			try
			{
				com.badlogic.gdx.Gdx.app.postRunnable(texturePoster);
			} catch(Exception e){
				GameState.getInstance().failed = true;
				e.printStackTrace();
			}
		} else {
			// Try the second storage location
			cachedFile = com.badlogic.gdx.Gdx.files.local(localPath);
			if( cachedFile.exists() )
			{
				Runnable texturePoster = new ApplyTextureRunnable(this, cachedFile);
				try
				{
					com.badlogic.gdx.Gdx.app.postRunnable(texturePoster);
				} catch(Exception e){
					GameState.getInstance().failed = true;
					e.printStackTrace();
				}
			} else {
				// Download from remote URL
				com.badlogic.gdx.Net.HttpRequest request = new com.badlogic.gdx.Net.HttpRequest("GET");
				request.setUrl(url);
				com.badlogic.gdx.Gdx.net.sendHttpRequest(request, new DownloadListener(this,url,tag));
			}
		}
	}

	/**
	 * Determines the cache filename for an avatar based on its source URL.
	 *
	 * @param url the source URL or path
	 * @param tag additional identifier (e.g., Google email)
	 * @return local cache filename (e.g., "atm/avatar/facebook12345.jpg")
	 */
	static String avatarPath(String url, String tag) {
		// Facebook avatar
		if(url.contains("https://graph.facebook.com/")) {
			String facebookId = url.substring(27).split("/")[0];
			return "atm/avatar/facebook" + fileNamePart(facebookId) + ".jpg";
		}
		// Google avatar
		if(url.contains("googleusercontent.com")) {
			// A Google URL with a non-gmail tag gives an empty path, so it shares one cache name
			// with other such URLs.
			if (tag.contains("@gmail.com"))
				return "atm/avatar/google" + fileNamePart(tag.replaceAll("@gmail.com", "")) + ".jpg";
			else
				return "";
		}
		// Generic URL
		String avatar = url.split("/")[url.split("/").length-1];
		return "atm/user" + fileNamePart(avatar);
	}
}
