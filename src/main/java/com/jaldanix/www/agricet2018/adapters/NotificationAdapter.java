/*
 * Lists stored notifications, loaded once from the local Database when the adapter is built. Each
 * row shows title, message and time plus an optional picture. add appends further notifications
 * and clear empties the list, and both redraw all rows. A tap anywhere on a row sends that row's
 * position to the onClickForum listener, which can read the notification back with getItem.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelNotification;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    List<ModelNotification> list;
    onClickForum onClickForum;
    SparseBooleanArray sparseBooleanArray;

    public interface onClickForum {
        void onClick(int pos);
    }

    public NotificationAdapter(NotificationAdapter.onClickForum listener, Context context) {
        Database db = new Database(context);
        // The list is the one getNotification returns, so add and clear change that same list
        // object; this class reads the database only here.
        list = db.getNotification();
        this.onClickForum = listener;
        sparseBooleanArray = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelNotification notification = list.get(position);
        holder.tv_title.setText(notification.getTitle());
        holder.tv_msg.setText(notification.getMsg());
        holder.tv_time.setText(notification.getTime());

        // Only type 1 carries a picture: it is made visible and loaded. Any other type hides the
        // view with GONE, so it takes no space in the row.
        if (notification.getType() == 1) {
            holder.imageView.setVisibility(View.VISIBLE);
            Picasso.get().load(notification.getImage()).into(holder.imageView);
        } else {
            // Hiding is needed on recycled holders too, since one last bound to a type 1
            // notification would otherwise still show its old picture.
            holder.imageView.setVisibility(View.GONE);
        }
    }

    public void add(ModelNotification notification) {
        list.add(notification);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ModelNotification getItem(int pos) {
        return list.get(pos);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.img_notify)
        ImageView imageView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition reports the row's current position, the same index getItem
            // expects.
            onClickForum.onClick(getLayoutPosition());
        }
    }
}
