/*
 * Mutable record of eighteen String fields and one boolean, read and written only through plain
 * getters and setters with no validation. The no-argument constructor leaves every String null and
 * it false. The nine-argument constructor fills ui, fn, mi, vi, la, et, st, si and it. Both en and
 * the second group of fields stay null until their own setters are called.
 */
package in.priretec.app.NUI.PosterActivityNew.Pojos;

public class AnalyticsPojo {

    private String ui;
    private String en;
    private String fn;
    private String mi;
    private String vi;
    private String la;
    private String et;
    private String st;
    private String si;
    /**
     * A primitive boolean, so it defaults to false instead of null, and its getter follows the
     * isIt form rather than getIt.
     */
    private boolean it;

    /**
     * Neither constructor sets any field from here down to v; each one must be assigned through
     * its own setter.
     */
    private String vt;
    private String mt;
    private String ht;
    private String sn;
    private String un;
    private String lt;
    private String pl;
    private String nt;
    private String v;

    public String getEn() {
        return en;
    }

    public String getEt() {
        return et;
    }

    public String getFn() {
        return fn;
    }

    public String getHt() {
        return ht;
    }

    public String getLa() {
        return la;
    }

    public String getLt() {
        return lt;
    }

    public String getMi() {
        return mi;
    }

    public String getMt() {
        return mt;
    }

    public String getNt() {
        return nt;
    }

    public String getPl() {
        return pl;
    }

    public String getSi() {
        return si;
    }

    public String getSn() {
        return sn;
    }

    public String getSt() {
        return st;
    }

    public String getUi() {
        return ui;
    }

    public String getUn() {
        return un;
    }

    public String getV() {
        return v;
    }

    public String getVi() {
        return vi;
    }

    public String getVt() {
        return vt;
    }

    public boolean isIt() {
        return it;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setHt(String ht) {
        this.ht = ht;
    }

    public void setIt(boolean it) {
        this.it = it;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setNt(String nt) {
        this.nt = nt;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setUn(String un) {
        this.un = un;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVi(String vi) {
        this.vi = vi;
    }

    public void setVt(String vt) {
        this.vt = vt;
    }

    public AnalyticsPojo() {
    }

    /**
     * Parameter order follows field declaration order except that en is skipped, so the second
     * argument lands in fn, not en; a caller passing values in full declaration order would shift
     * every later value by one.
     */
    public AnalyticsPojo(String ui, String fn, String mi, String vi, String la, String et, String st, String si, boolean it) {
        this.ui = ui;
        this.fn = fn;
        this.mi = mi;
        this.vi = vi;
        this.la = la;
        this.et = et;
        this.st = st;
        this.si = si;
        this.it = it;
    }
}
