package menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import in.priretec.app.R;

/**
 * Builds one row of the side menu (icon, title, forward arrow and an optional divider below) and
 * adds it to a container with attach(). The colour setters take colour resources; unset, the row
 * keeps the layout's colours and the icon is tinted like the title.
 */
public class MenuItemBuilder {

    private final Context context;
    private final LinearLayout container;
    private String title = "";
    private int iconRes;
    private boolean iconTinted = true;
    private boolean showDivider;
    private int titleColorRes;
    private int iconColorRes;
    private int arrowColorRes;
    private Runnable onClick;

    public MenuItemBuilder(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public MenuItemBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MenuItemBuilder setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /** False keeps the icon's own colours (a logo, for example). */
    public MenuItemBuilder setIconTinted(boolean iconTinted) {
        this.iconTinted = iconTinted;
        return this;
    }

    public MenuItemBuilder setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public MenuItemBuilder setTitleColor(int colorRes) {
        this.titleColorRes = colorRes;
        return this;
    }

    public MenuItemBuilder setIconColor(int colorRes) {
        this.iconColorRes = colorRes;
        return this;
    }

    public MenuItemBuilder setArrowColor(int colorRes) {
        this.arrowColorRes = colorRes;
        return this;
    }

    public MenuItemBuilder setOnClick(Runnable onClick) {
        this.onClick = onClick;
        return this;
    }

    /** Inflates the row, adds it at the end of the container and returns it. */
    public View attach() {
        View row = LayoutInflater.from(context).inflate(R.layout.more_menu_item, container, false);
        TextView titleView = row.findViewById(R.id.more_menu_item_title);
        ImageView iconView = row.findViewById(R.id.more_menu_item_icon);
        ImageView arrowView = row.findViewById(R.id.more_menu_item_arrow);
        View divider = row.findViewById(R.id.more_menu_item_divider);

        titleView.setText(title);
        if (titleColorRes != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, titleColorRes));
        }
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }
        if (iconTinted) {
            int tint = iconColorRes != 0 ? ContextCompat.getColor(context, iconColorRes)
                    : titleView.getCurrentTextColor();
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(tint));
        }
        if (arrowColorRes != 0) {
            ImageViewCompat.setImageTintList(arrowView,
                    ColorStateList.valueOf(ContextCompat.getColor(context, arrowColorRes)));
        }
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (onClick != null) {
            row.setOnClickListener(v -> onClick.run());
        }
        container.addView(row);
        return row;
    }
}
