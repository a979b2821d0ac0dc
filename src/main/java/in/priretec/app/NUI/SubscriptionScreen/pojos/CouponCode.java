/*
 * Holds one coupon code: its id, when and by whom it was consumed, a status kept as a free string
 * rather than an enum, and the CouponCardBatch it belongs to.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class CouponCode{

    private String id;
    private String consumedAt;
    private String consumedByUserId;
    private String scratchCodeStatus;
    private CouponCardBatch couponCardBatch;

    public String getId() { return id; }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsumedAt() {
        return consumedAt;
    }

    public void setConsumedAt(String consumedAt) {
        this.consumedAt = consumedAt;
    }

    public String getConsumedByUserId() {
        return consumedByUserId;
    }

    public void setConsumedByUserId(String consumedByUserId) {
        this.consumedByUserId = consumedByUserId;
    }

    public String getScratchCodeStatus() {
        return scratchCodeStatus;
    }

    public void setScratchCodeStatus(String scratchCodeStatus) {
        this.scratchCodeStatus = scratchCodeStatus;
    }

    public CouponCardBatch getCouponCardBatch() {
        return couponCardBatch;
    }

    public void setCouponCardBatch(CouponCardBatch couponCardBatch) {
        this.couponCardBatch = couponCardBatch;
    }

    /**
     * Has no field of its own; it returns the same id as getId, so setId changes both values.
     */
    public String getGeneratedCode() {
        return id;
    }
}
