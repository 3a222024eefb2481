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
final class DownloadListener implements com.badlogic.gdx.v {
	final ImageLoader loader;
	final String url;
	final String path;

	DownloadListener(ImageLoader loader, String url, String path) {
		this.loader = loader;
		this.url = url;
		this.path = path;
	}

	@Override
	public final void a(com.badlogic.gdx.u response) {
		// Check for valid HTTP response (2xx)
		if (response.c().a < 200 || response.c().a >= 300) {
			return;
		}

		InputStream inputStream = response.b();
		try {
			String cachePath = ImageLoader.avatarPath(url, path);
			com.badlogic.gdx.c.a_2 outputHandle;

			// The first storage location is used when b() is true, otherwise the second, matching
			// where loadAvatar looks.
			if(com.badlogic.gdx.h.e.b()) {
				outputHandle = com.badlogic.gdx.h.e.c(cachePath);
			} else {
				outputHandle = com.badlogic.gdx.h.e.d(cachePath);
			}

			// Copy response to local file
			BufferedOutputStream fileOut = new BufferedOutputStream(outputHandle.l());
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
			com.badlogic.gdx.h.a.a(new ApplyCachedTextureRunnable(this, outputHandle));
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch(IOException e) {
				}
			}
			// Sets failed on every response that gets this far, including successful ones.
			GameState.getInstance().failed = true;
		}
	}

	@Override
	public final void a(Throwable error) {
		error.printStackTrace();
	}
}
