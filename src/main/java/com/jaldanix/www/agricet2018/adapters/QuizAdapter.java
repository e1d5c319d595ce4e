/*
 * Shows the answer options of one question as lettered rows, marking selected rows by swapping
 * which of two letter views is visible. Callers add options with addString and empty them with
 * clear, and both redraw everything. select and remove change the selection and redraw a single
 * row. A tap only reports the row position to the OnClick listener; the selection changes only
 * when a caller invokes select.
 */
package com.jaldanix.www.agricet2018.adapters;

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

import com.jaldanix.www.agricet2018.R;

import java.util.ArrayList;
import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.Holder> {
    List<String> option = new ArrayList<>();
    /**
     * Keyed by row position: true draws the row as selected, and a missing key reads as false.
     */
    SparseBooleanArray sparseBooleanArray;
    OnClick onClick;
    /**
     * Row letters by position: row 0 is "A" and row 3 is "D", so only four rows have a letter
     * here.
     */
    String[] abcd = {"A", "B", "C", "D"};

    public QuizAdapter(OnClick onClick) {
        this.onClick = onClick;
        sparseBooleanArray = new SparseBooleanArray();
    }

    public interface OnClick {
        void onOptionClick(int pos);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tv_option.setText(abcd[position]);
        holder.tv_option_2.setText(abcd[position]);
        holder.txtOption.setText(option.get(position));
        // A selected row shows tv_option_2 and hides tv_option, and an unselected one does the
        // reverse. Both branches set both views because holders are recycled between positions.
        if (sparseBooleanArray.get(position)) {
            holder.tv_option.setVisibility(View.GONE);
            holder.tv_option_2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_option_2.setVisibility(View.GONE);
            holder.tv_option.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return option.size();
    }

    public void addString(String s) {
        option.add(s);
        notifyDataSetChanged();
    }

    public void clear() {
        option.clear();
        notifyDataSetChanged();
    }

    public void select(int pos) {
        sparseBooleanArray.put(pos, true);
        notifyItemChanged(pos);
    }

    public void remove(int pos) {
        // A new empty array drops every stored selection, then pos is redrawn with its unselected
        // letter.
        sparseBooleanArray = new SparseBooleanArray();
        notifyItemChanged(pos);
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_option)
        TextView tv_option;
        @BindView(R.id.txt_option_2)
        TextView tv_option_2;
        @BindView(R.id.mv_option)
        TextView txtOption;
        @BindView(R.id.img_option)
        ImageView imageOption;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onClick.onOptionClick(getLayoutPosition());
        }
    }
}
