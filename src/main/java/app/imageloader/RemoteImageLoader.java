package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class RemoteImageLoader {
  private static RemoteImageLoader instance;
  // when false, only http and https uris are handed to the handler
  private boolean acceptAnyScheme = false;

  private ImageHandler handler;


  /**
   * Creates the shared instance on the first call, with an AbstractImageHandler; every later call
   * returns that same object.
   */
  public static RemoteImageLoader getInstance() {
    if (instance == null) {
      instance = new RemoteImageLoader(new AbstractImageHandler() {
      });
    }
    return instance;
  }




  private RemoteImageLoader(ImageHandler handler) {
    this.handler = handler;
  }

  /**
   * Use the given image handler to get a placeholder and load the image.
   *
   * @param imageView             the target {@link ImageView} to execute the image loading on.
   * @param uri                   the {@link Uri} of the image to load.
   * @param placeholderProfileUid key passed on to the handler together with the placeholder request.
   * @return false if the scheme of the uri is not accepted, true otherwise
   */
  public boolean loadImage(ImageView imageView, Uri uri, String placeholderProfileUid) {
    // A relative uri has a null scheme and fails both equals checks, so it is rejected unless
    // acceptAnyScheme is set.
    if (!this.acceptAnyScheme && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
      return false;
    }
    // Reads the field once so the null check and both calls use the same handler.
    final ImageHandler handler = this.handler;
    if (handler != null) {
      // The placeholder is fetched first so it can be passed to display along with the same key.
      Drawable placeholder = handler.getPlaceholder(imageView.getContext(), placeholderProfileUid);
      handler.display(imageView, uri, placeholder, placeholderProfileUid);
    }
    return true;
  }

  public interface ImageHandler {
    Drawable getPlaceholder(Context context, String str);

    void display(ImageView imageView, Uri uri, Drawable placeholder, String str);
  }
}
