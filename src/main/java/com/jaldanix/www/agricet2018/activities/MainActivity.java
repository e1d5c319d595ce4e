/*
 * onCreate binds the RecyclerView, installs chAdapter and then appends six labels whose order is
 * the routing table: each row's holder reads its layout position on click and starts the activity
 * chosen for that index. The adapter owns the label list. holder is an inner class so its clicks
 * can start activities through the enclosing MainActivity.
 */
package com.jaldanix.www.agricet2018.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldanix.www.agricet2018.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher menu: a fixed list of rows, each opening one screen of the app.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    chAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binding must follow setContentView, since it searches the inflated layout for
        // recycler_view.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adapter = new chAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // holder.onClick switches on this row order.
        adapter.add("Topics");
        adapter.add("Quiz");
        adapter.add("Calculator");
        adapter.add("Notifications");
        adapter.add("Payment");
        adapter.add("Admin");
    }

    /**
     * Non-static so onClick can call the enclosing activity's startActivity and
     * getApplicationContext; ButterKnife fills txt and tv_num from the row view.
     */
    public class holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ch_name)
        TextView txt;
        @BindView(R.id.ch_num)
        TextView tv_num;

        public holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, so a tap anywhere on it reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Positions 0 to 4 have their own cases; position 5, Admin, and any row added after it
            // fall to default and open Admin.
            switch (getLayoutPosition()) {
                case 0: {
                    // Chapter id "0" is the top level of the chapter tree.
                    Intent intent = new Intent(getApplicationContext(), Contents.class);
                    intent.putExtra("itemModel", "0");
                    startActivity(intent);
                }
                break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), QuizContents.class));
                    break;
                case 2:
                    startActivity(new Intent(getApplicationContext(), Calculater.class));
                    break;
                case 3:
                    startActivity(new Intent(getApplicationContext(), Notifications.class));
                    break;
                case 4:
                    startActivity(new Intent(getApplicationContext(), Payment.class));
                    break;
                default:
                    startActivity(new Intent(getApplicationContext(), Admin.class));
            }
        }
    }

    private class chAdapter extends RecyclerView.Adapter<holder> {
        /**
         * Row labels in display order; an index here is the position that holder.onClick switches
         * on.
         */
        List<String> mlist = new ArrayList<>();

        @Override
        public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topics, viewGroup, false);
            return new holder(view);
        }

        @Override
        public void onBindViewHolder(holder holder, int position) {
            holder.txt.setText(mlist.get(position));
            // Rows are shown numbered from 1: position 0, Topics, shows 1, and position 5, Admin,
            // shows 6.
            holder.tv_num.setText(String.valueOf(position + 1));
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public void add(String s) {
            mlist.add(s);
            // Each add marks the whole list changed, not just the new row.
            notifyDataSetChanged();
        }
    }
}
