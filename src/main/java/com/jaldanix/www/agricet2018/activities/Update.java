/*
 * onCreate reads the item from the Intent, titles the toolbar with its English text, loads its
 * image from the content host and fills both edit fields. Save copies the id and both field values
 * into the shared map and starts UpdateContent. UpdateContent shows a progress dialog and posts
 * the map to Constants.HTTP.UPDATE off the main thread. When the reply comes back, it toasts the
 * server's msg and closes the screen.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Constants;
import com.jaldanix.www.agricet2018.helper.Utils;
import com.jaldanix.www.agricet2018.models.ModelItems;
import com.jaldanix.www.agricet2018.network.JParserAdv;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Edits the English and Kannada texts of the ModelItems that comes as "itemModel" and saves them
 * on the server.
 */
public class Update extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.item_img)
    ImageView img;
    @BindView(R.id.et_eng)
    EditText et_eng;
    @BindView(R.id.et_kn)
    EditText et_kn;
    @BindView(R.id.btn_save)
    Button btn_save;
    ModelItems item;
    /**
     * Request body shared between onClick, which fills it, and UpdateContent.doInBackground, which
     * posts it.
     */
    HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        item = (ModelItems) getIntent().getSerializableExtra("itemModel");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(item.getEng());
        setSupportActionBar(toolbar);
        map = new HashMap<>();

        String url = "https://content-host.example/androidApi/ContentImages/" + item.getImg();
        // Spaces in the file name are sent as %20 so the URL stays valid; for example red soil.png
        // becomes red%20soil.png.
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        Picasso.get().load(url).placeholder(R.drawable.agricet_logo).into(img);
        et_eng.setText(item.getEng());
        et_kn.setText(item.getKn());
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cleared on each save so every tap sends only the current three fields.
        map.clear();
        map.put("id", item.getId());
        map.put("img_eng", Utils.getStringFromEditText(et_eng));
        map.put("img_kn", Utils.getStringFromEditText(et_kn));
        new UpdateContent().execute();
    }

    private class UpdateContent extends AsyncTask<Void, Void, JSONObject> {
        ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = ProgressDialog.show(Update.this, "Saving", "Please Wait...");
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // JParserAdv returns null when the request or the parsing fails.
            return new JParserAdv().makeHttpRequest(Constants.HTTP.UPDATE, "POST", map);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            progress.dismiss();
            try {
                // If the reply is null or lacks msg, the exception is caught and only printed, so
                // no toast appears and the screen stays open.
                Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
