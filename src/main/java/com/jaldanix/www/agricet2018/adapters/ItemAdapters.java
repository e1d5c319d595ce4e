/*
 * Shows a list of content items. Each row has two text fields, a picture fetched over the network,
 * and edit and delete buttons. Callers fill the adapter through addItem and shrink it through
 * Remove, and both redraw every row. Taps on either button go from the holder to the onItemClick
 * listener given at construction. The listener receives the row position and the tapped view, and
 * can read the row back with items.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.models.ModelItems;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapters extends RecyclerView.Adapter<ItemAdapters.Holder> {
    /**
     * Starts empty and grows in arrival order; every position used by this adapter indexes this
     * list.
     */
    List<ModelItems> list = new ArrayList<>();
    onItemClick onItemClick;

    public ItemAdapters(ItemAdapters.onItemClick listener) {
        this.onItemClick = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content,
                parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ModelItems modelContent = list.get(position);
        holder.tv_eng.setText(modelContent.getEng());
        holder.tv_kn.setText(modelContent.getKn());

        // The image name is appended to a fixed base path, and spaces become %20, so "red
        // soil.jpg" is requested as ".../red%20soil.jpg". Picasso shows agricet_logo until the
        // download arrives.
        String url = "https://content-host.example/androidApi/ContentImages/" + modelContent.getImg();
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        Picasso.get().load(url).placeholder(R.drawable.agricet_logo).into(holder.img);
    }

    public void addItem(ModelItems items){
        list.add(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ModelItems items(int pos) {
        return list.get(pos);
    }

    /**
     * Removes by index, so pos must lie in 0..size-1 or List.remove throws
     * IndexOutOfBoundsException.
     */
    public void Remove(int pos) {
        list.remove(pos);
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_eng)
        TextView tv_eng;
        @BindView(R.id.item_kn)
        TextView tv_kn;
        @BindView(R.id.item_img)
        ImageView img;
        @BindView(R.id.btn_edit)
        LinearLayout l_edit;
        @BindView(R.id.btn_delete)
        LinearLayout l_delete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            l_edit.setOnClickListener(this);
            l_delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both buttons share this handler. Passing v lets the listener tell which button was
            // tapped, and getLayoutPosition gives the row's current index in list.
            onItemClick.onClick(getLayoutPosition(), v);
        }
    }

    public interface onItemClick {
        void onClick(int pos, View v);
    }
}
