package imaging;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * A small fluent front for Glide: with(context), one load call (URL, drawable id or Uri), the
 * options, then into(view). Without a load call the view gets the error (else placeholder) image.
 */
public class ImageLoader {

    private final RequestManager glide;
    private Object model;
    private RequestOptions options = new RequestOptions();

    private ImageLoader(RequestManager glide) {
        this.glide = glide;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader withActivity(Context context) {
        return with(context);
    }

    public ImageLoader load(String url) {
        model = url;
        return this;
    }

    public ImageLoader load(int resId) {
        model = resId;
        return this;
    }

    public ImageLoader loadUrl(String url) {
        return load(url);
    }

    public ImageLoader loadResource(int resId) {
        return load(resId);
    }

    public ImageLoader loadUri(Uri uri) {
        model = uri;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public ImageLoader error(int resId) {
        options = options.error(resId);
        return this;
    }

    public ImageLoader centerCrop() {
        options = options.centerCrop();
        return this;
    }

    /**
     * The posters' usual setup: centre-cropped, original and resized images kept in the disk cache.
     */
    public ImageLoader applyDefaults() {
        options = options.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            glide.load((Integer) model).apply(options).into(view);
        } else {
            glide.load(model).apply(options).into(view);
        }
    }
}
