package in.priretec.app.nui2.supportScreen.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One support category of the grid: its icon (a drawable id), its title, and a key that is empty
 * for the categories that open the support form ("talk_to_us" opens the dialer instead).
 * Parcelable, since the chosen model travels as the form's "issueType" navigation argument.
 */
public class SupportIssuesCategoryModel implements Parcelable {

    private final int icon;
    private final String title;
    private final String key;

    public SupportIssuesCategoryModel(int icon, String title, String key) {
        this.icon = icon;
        this.title = title;
        this.key = key;
    }

    protected SupportIssuesCategoryModel(Parcel in) {
        icon = in.readInt();
        title = in.readString();
        key = in.readString();
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportIssuesCategoryModel)) {
            return false;
        }
        SupportIssuesCategoryModel that = (SupportIssuesCategoryModel) o;
        return icon == that.icon && Objects.equals(title, that.title) && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, title, key);
    }

    @Override
    public String toString() {
        return "SupportIssuesCategoryModel{title=" + title + ", key=" + key + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeString(title);
        dest.writeString(key);
    }

    public static final Creator<SupportIssuesCategoryModel> CREATOR = new Creator<SupportIssuesCategoryModel>() {
        @Override
        public SupportIssuesCategoryModel createFromParcel(Parcel in) {
            return new SupportIssuesCategoryModel(in);
        }

        @Override
        public SupportIssuesCategoryModel[] newArray(int size) {
            return new SupportIssuesCategoryModel[size];
        }
    };
}
