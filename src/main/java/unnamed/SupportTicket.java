/*
 * Holds a support request's fields; submitTicket sends each as a query parameter, with offerTitle
 * as offer_name, and skips offerTitle and completedAt when null. The SerializedName keys apply
 * only to Gson mapping.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class SupportTicket {

    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("subject")
    public String subject;
    @SerializedName("offer_title")
    public String offerTitle;
    @SerializedName("completed_at")
    public String completedAt;
    @SerializedName("message")
    public String message;
    @SerializedName("click_id")
    public String clickId;
    @SerializedName("offer_id")
    public String offerId;

    @Override
    public String toString() {
        return "Name: " + name + " email: " + email + " subject: " + subject + " completed at: " + completedAt +
                " offer name: " + offerTitle + " message: " + message + " click_id: " + clickId + " offer_id: " + offerId;

    }


}
