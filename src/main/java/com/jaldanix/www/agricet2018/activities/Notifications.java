/*
 * Sets up a toolbar whose navigation button acts as back, then builds the Database and a
 * NotificationAdapter that gets this activity as its click listener. onClick reads the tapped item
 * from the adapter, records its id as read in the database, and only then opens an alert with its
 * title and message.
 */
package com.jaldanix.www.agricet2018.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.adapters.NotificationAdapter;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelNotification;

/**
 * Lists the stored notifications, newest first. A tap marks one read and shows its message.
 */
public class Notifications extends AppCompatActivity implements NotificationAdapter.onClickForum {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NotificationAdapter adapter;
    Database database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the main layout, which supplies both recycler_view and toolbar.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Notifications");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        database = new Database(this);
        adapter = new NotificationAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(int pos) {
        ModelNotification notification = adapter.getItem(pos);
        // The item is marked read before the dialog opens; the OK button has a null listener, so
        // pressing it only closes the dialog.
        database.updateReadNotify(notification.getId());
        AlertDialog.Builder alert = new AlertDialog.Builder(Notifications.this);
        alert.setTitle(notification.getTitle());
        alert.setMessage(notification.getMsg());
        alert.setPositiveButton("OK", null);
        alert.show();
    }
}
