package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bek.tj.talimalmutaalim.R;

/**
 * A list row: the whole row takes the click, the title view shows the item's title.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final View rootView;

	public ItemViewHolder(View view) {
		super(view);
		rootView = view;
		// item_title must be in the row layout, or findViewById leaves titleView null.
		titleView = view.findViewById(R.id.item_title);
	}
}
