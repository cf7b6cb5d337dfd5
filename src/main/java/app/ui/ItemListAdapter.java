/*
 * Shows a list of ListItem entries in a RecyclerView, with one inflated row per entry displaying
 * its title. Each bind attaches a fresh DialogClickListener of kind 1 that holds this adapter and
 * the bound item, so a tap calls clickListener with that item.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bek.tj.talimalmutaalim.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListAdapter extends RecyclerView.Adapter {

	public final Function1 clickListener;
	public final List items;

	public ItemListAdapter(List items, ItemClickCallback clickListener) {
		this.items = items;
		this.clickListener = clickListener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ItemViewHolder holder = (ItemViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		Object item = this.items.get(position);
		String name = ((ListItem) item).title;

		holder.titleView.setText(name);

		// Rebuilt on every bind so that a recycled row's click carries the item now shown, not one
		// it held earlier.
		DialogClickListener listener = new DialogClickListener(this, 1, item);
		holder.rootView.setOnClickListener(listener);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_it, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "v");
		return new ItemViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}
}
