package auto.atm.core;

import auto.atm.component.Image;

import com.badlogic.gdx.utils.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background task that downloads an image from a remote URL.
 *
 * Reads the image data into a byte buffer, decodes it and posts the
 * result to the game thread for texture creation.
 */
final class ImageDownloadTask implements Runnable {
	final AsyncImageLoader loader;
	final String url;
	final Image target;

	ImageDownloadTask(AsyncImageLoader loader, String url, Image target) {
		this.loader = loader;
		this.url = url;
		this.target = target;
	}

	/**
	 * Downloads image bytes from a remote URL.
	 * Reads up to 200 KB of image data; returns 0 on failure.
	 */
	private static int downloadInto(byte buffer[], String url) {
		// The stream is opened inside try so the finally block can close it even if connecting
		// fails.
		InputStream stream = null;

		int length;

		try {
			HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setUseCaches(true);
			connection.connect();
			stream = connection.getInputStream();
			length = 0;
			do {
				// n shrinks as data arrives; once 200 KB are read it reaches 0 and reading stops.
				int n = 200 * 1024 - length;
				if(n == 0) {
					break;
				}
				int bytesRead = stream.read(buffer, length, n);
				// End of stream
				if(bytesRead == -1) {
					break;
				}
				length += bytesRead;
			} while(true);
		} catch(Exception e) {
			// Any failure, including a bad URL, reports 0, which the caller treats as nothing to
			// show.
			return 0;
		} finally {
			StreamUtils.closeQuietly(stream);
		}

		return length;
	}

	@Override
	public final void run() {
		// 0x32000 is 204,800 bytes, which matches the 200 * 1024 read limit.
		byte buffer[] = new byte[0x32000];
		int length = downloadInto(buffer, url);
		if (length == 0) return;

		// Decode the downloaded image data on the background thread
		com.badlogic.gdx.graphics.Pixmap pixmap = new com.badlogic.gdx.graphics.Pixmap(buffer, 0, length);
		int width = pixmap.getWidth();
		int height = pixmap.getHeight();
		// Copy into a pixmap with padded dimensions
		int padW = com.badlogic.gdx.math.MathUtils.nextPowerOfTwo(pixmap.getWidth());
		int padH = com.badlogic.gdx.math.MathUtils.nextPowerOfTwo(pixmap.getHeight());
		com.badlogic.gdx.graphics.Pixmap paddedPixmap = new com.badlogic.gdx.graphics.Pixmap(padW, padH, pixmap.getFormat());
		paddedPixmap.drawPixmap(pixmap, 0, 0, 0, 0, pixmap.getWidth(), pixmap.getHeight());
		// The source is freed once copied; the padded pixmap goes on to the game thread.
		pixmap.dispose();

		// Apply on the game thread
		com.badlogic.gdx.Gdx.app.postRunnable(new ApplyDrawableRunnable(this, paddedPixmap, width, height));
	}
}
