/*
 * Looks up the six child views of a redeemed-gift row once, when the holder is built, so binding
 * code can reuse them without searching the layout each time. txtdesc is found by the item_status
 * id and giftVerify by gift_verify.
 */
package com.velnelin.freecash.dollars.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnelin.freecash.dollars.R;

public class GiftsRedeemedViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvName;
    public final TextView textEmail;
    public final TextView txtdesc;
    public final TextView txtcredits;
    public final TextView txtDate;
    public final Button giftVerify;

    public GiftsRedeemedViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.item_name);
        textEmail = itemView.findViewById(R.id.item_email);
        txtdesc = itemView.findViewById(R.id.item_status);
        txtcredits = itemView.findViewById(R.id.item_credits);
        txtDate = itemView.findViewById(R.id.item_date);
        giftVerify = itemView.findViewById(R.id.gift_verify);
    }
}
