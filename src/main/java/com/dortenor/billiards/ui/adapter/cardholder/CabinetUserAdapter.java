/*
 * Lists the users sharing a cabinet, with avatar, name, phone, a main or secondary icon and an
 * action card. Whether the viewer is the main holder (isCurMain) and whether the row is the main
 * user decide the icon, the card's label and its visibility. Taps on the card go to an
 * OnCompetenceListener set by the host, which gets the row's CabinetUser.
 */
package com.dortenor.billiards.ui.adapter.cardholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortenor.billiards.R;
import com.dortenor.billiards.base.BaseRecyclerViewAdapter;
import com.dortenor.billiards.image.ImageManager;
import com.dortenor.billiards.pojo.Cabinet;
import com.dortenor.billiards.utils.CommonUtils;

public class CabinetUserAdapter extends BaseRecyclerViewAdapter<Cabinet.CabinetUser, CabinetUserAdapter.ViewHolder> {

    /**
     * May stay null; card taps are then ignored.
     */
    private OnCompetenceListener mListener;

    @Override
    protected ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int childLayoutId() {
        return R.layout.adapter_cabinet_user;
    }

    @Override
    protected void onBindData(ViewHolder holder, int position, Cabinet.CabinetUser data) {
        ImageManager.getInstance().loadNet(data.getUserHeadImage(), holder.iv_head);
        holder.tv_username.setText(data.getUserName());
        holder.tv_phone.setText(data.getUserMobile());
        // The viewer is the main holder: the main row offers dissolve, each other row offers
        // delete, and the card shows on all rows.
        if (data.isCurMain()) {
            if (data.isMain()) {
                holder.iv_main.setImageResource(R.drawable.cabinet_main_icon);
                holder.tv_competence.setText("解散");
            } else {
                holder.iv_main.setImageResource(R.drawable.cabinet_fu_icon);
                holder.tv_competence.setText("删除");
            }
            holder.card_competence.setVisibility(View.VISIBLE);
        } else {
            // The viewer is not the main holder: only the viewer's own secondary row shows the
            // card, labelled exit; every other row hides it.
            if (data.isMain()) {
                holder.iv_main.setImageResource(R.drawable.cabinet_main_icon);
                // INVISIBLE hides the card but keeps its space, so rows stay the same width.
                holder.card_competence.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_main.setImageResource(R.drawable.cabinet_fu_icon);
                // Compares the row's user id with the signed-in user's id to find the viewer's own
                // row.
                if (data.getUserId() == CommonUtils.getUserId()) {
                    holder.card_competence.setVisibility(View.VISIBLE);
                    holder.tv_competence.setText("退出");
                } else {
                    // The card's text is not reset here; the card is hidden, so the old label is
                    // not seen.
                    holder.card_competence.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The listener is read when the tap happens, so one set after binding still gets taps.
        holder.card_competence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCompetence(data);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; pass null to stop getting card taps.
     */
    public void setOnCompetenceListener(OnCompetenceListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for the action card; the host tells dissolve, delete and exit apart from the user's
     * data.
     */
    public interface OnCompetenceListener {
        void onCompetence(Cabinet.CabinetUser cabinetUser);
    }

    /**
     * Caches an avatar, two texts, the role icon and the action card with its label.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;

        private TextView tv_username;

        private TextView tv_phone;

        private ImageView iv_main;

        private TextView tv_competence;

        private CardView card_competence;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_head = itemView.findViewById(R.id.iv_head);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_main = itemView.findViewById(R.id.iv_main);
            tv_competence = itemView.findViewById(R.id.tv_competence);
            card_competence = itemView.findViewById(R.id.card_competence);
        }
    }
}
