package in.priretec.app.plugins.customRadioGroup.models;

/**
 * One row of a RadioGroupBuilder list: the value it stands for, an icon, the label shown and
 * whether the row starts checked.
 */
public class RadioGroupItem {
    private final String id;
    private final int iconRes;
    private final String title;
    private boolean selected;

    public RadioGroupItem(String id, int iconRes, String title, boolean selected) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
