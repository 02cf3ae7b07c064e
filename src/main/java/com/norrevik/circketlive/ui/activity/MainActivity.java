/*
 * Home screen that lists today's matches. onCreate wires the toolbar, the navigation drawer
 * fragment and the RecyclerView, and onStart asks ReportController for the report, then passes its
 * match list to a MainAdapter. A failed or exceptional fetch starts another one at once, with no
 * limit, while a no-network result stops with a toast. The toolbar's next item reruns the same
 * fetch, and each successful response replaces the adapter and layout manager instead of updating
 * the existing ones.
 */
package com.norrevik.circketlive.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.norrevik.circketlive.adapter.MainAdapter;
import com.norrevik.circketlive.ui.widget.VerticalSpaceItemDecoration;
import com.norrevik.circketlive.volley.controller.ReportController;
import com.norrevik.circketlive.volley.controller.baseController.RequestListener;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload.ResponseStatus;
import com.norrevik.circketlive.volley.responce.ReportResponse;

public class MainActivity extends ActionBarActivity {
    RecyclerView listMain;
    private Toolbar toolbar;
    ReportResponse reportResponse;
    private ProgressBar homeProgress;
    TextView tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The drawer fragment must be declared in activity_main; otherwise findFragmentById
        // returns null and the setup call throws.
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setup(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        listMain = (RecyclerView) findViewById(R.id.detail_list);
        // Added once per activity here rather than on each fetch, so repeated adapter swaps don't
        // stack extra spacing.
        listMain.addItemDecoration(new VerticalSpaceItemDecoration());
        homeProgress = (ProgressBar) findViewById(R.id.main_screen_progress);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen refetches the list.
        callReportController();
    }

    private void callReportController() {
        // Hidden by each finishing branch of the listener, except a success payload that is not a
        // ReportResponse, which leaves it visible.
        homeProgress.setVisibility(View.VISIBLE);
        ReportController reportController = new ReportController(CircketLive.getInstance().getApplicationContext(), new RequestListener() {
            @Override
            public void handleResponse(ResponsePayload responseObject, int requestCode) {
                Logger.logV("Testing", "=========Testing============");
                int resStatus = responseObject.getStatus();
                if (resStatus == ResponseStatus.NO_NETWORK) {
                    homeProgress.setVisibility(View.GONE);
                    Utility.showToastWithMsg(getString(R.string.internet_connection));
                } else if (resStatus == ResponseStatus.EXCEPTION || resStatus == ResponseStatus.FAILED) {
                    homeProgress.setVisibility(View.GONE);
                    // Retries by building a fresh controller. The bar is hidden and then shown
                    // again by the new call, and this repeats with a "Loading..." toast for as
                    // long as the status stays EXCEPTION or FAILED.
                    callReportController();
                    Utility.showToastWithMsg("Loading...");
                } else {

                    if (responseObject.getResponseObject() instanceof ReportResponse) {
                        reportResponse = (ReportResponse) responseObject.getResponseObject();
                        homeProgress.setVisibility(View.GONE);
                        callingListAdapter(reportResponse);
                    }

                }
            }
        });
        // ReportController's setHttpClient stores this value as the request URL.
        reportController.setHttpClient(Constants.BASE_URL);
        reportController.reportRequest();
    }

    private void callingListAdapter(ReportResponse reportResponse) {
        // getTodayCir supplies the rows; the adapter receives the application context, not this
        // activity.
        MainAdapter myAdapter = new MainAdapter(getApplicationContext(), reportResponse.getTodayCir());
        listMain.setAdapter(myAdapter);
        // A new layout manager and item animator are set on every successful fetch, replacing the
        // previous ones.
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        listMain.setLayoutManager(llm);
        listMain.setItemAnimator(new DefaultItemAnimator());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the next item is handled here: it starts a refetch and is consumed, and any other
        // item falls through to the superclass.
        boolean flag = false;
        switch (item.getItemId()) {
            case R.id.next:
                callReportController();
                flag = true;
                break;
        }

        if (flag)
            return true;
        else
            return super.onOptionsItemSelected(item);
    }
}
