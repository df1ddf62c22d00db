/*
 * Keeps a list of items for a RecyclerView and inflates and binds rows through three abstract
 * hooks. onCreateViewHolder inflates childLayoutId() and passes the view to createViewHolder, and
 * onBindViewHolder then hands each item to onBindData. Every mutator works on the shared
 * mListObject. Bulk changes redraw everything with notifyDataSetChanged, while single-item changes
 * send an insert or remove notice plus a range change for the shifted rows. The Glide
 * RequestManager is only stored here, and the no-argument constructor leaves it null.
 */
package com.dortenor.billiards.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<E, VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {
	protected List<E> mListObject;

	protected RequestManager mRequestManager;

	public BaseRecyclerViewAdapter(RequestManager requestManager) {
		mListObject = new LinkedList<>();
		mRequestManager = requestManager;
	}

	public BaseRecyclerViewAdapter() {
		mListObject = new LinkedList<>();
	}

	public void replaceAll(Collection<E> collection) {
		mListObject.clear();
		if (collection != null) {
			mListObject.addAll(collection);
		}
		notifyDataSetChanged();
	}

	public void addAll(int index, Collection<E> collection) {
		if (collection != null) {
			mListObject.addAll(index, collection);
		}
		notifyDataSetChanged();
	}

	public void addAllFirst(Collection<E> collection) {
		addAll(0, collection);
	}

	public void addAllLast(Collection<E> collection) {
		addAll(this.getItemCount(), collection);
	}

	public void addItem(int position, E item) {
		mListObject.add(position, item);
		notifyItemInserted(position);
		// Rows after the insert point move down by one, so their positions are rebound; with 5
		// items after inserting at 2, rows 2 to 4 (count 3) are refreshed.
		notifyItemRangeChanged(position, getItemCount() - position);
	}

	public void addItemFirst(E item) {
		addItem(0, item);
	}

	public void addItemLast(E item) {
		mListObject.add(item);
		notifyItemInserted(mListObject.size() - 1);
		notifyItemRangeChanged(mListObject.size() - 1, 1);
	}

	public void removeItem(int position) {
		mListObject.remove(position);
		notifyItemRemoved(position);
		notifyItemRangeChanged(position, getItemCount() - position);
	}

	public void removeItem(E item) {
		// indexOf returns -1 when the item is absent, and removing index -1 from the list then
		// throws.
		removeItem(mListObject.indexOf(item));
	}

	public void removeAllItem(Collection<E> datas) {
		mListObject.removeAll(datas);
		notifyDataSetChanged();
	}

	public E getItemPostion(int position) {
		return mListObject.get(position);
	}

	public void clear() {
		mListObject.clear();
		notifyDataSetChanged();
	}

	public List<E> getAllItem() {
		// Returns the live list itself, so edits made through it send no notify calls.
		return mListObject;
	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(childLayoutId(), parent, false);
		return createViewHolder(view);
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {
		if (!mListObject.isEmpty()) {
			onBindData(holder, position, mListObject.get(position));
		}
	}

	@Override
	public int getItemCount() {
		if (mListObject == null) {
			return 0;
		}
		return mListObject.size();
	}

	protected abstract int childLayoutId();

	protected abstract VH createViewHolder(View view);

	protected abstract void onBindData(VH holder, int position, E item);
}
