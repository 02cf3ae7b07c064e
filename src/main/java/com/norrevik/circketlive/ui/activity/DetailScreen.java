/*
 * Shows the live score of one match. It reads a match id and a title from the launching intent,
 * asks DetailController to fetch that match's detail, and writes pieces of the returned score
 * string into the text views. Views are looked up once in onCreate, but the fetch runs in onStart,
 * so every return to the foreground sends a new request. The anonymous request listener stores
 * detailResponse, hides the progress bar and fills the views, and refreshDetailScreen reruns the
 * same fetch on demand.
 */
package com.norrevik.circketlive.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrevik.circketlive.CircketLive;
import com.norrevik.circketlive.R;
import com.norrevik.circketlive.Util.Constants;
import com.norrevik.circketlive.Util.Logger;
import com.norrevik.circketlive.Util.Utility;
import com.norrevik.circketlive.volley.controller.DetailController;
import com.norrevik.circketlive.volley.controller.baseController.RequestListener;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload.ResponseStatus;
import com.norrevik.circketlive.volley.responce.DetailResponse;

public class DetailScreen extends AppCompatActivity {
    private Toolbar toolbar;
    private String uniqueId;
    /**
     * Holds the last parsed detail and is replaced on each successful fetch.
     */
    private DetailResponse detailResponse;
    private TextView country;
    private ProgressBar detailProgress;
    private TextView player1, player2,bowler,bowlerAvg;
    private TextView player1Score,player2Score,over;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_screen);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        detailProgress = (ProgressBar) findViewById(R.id.detail_progress);
        // Must run after setContentView because each lookup reads the inflated layout; onStart and
        // showScore rely on these fields being non-null.
        setUpVariable();
    }

    private void setUpVariable() {
        country = (TextView) findViewById(R.id.detail_country);
        player1 = (TextView) findViewById(R.id.player1_name);
        player2 = (TextView) findViewById(R.id.player2_name);
        bowler = (TextView) findViewById(R.id.bolwer_name);
        bowlerAvg = (TextView) findViewById(R.id.bolwer_avg);
        player1Score= (TextView) findViewById(R.id.player1_score);
        player2Score= (TextView) findViewById(R.id.player2_score);
        over= (TextView) findViewById(R.id.over);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read before callDetailController because setHttpClient appends uniqueId to the detail
        // URL; a missing extra gives null, which StringBuilder appends as the text "null".
        uniqueId = getIntent().getStringExtra("uniqueId");
        country.setText(getIntent().getStringExtra("title"));
        callDetailController();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything, and every other item goes to
            // the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void callDetailController() {
        // Each finishing branch of the listener hides this again, except a success payload that is
        // not a DetailResponse, which leaves the bar showing and the views unchanged.
        detailProgress.setVisibility(View.VISIBLE);
        // A new controller and listener are built on every call; the controller gets the
        // application context, but the anonymous listener still refers to this activity until the
        // response arrives.
        DetailController detailController = new DetailController(CircketLive.getInstance().getApplicationContext(), new RequestListener() {
            @Override
            public void handleResponse(ResponsePayload responseObject, int requestCode) {
                Logger.logV("Testing", "=========Testing============");
                int resStatus = responseObject.getStatus();
                // DetailController sets NO_NETWORK when Volley reports a NetworkError; when the
                // controller skips the request for lack of network, the payload's status is passed
                // on as it was.
                if (resStatus == ResponseStatus.NO_NETWORK) {
                    detailProgress.setVisibility(View.GONE);
                    Utility.showToastWithMsg(getString(R.string.internet_connection));
                } else if (resStatus == ResponseStatus.EXCEPTION || resStatus == ResponseStatus.FAILED) {
                    detailProgress.setVisibility(View.GONE);
                    Utility.showToastWithMsg("something_wrong");
                } else {

                    if (responseObject.getResponseObject() instanceof DetailResponse) {
                        detailResponse = (DetailResponse) responseObject.getResponseObject();
                        detailProgress.setVisibility(View.GONE);
                        showScore(detailResponse);
                    }

                }
            }
        });
        // Must come before detailRequest, since the request URL is the base detail URL with
        // uniqueId appended.
        detailController.setHttpClient(Constants.DETAIL_URL,uniqueId);
        detailController.detailRequest();
    }

    private void showScore(DetailResponse detailResponse) {
        // Any failure here (a null score, no '(' or fewer than three commas) is caught; setText
        // calls already made in the block stay applied and the rest are skipped.
        try {
            String score = detailResponse.getScore();
            // Two independent splits of the same string are used. For example, "150/4 (20.0 ov),A
            // 50,B 40,C 3-20" gives over "20.0 " (text between the first '(' and the first "ov"),
            // player1Score "A 50", player2Score "B 40" and bowlerAvg "C 3-20".
            String[] separated = score.split("\\(");
            String[] separated2 = score.split("\\,");
            over.setText(separated[1].split("ov")[0]);
            player1Score.setText(separated2[1]);
            player2Score.setText(separated2[2]);
            bowlerAvg.setText(separated2[3]);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The View parameter lets it serve as a click handler; it reruns the same fetch with the
     * current uniqueId.
     */
    public void refreshDetailScreen(View v){
        callDetailController();
    }

}
