/*
 * Holds the same four views as the other offer rows, plus offerLink. offerLink is the only mutable
 * field; the constructor leaves it null, so whoever binds the row must set it before it is read.
 */
package com.velnelin.freecash.dollars.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.freecash.dollars.R;

public class OffersViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imgItem;
    public final TextView tvName;
    public final TextView tvDetail;
    public final TextView tvCredits;
    public String offerLink;

    public OffersViewHolder(View itemView) {
        super(itemView);
        imgItem = itemView.findViewById(R.id.item_icon);
        tvName = itemView.findViewById(R.id.item_name);
        tvDetail = itemView.findViewById(R.id.item_detail);
        tvCredits = itemView.findViewById(R.id.item_credits);
    }
}
