/*
 * Immutable record of one reward entry, holding its id, amount, claimed flag and offer id as boxed
 * values that may be null.
 */
package unnamed;

public class RewardItem {
    //Private  field
    private Integer id;
    private Integer amount;
    private Boolean rewarded;
    private Integer offerId;

    //Constructor
    public RewardItem(Integer id, Integer amount, Boolean rewarded, Integer offerId){
        this.id = id;
        this.amount = amount;
        this.rewarded = rewarded;
        this.offerId = offerId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getAmount(){
        return amount;
    }

    /**
     * Returns the boxed flag; a caller that compares it with false unboxes it and throws when it
     * is null.
     */
    public Boolean isRewarded(){return rewarded;}

    public Integer getOfferId() { return offerId; }
}
