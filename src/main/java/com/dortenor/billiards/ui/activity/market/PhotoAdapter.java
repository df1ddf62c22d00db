/*
 * Lists picked photo paths together with an "Add" tile, which is kept as one extra entry in the
 * adapter's own list. addAllFirst and removeItem drop or restore that tile around the five-entry
 * mark. Binding shows either the add icon or the photo with a delete badge and forwards taps to
 * the OnItemClickListener.
 */
package com.dortenor.billiards.ui.activity.market;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.image.support.LoadOption;
import com.dortenor.billiards.utils.SizeUtils;

import java.util.Collection;

public class PhotoAdapter extends BaseRecyclerViewAdapter<String, PhotoAdapter.ViewHolder> {
    /**
     * Sentinel entry for the add tile; any entry equal to this string is drawn and handled as the
     * tile.
     */
    private static final String ADD = "Add";

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.photo_item;
    }

    public PhotoAdapter() {
        mListObject.add(ADD);
    }

    @Override
    public void addAllFirst(Collection<String> collection) {
        // The tile is removed when the result would exceed five entries. With 3 photos plus the
        // tile (4), adding 2 makes 6, so the tile goes and 5 photos remain; adding 1 keeps the
        // tile, giving 4 photos plus the tile.
        if (collection.size() + mListObject.size() > 5) {
            mListObject.remove(ADD);
        }
        super.addAllFirst(collection);
    }

    @Override
    public void removeItem(String item) {
        // A five-entry list without the tile gets it back before the removal: 5 photos, delete
        // one, leaves 4 photos plus the tile.
        if (mListObject.size() == 5) {
            if (!mListObject.contains(ADD))
                mListObject.add(ADD);
        }
        super.removeItem(item);
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, final String photo) {
        if (photo.equals(ADD)) {
            ImageManager.getInstance().loadRes(R.drawable.add_many_icon, holder.image);
            holder.delImage.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadNet(photo, holder.image,
                    new LoadOption().setRoundRadius(SizeUtils.dp2px(holder.image.getContext(), 4)));
            holder.delImage.setVisibility(View.VISIBLE);
        }
        // Only the add tile reacts to a row tap. Photo rows are removed through the delete badge,
        // which is hidden on the tile.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null && photo.equals(ADD)) {
                mListener.addPhoto(photo);
            }
        });

        holder.delImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.deletePhoto(photo);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void addPhoto(String photo);

        void deletePhoto(String photo);
    }

    public OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, delImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            delImage = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
