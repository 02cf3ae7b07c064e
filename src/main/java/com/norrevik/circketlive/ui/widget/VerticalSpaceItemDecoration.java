/*
 * Supplies per-item offsets for a RecyclerView from integer resources, read through the
 * application context that CircketLive provides when the decoration is constructed. Lollipop and
 * newer devices use one padding value for left, right and bottom, with top padding only on the
 * first item. Older devices use separate values and also give the last item a larger bottom
 * offset.
 */
package com.norrevik.circketlive.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrevik.circketlive.CircketLive;
import com.norrevik.circketlive.R;

/**
 * <p>
 * This class is an ItemDecorator for RecyclerView to create a Card list with appropriate left, top,
 * right and bottom padding for each item view
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * Read at construction, so CircketLive's instance must exist before this decoration is created.
   */
  private Context context = CircketLive.getInstance().getApplicationContext();

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The resource integers are used directly as pixel offsets, with no dp conversion.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      outRect.bottom = context.getResources().getInteger(R.integer.card_padding);
      outRect.left = context.getResources().getInteger(R.integer.card_padding);
      outRect.right = context.getResources().getInteger(R.integer.card_padding);
      if (parent.getChildPosition(view) == 0) {
        outRect.top = context.getResources().getInteger(R.integer.card_padding);
      }
    } else {
      outRect.bottom = context.getResources().getInteger(R.integer.card_padding_top_ne);
      outRect.left = context.getResources().getInteger(R.integer.card_padding_pre);
      outRect.right = context.getResources().getInteger(R.integer.card_padding_pre);
      if (parent.getChildPosition(view) == 0) {
        outRect.top = context.getResources().getInteger(R.integer.card_padding_pre_top);
      }
      // Compares the adapter position with the state's item count; for example, with 5 items,
      // position 4 gets the larger bottom offset.
      if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
        outRect.bottom = context.getResources().getInteger(R.integer.card_padding_pre_top);
      }
    }
  }
}
