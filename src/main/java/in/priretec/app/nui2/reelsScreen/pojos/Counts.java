/*
 * Gson model holding two nullable integer counters, read from the keys "count" and "vcount"; Meta
 * uses it for likes, reports and views.
 */
package in.priretec.app.nui2.reelsScreen.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Counts {

    /**
     * Integer rather than int, so a missing key leaves null and callers must check before
     * unboxing.
     */
    @SerializedName("count")
    @Expose
    public Integer count;
    @SerializedName("vcount")
    @Expose
    public Integer vcount;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getVcount() {
        return vcount;
    }

    public void setVcount(Integer vcount) {
        this.vcount = vcount;
    }

}
