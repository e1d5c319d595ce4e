/*
 * Shows the items for the topic id passed as "itemModel", lets the user open one for editing or
 * delete it. onCreate shows pd and starts getData, which posts {"id": topic id} to api and turns
 * the "Result" array into ModelItems rows. Clicks from ItemAdapters come to onClick. The edit
 * button opens Update with the item, and any other clicked view refills map with that item's id
 * and asks for confirmation. DeleteAd then posts map and removes the row only on the exact success
 * message. The same map serves the load request first and each delete request after it.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.adapters.ItemAdapters;
import com.jaldanix.www.agricet2018.models.ModelItems;
import com.jaldanix.www.agricet2018.network.JParserAdv;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Items extends AppCompatActivity implements ItemAdapters.onItemClick {
    ItemAdapters adapters;
    ProgressDialog pd;
    /**
     * Shared request parameters: the topic id for the load, then cleared and replaced with one
     * item id before each delete.
     */
    HashMap<String,String> map;
    String ID,api="https://quizapp.example/androidApi/getData.php";
    @BindView(R.id.recycler_view)RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Toolbar toolbar=findViewById(R.id.toolbar);
        // The toolbar title comes from the "itemModel2" extra, while the topic id used for loading
        // comes from "itemModel".
        toolbar.setTitle(getIntent().getStringExtra("itemModel2"));
        setSupportActionBar(toolbar);
        adapters=new ItemAdapters(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapters);
        map=new HashMap<>();
        pd =new ProgressDialog(this);
        pd.setMessage("Please Wait...");
        pd.show();
        ID=getIntent().getStringExtra("itemModel");
        map.put("id",ID);
        new getData().execute();
    }

    @Override
    public void onClick(int pos, View v) {
        if (v.getId()==R.id.btn_edit){
            Intent intent=new Intent(getApplicationContext(),Update.class);
            intent.putExtra("itemModel",adapters.items(pos));
            startActivity(intent);
        }else {
            ModelItems modelItems = adapters.items(pos);
            // Clearing first keeps the topic id out of the delete request, which then carries only
            // the chosen item's id.
            map.clear();
            map.put("id",modelItems.getId());
            DeleteDialoge(modelItems.getEng(),pos);
        }
    }

    public void DeleteDialoge(String title, final int pos){
        AlertDialog.Builder alert=new AlertDialog.Builder(Items.this);
        alert.setTitle(title);
        alert.setMessage("Do you want to delete it");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new DeleteAd(pos).execute("");
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.show();
    }
    private class DeleteAd extends AsyncTask<String,Void, JSONObject> {
        ProgressDialog progress;
        int pos;
        /**
         * The position is kept so onPostExecute removes the same row the user confirmed.
         */
        public  DeleteAd(int p){
            pos=p;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = ProgressDialog.show(Items.this, "Deleting", "Please Waiting...");
            progress.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            String url = "https://quizapp.example/androidApi/DeleteAd.php";
            JParserAdv adv = new JParserAdv();
            return adv.makeHttpRequest(url, "POST", map);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            progress.dismiss();
            // A null response makes getString throw, which lands in the catch and shows the
            // failure toast, so the row stays.
            try {
                String msg = jsonObject.getString("msg");
                // Only this exact server text removes the row; any other message is shown as it is
                // and the list is left unchanged.
                if (msg.equals("Successfully Deleted")) {
                    adapters.Remove(pos);
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Unable to delete, try again", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private class getData extends AsyncTask<Void, Void, JSONObject>
    {


        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            pd.dismiss();
            // A null result or a missing key jumps to the catch; rows added before the bad entry
            // stay, so if the third entry lacks "id" the first two are shown along with the error
            // toast.
            try {
                JSONArray jsonArray=result.getJSONArray("Result");
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jObj=jsonArray.getJSONObject(i);
                    String eng=jObj.getString("img_eng");
                    String kn=jObj.getString("img_kn");

                    ModelItems item=new ModelItems();
                    item.setEng(eng);
                    item.setKn(kn);
                    item.setImg(jObj.getString("image_id"));
                    item.setId(jObj.getString("id"));
                    item.setCat_id(jObj.getString("topic_id"));
                    adapters.addItem(item);
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Unable to load items, try again", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Runs off the main thread with map still holding {"id": topic id}, since onCreate fills
         * it before starting this task.
         */
        @Override
        protected JSONObject doInBackground(Void... voids) {
            JParserAdv adv = new JParserAdv();
            return adv.makeHttpRequest(api,"POST",map);
            
        }
    }

}
