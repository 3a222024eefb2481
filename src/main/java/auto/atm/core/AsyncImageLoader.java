package auto.atm.core;

import auto.atm.component.Image;

/**
 * Asynchronous image loader for remote URLs.
 *
 * Downloads images from HTTP URLs in a background thread and applies
 * them to an Image component on the game thread.
 */
public final class AsyncImageLoader {

	/**
	 * Each call starts a new unpooled thread that downloads and applies the image.
	 */
	public AsyncImageLoader(Image task, String url) {
		new Thread(new ImageDownloadTask(this, url, task)).start();
	}
}
