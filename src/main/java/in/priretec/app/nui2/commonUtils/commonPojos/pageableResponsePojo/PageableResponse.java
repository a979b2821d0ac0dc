package in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged server list (a Spring Page). Gson maps the "content" key to the page's
 * items; parse it with a TypeToken so the items get their element type. Null when the key is
 * missing.
 */
public class PageableResponse<T> {

    @SerializedName("content")
    @Expose
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
