/*
 * Shows a list of today's matches as cards in a RecyclerView, with each card showing a match
 * description. Tapping a card waits 300 ms and then opens DetailScreen, passing that match's
 * unique id and title as intent extras. Views come from the main_card layout and are looked up
 * once per view holder.
 */
package com.norrevik.circketlive.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevik.circketlive.R;
import com.norrevik.circketlive.ui.activity.DetailScreen;
import com.norrevik.circketlive.volley.responce.ReportResponse;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    Context context;

    /**
     * This holds the caller's list reference, not a copy. getItemCount and onBindViewHolder read
     * it directly, so later changes to that list show up on the next bind.
     */
    List<ReportResponse.TodayCircket> data;
    LayoutInflater inflater;
    int mLastPosition = -1;

    public MainAdapter(Context context, List<ReportResponse.TodayCircket> matchData) {
        this.context = context;
        data = matchData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.main_card, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The captured final item is the one bound at this position, so the click listener opens
        // the match shown on this card even after the holder is reused.
        final ReportResponse.TodayCircket obj = data.get(position);

        holder.tv.setText(obj.getDescription());

        holder.cardTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Handler is created inside onClick, so it posts to the UI thread's looper.
                // The launch runs 300 ms after the tap.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Launch Detailed Screen
                        Intent i = new Intent(context, DetailScreen.class);

                        // The stored context may not be an Activity, and starting an activity from
                        // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // DetailScreen receives the selected match through the "uniqueId" and
                        // "title" extras.
                        i.putExtra("uniqueId", obj.getUnique_id());
                        i.putExtra("title", obj.getTitle());
                        context.startActivity(i);
                    }
                }, 300);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardTitle;
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Both views are found once here and reused on every rebind of this holder.
            cardTitle = (CardView) itemView.findViewById(R.id.main_card);
            tv = (TextView) itemView.findViewById(R.id.main_card_id);

        }
    }
}
