/*
 * Shows paid users, one row each, with account details, payment figures and a profile picture.
 * Rows are appended one at a time through add, which redraws every row, and nothing removes them.
 * The holder only holds views and has no click handling.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.models.ModelPaidUsers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PaidUserAdapter extends RecyclerView.Adapter<PaidUserAdapter.Holder> {
    /**
     * Starts empty and grows only through add; row positions index this list.
     */
    List<ModelPaidUsers> list = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_paid_users,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelPaidUsers modelPaidUsers = list.get(position);
        // Labels are built with String.format, so an id of 42 shows as "USER ID: 42", and a null
        // id shows as "USER ID: null".
        holder.user_id.setText(String.format("USER ID: %s", modelPaidUsers.getUser_id()));
        holder.user_paid_on.setText(String.format("Paid On: %s", modelPaidUsers.getMtime()));
        // The picture loads asynchronously. The text fields below are set without waiting for it.
        // A user with no picture gets the default one.
        if (modelPaidUsers.getUser_picture() != null && !modelPaidUsers.getUser_picture().isEmpty()) {
            Picasso.get().load(modelPaidUsers.getUser_picture()).into(holder.circleImageView);
        } else {
            // Cancelling first stops a load still pending from the holder's previous row from
            // replacing the default picture later.
            Picasso.get().cancelRequest(holder.circleImageView);
            holder.circleImageView.setImageResource(R.drawable.agricet_logo);
        }
        holder.user_name.setText(modelPaidUsers.getUser_name());
        holder.user_phone.setText(modelPaidUsers.getUser_phone());
        try {
            // An empty code shows "N/A". A null code makes isEmpty throw; the catch then sets the
            // null text, which a TextView shows as empty, and prints the stack trace.
            holder.pkg_code.setText(modelPaidUsers.getDis_code().isEmpty() ? "N/A" : modelPaidUsers.getDis_code());
        } catch (Exception e) {
            holder.pkg_code.setText(modelPaidUsers.getDis_code());
            e.printStackTrace();
        }
        holder.pkg_discount.setText(modelPaidUsers.getDis_amount());
        holder.pkg_paid.setText(modelPaidUsers.getAmount());
        holder.pkg_price.setText(modelPaidUsers.getPkg_price());
        holder.pkg_order.setText(modelPaidUsers.getOrder_id());
        holder.pkg_txn.setText(modelPaidUsers.getTxn_id());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends at the end and redraws every row, not just the new one.
     */
    public void add(ModelPaidUsers modelPaidUsers) {
        list.add(modelPaidUsers);
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_id)
        TextView user_id;
        @BindView(R.id.user_paid_on)
        TextView user_paid_on;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.user_phone)
        TextView user_phone;
        @BindView(R.id.pkg_price)
        TextView pkg_price;
        @BindView(R.id.pkg_paid)
        TextView pkg_paid;
        @BindView(R.id.pkg_discount)
        TextView pkg_discount;
        @BindView(R.id.pkg_code)
        TextView pkg_code;
        @BindView(R.id.pkg_order)
        TextView pkg_order;
        @BindView(R.id.pkg_txn)
        TextView pkg_txn;
        @BindView(R.id.user_img)
        CircleImageView circleImageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
