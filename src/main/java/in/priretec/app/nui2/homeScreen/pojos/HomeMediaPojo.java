package in.priretec.app.nui2.homeScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The home screen answer for one canvas: its UI categories (rows), each with its slot and media.
 */
public class HomeMediaPojo {

    @SerializedName("myHomeScreenResponse")
    @Expose
    private ArrayList<UICategoriesParent> uiCategoriesParentArrayList;

    public ArrayList<UICategoriesParent> getUiCategoriesParentArrayList() {
        return uiCategoriesParentArrayList;
    }

    public void setUiCategoriesParentArrayList(ArrayList<UICategoriesParent> uiCategoriesParentArrayList) {
        this.uiCategoriesParentArrayList = uiCategoriesParentArrayList;
    }
}
