/*
 * Mutable holder pairing a category and a title with a list of strings, with getters and setters
 * for each. The constructor takes category first, then title, then data, which is not the order
 * the fields are declared in.
 */
package in.priretec.app.nui2.rentMoviesScreen.pojos;

import java.util.ArrayList;

public class CategoryPojoDemo {

    private String title;
    private ArrayList<String> data;
    private String category;

    /**
     * The list is stored by reference, so later changes the caller makes to it show up through
     * getData.
     */
    public CategoryPojoDemo(String category, String title, ArrayList<String> data) {
        this.title = title;
        this.data = data;
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    public ArrayList<String> getData() {
        return this.data;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
