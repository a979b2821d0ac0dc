package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Default image handler for RemoteImageLoader: the placeholder is the person avatar, and the image
 * is loaded with Glide over it (the placeholder also stands when loading fails). Subclasses
 * override either step.
 */
public abstract class AbstractImageHandler implements RemoteImageLoader.ImageHandler {

    @Override
    public Drawable getPlaceholder(Context context, String tag) {
        return PersonAvatar.create(context);
    }

    @Override
    public void display(ImageView imageView, Uri uri, Drawable placeholder, String tag) {
        Glide.with(imageView.getContext()).load(uri).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
