/*
 * Shows registered users as rows with id, app version, name, email, join time, address and a
 * profile picture. Rows are appended one at a time through add, which redraws every row, and
 * nothing removes them. The holder only holds views and reacts to no clicks.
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

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
    /**
     * Starts empty and grows only through add; positions index this list.
     */
    List<ModelPaidUsers> list = new ArrayList<>();

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_users, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelPaidUsers modelPaidUsers = list.get(position);
        // Values are formatted into labels, so version "2.1" shows as "App Version: 2.1", and a
        // null value shows as "null".
        holder.user_id.setText(String.format("USER ID: %s", modelPaidUsers.getUser_id()));
        holder.user_ver.setText(String.format("App Version: %s", modelPaidUsers.getApp_ver()));
        // A failure while loading the picture is logged and skipped so the rest of the row still
        // binds. A user with no picture gets the default one, not the picture of the row's last user.
        try{
                if (modelPaidUsers.getUser_picture() != null && !modelPaidUsers.getUser_picture().isEmpty()) {
                    Picasso.get().load(modelPaidUsers.getUser_picture()).into(holder.circleImageView);
                } else {
                    // Cancelling first stops a pending load for the holder's previous user from
                    // overwriting the default picture afterwards.
                    Picasso.get().cancelRequest(holder.circleImageView);
                    holder.circleImageView.setImageResource(R.drawable.agricet_logo);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.user_name.setText(modelPaidUsers.getUser_name());
        // The view held in user_phone is given the join time returned by getJoin_at.
        holder.user_phone.setText(modelPaidUsers.getJoin_at());
        holder.user_email.setText(modelPaidUsers.getUser_email());
        try {
            // A null or empty address shows "Address Not Available", and the catch falls back to
            // the same text if reading the address throws.
            if (modelPaidUsers.getAddress() == null || modelPaidUsers.getAddress().isEmpty()) {
                holder.user_add.setText("Address Not Available");
            } else {
                holder.user_add.setText(modelPaidUsers.getAddress());
            }
        }catch (Exception e){
            holder.user_add.setText("Address Not Available");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void add(ModelPaidUsers modelPaidUsers) {
        list.add(modelPaidUsers);
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_id)
        TextView user_id;
        @BindView(R.id.user_ver)
        TextView user_ver;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.user_email)
        TextView user_email;
        @BindView(R.id.user_phone)
        TextView user_phone;
        @BindView(R.id.users_add)
        TextView user_add;
        @BindView(R.id.user_img)
        CircleImageView circleImageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; no click listener is attached, so rows are
            // display-only.
            ButterKnife.bind(this, itemView);
        }
    }
}
