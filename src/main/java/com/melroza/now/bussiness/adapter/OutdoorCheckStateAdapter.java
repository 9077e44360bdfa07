/*
 * Lists Wi-Fi networks by SSID, with a check mark on those whose is_selected equals 1. The adapter
 * keeps the very list object from the WifiListBean passed in and exposes it as mdatas, so callers
 * can replace or edit it and then call a notify method. A tap on a row is forwarded to the
 * listener given to setOnItemClickListener, together with the row's holder and its position at the
 * time of the tap.
 */
package com.melroza.now.bussiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melroza.now.bussiness.bean.WifiBean;
import com.melroza.now.bussiness.bean.WifiListBean;
import com.melroza.pet.R;

import java.util.ArrayList;

/**
 * 户外保护wifi列表：显示ssid和是否选中
 */
public class OutdoorCheckStateAdapter extends RecyclerView.Adapter<OutdoorCheckStateAdapter.StateHolder> {
    public ArrayList<WifiBean> mdatas;
    private Context mcontext;
    private OnItemClickListener onItemClickListener;

    public OutdoorCheckStateAdapter(WifiListBean dataWrapper, Context context) {
        mcontext = context;
        // A null wrapper throws here, while a null list inside it is accepted and shows zero rows.
        mdatas = dataWrapper.data;
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StateHolder(LayoutInflater.from(mcontext).
                inflate(R.layout.item_outdoor_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(final StateHolder holder, int position) {
        if (mdatas == null || mdatas.size() == 0) return;
        // The check mark is made INVISIBLE rather than GONE when is_selected is not 1, so the row
        // keeps the same layout either way.
        WifiBean bean = mdatas.get(position);
        holder.tv_wifi_ssid.setText(bean.wifi_ssid);
        //是否已选中
        holder.iv_wifi_selected.setVisibility(bean.is_selected == 1 ? View.VISIBLE : View.INVISIBLE);
        //设置监听
        holder.all_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after rows move; setOnItemClickListener must be called before any
                // tap, since the listener is not null-checked.
                onItemClickListener.OnItemClick(view, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdatas == null ? 0 : mdatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row view, its holder and its current adapter position.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, StateHolder holder, int position);
    }

    /**
     * all_item_view is the whole inflated row, so the entire row is the click target.
     */
    public class StateHolder extends RecyclerView.ViewHolder {
        public View all_item_view;
        public TextView tv_wifi_ssid;
        public ImageView iv_wifi_selected;

        public StateHolder(View itemView) {
            super(itemView);
            all_item_view = itemView;
            tv_wifi_ssid = itemView.findViewById(R.id.tv_wifi_ssid);
            iv_wifi_selected = itemView.findViewById(R.id.iv_wifi_selected);
        }
    }
}
