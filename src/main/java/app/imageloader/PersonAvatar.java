/*
 * Builds a new person icon drawable on every call, colored with the theme's accent color on a
 * primary background, sized at 56 dp with 16 dp padding.
 */
package app.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

@SuppressLint("InlinedApi")
public class PersonAvatar {

  public static Drawable create(Context context) {
    return new icons.IconDrawable(context, iconfont.IconFont.Icon.mdf_person)
            .color(theme.ThemeColors.accent)
            .backgroundColor(theme.ThemeColors.primary)
            .sizeDp(56)
            .paddingDp(16);
  }




}
