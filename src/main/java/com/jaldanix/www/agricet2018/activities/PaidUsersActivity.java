/*
 * Shows a list of paid users fetched from the server. onCreate binds the views, sets up the
 * toolbar and attaches an empty adapter, then getUsers starts one asynchronous Retrofit call while
 * a progress dialog is shown. On a successful reply the toolbar title shows the count and each
 * user is appended to the adapter; a failure shows a toast. The call and progressDialog fields are
 * set in getUsers and read again in onDestroy, so getUsers must run before the activity is
 * destroyed.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.adapters.PaidUserAdapter;
import com.jaldanix.www.agricet2018.models.ModelPaidUsers;
import com.jaldanix.www.agricet2018.network.RestManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaidUsersActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    PaidUserAdapter adapter;

    Toolbar toolbar;
    ProgressDialog progressDialog;
    Call<List<ModelPaidUsers>> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The ButterKnife binding fills recyclerView from the inflated layout, so it has to follow
        // setContentView.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Tapping the toolbar's navigation icon behaves like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter = new PaidUserAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // Runs last because its callback writes to adapter and toolbar, which must already exist.
        getUsers();
    }

    private void getUsers(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.show();
        // Cancelling the dialog also leaves the screen through onBackPressed, which by default
        // finishes the activity and so reaches onDestroy.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });
        progressDialog.setMessage("Please Wait...");

        call = new RestManager().getService().getPaidUsers();
        call.enqueue(new Callback<List<ModelPaidUsers>>() {
            @Override
            public void onResponse(Call<List<ModelPaidUsers>> call, Response<List<ModelPaidUsers>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    List<ModelPaidUsers> list = response.body();
                    // For example, a body of 12 items gives the title "12 Paid Users".
                    toolbar.setTitle(String.valueOf(list.size())+" Paid Users");
                    for (int i=0 ; i<list.size() ; i++)
                        adapter.add(list.get(i));
                }

            }

            @Override
            public void onFailure(Call<List<ModelPaidUsers>> call, Throwable t) {
                progressDialog.dismiss();
                // A call cancelled in onDestroy also ends in onFailure; this check keeps the toast
                // from showing in that case.
                if (!call.isCanceled())
                    Toast.makeText(PaidUsersActivity.this, "Unable to load users, try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops a late response from reaching onResponse after destruction, and
        // dismissing the dialog keeps its window from outliving the activity.
        call.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }
}
