package in.priretec.app.nui2.searchScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped group of search results under one category. The JSON key searchCategory fills the
 * category title, and searchMediaResponse fills the list.
 */
public class SearchMediaWIthCategory {

    @Expose
    @SerializedName("searchCategory")
    private String searchCategory;
    @Expose
    @SerializedName("searchMediaResponse")
    private List<SearchMediaResponse> searchMediaResponseList;

    /**
     * Named categoryTitle, but it returns the searchCategory field.
     */
    public String getCategoryTitle() {
        return searchCategory;
    }

    public List<SearchMediaResponse> getSearchMediaResponseList() {
        return searchMediaResponseList;
    }

    public void setCategoryTitle(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public void setSearchMediaResponseList(List<SearchMediaResponse> searchMediaResponse) {
        this.searchMediaResponseList = searchMediaResponse;
    }

}
