/*
 * Handles the response to a gift image request: a 2xx body is copied in 16 KB chunks to the file
 * named by ImageLoader.giftImagePath, then ApplyDownloadedTextureRunnable is posted to show it on
 * target.
 */
package auto.atm.core;

import auto.atm.component.Image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * HTTP download listener for gift images.
 *
 * Downloads the image to local storage, then applies it as a
 * texture on the game thread.
 */
public final class ImageDownloadListener implements com.badlogic.gdx.Net.HttpResponseListener {
	final ImageLoader loader;
	final String url;
	final Image target;

	public ImageDownloadListener(ImageLoader loader, String url, Image target) {
		this.loader = loader;
		this.url = url;
		this.target = target;
	}

	@Override
	public final void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse response) {
		// Non-2xx responses return before the body is read, so target keeps its current drawable.
		if (response.getStatus().getStatusCode() < 200 || response.getStatus().getStatusCode() >= 300) {
			return;
		}

		InputStream inputStream = response.getResultAsStream();

		try {
			try {
				String cachePath = ImageLoader.giftImagePath(url);
				com.badlogic.gdx.files.FileHandle outputHandle;

				// External storage is preferred and local storage is the fallback; the runnable
				// later reads whichever handle was written.
				if(com.badlogic.gdx.Gdx.files.isExternalStorageAvailable()) {
					outputHandle = com.badlogic.gdx.Gdx.files.external(cachePath);
				} else {
					outputHandle = com.badlogic.gdx.Gdx.files.local(cachePath);
				}

				// write(false) overwrites any earlier file at this path instead of appending.
				BufferedOutputStream fileOut = new BufferedOutputStream(outputHandle.write(false));
				BufferedInputStream httpIn = new BufferedInputStream(inputStream);
				byte buffer[] = new byte[0x4000];
				int bytesRead;

				do {
					bytesRead = httpIn.read(buffer);
					if(bytesRead <= 0) break;
					fileOut.write(buffer, 0, bytesRead);
				} while(true);

				fileOut.flush();
				fileOut.close();
				httpIn.close();

				// Posted only after both streams are closed, so the texture reads a complete file.
				com.badlogic.gdx.Gdx.app.postRunnable(new ApplyDownloadedTextureRunnable(this, outputHandle));
			} catch(Exception e) {
				// Failures are only printed; unlike DownloadListener, this does not set
				// GameState.failed.
				e.printStackTrace();
			}
		} finally {
			// Closing here releases the response stream even when the copy throws; any IOException
			// from it is dropped.
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch(IOException ignored) {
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
