package auto.atm.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * HTTP download listener for avatar images.
 *
 * Downloads the avatar image to local storage, then applies it
 * as a texture on the game thread.
 */
final class DownloadListener implements com.badlogic.gdx.Net.HttpResponseListener {
	final ImageLoader loader;
	final String url;
	final String path;

	DownloadListener(ImageLoader loader, String url, String path) {
		this.loader = loader;
		this.url = url;
		this.path = path;
	}

	@Override
	public final void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse response) {
		// Check for valid HTTP response (2xx)
		if (response.getStatus().getStatusCode() < 200 || response.getStatus().getStatusCode() >= 300) {
			return;
		}

		InputStream inputStream = response.getResultAsStream();
		try {
			String cachePath = ImageLoader.avatarPath(url, path);
			com.badlogic.gdx.files.FileHandle outputHandle;

			// The first storage location is used when b() is true, otherwise the second, matching
			// where loadAvatar looks.
			if(com.badlogic.gdx.Gdx.files.isExternalStorageAvailable()) {
				outputHandle = com.badlogic.gdx.Gdx.files.external(cachePath);
			} else {
				outputHandle = com.badlogic.gdx.Gdx.files.local(cachePath);
			}

			// Copy response to local file
			BufferedOutputStream fileOut = new BufferedOutputStream(outputHandle.write(false));
			BufferedInputStream httpIn = new BufferedInputStream(inputStream);
			int bytesRead;
			byte buffer[] = new byte[0x4000]; // 16 KB buffer

			do {
				bytesRead = httpIn.read(buffer);
				if(bytesRead <= 0) {
					break;
				}
				fileOut.write(buffer, 0, bytesRead);
			} while(true);

			fileOut.flush();
			fileOut.close();
			httpIn.close();

			// Apply cached texture on game thread
			com.badlogic.gdx.Gdx.app.postRunnable(new ApplyCachedTextureRunnable(this, outputHandle));
		} catch(Exception e) {
			GameState.getInstance().failed = true;
			e.printStackTrace();
		} finally {
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch(IOException e) {
				}
			}
		}
	}

	@Override
	public final void failed(Throwable error) {
		error.printStackTrace();
	}

	@Override
	public final void cancelled() {
	}
}
