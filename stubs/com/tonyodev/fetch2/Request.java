// Stand-in for fetch2 (com.tonyodev.fetch2:fetch2 / fetch2core / fetch2okhttp; no Maven registry serves
// it); holds only the members this app uses. Written for this app: not the library's code.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.MutableExtras;

import java.util.HashMap;

/** A URL to download into a file. Its id is derived from both, as fetch2 does. */
public class Request {

    private final String url;
    private final String file;
    private int groupId;
    private Priority priority = Priority.NORMAL;
    private Extras extras = new Extras(new HashMap<>());

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return (url == null ? 0 : url.hashCode()) * 31 + (file == null ? 0 : file.hashCode());
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority != null ? priority : Priority.NORMAL;
    }

    public Extras getExtras() {
        return extras;
    }

    /** Keeps a copy, so later changes to a MutableExtras do not reach the request. */
    public void setExtras(Extras extras) {
        if (extras instanceof MutableExtras) {
            this.extras = ((MutableExtras) extras).toExtras();
        } else {
            this.extras = extras != null ? extras : new Extras(new HashMap<>());
        }
    }
}
