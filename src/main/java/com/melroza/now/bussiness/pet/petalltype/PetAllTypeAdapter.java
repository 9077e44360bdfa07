/*
 * Binds each pet record to a row card showing avatar, nickname, device IMEI, a role badge and a
 * selected or to-select marker. The constructor keeps both the wrapper and its inner list, but
 * only mdatas drives binding and the item count. Callers may therefore replace mdatas and then
 * call notifyDataSetChanged. A click anywhere on a row is forwarded to the single
 * OnItemClickListener with the holder's current adapter position.
 */
package com.melroza.now.bussiness.pet.petalltype;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melroza.pet.R;

import java.util.ArrayList;

public class PetAllTypeAdapter extends RecyclerView.Adapter<PetAllTypeAdapter.PetAllTypeHolder>{
    public PetAllInfoBean mdatasWrapper;
    /**
     * Public so the activity can replace it with a refreshed list; binding and counting read only
     * this field.
     */
    public ArrayList<PetInfoBean> mdatas;
    private Context mcontext;
    private OnItemClickListener onItemClickListener;
    public PetAllTypeAdapter(PetAllInfoBean dataWrapper,Context context){
        mcontext = context;
        mdatasWrapper = dataWrapper;
        // dataWrapper must not be null, since its list is read directly here.
        mdatas = dataWrapper.list;
    }
    @Override
    public PetAllTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PetAllTypeHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_pet_all_info,parent,false));
    }

    @Override
    public void onBindViewHolder(final PetAllTypeHolder holder, int position) {
        // Guard for a missing or empty list; getItemCount returns 0 in those cases, so binding
        // normally never reaches here.
        if(mdatas == null || mdatas.size() == 0) return;
        PetInfoBean bean = mdatas.get(position);
        //加载head
        if(bean.logo_url != null && !"".equals(bean.logo_url)){
            Uri uri = Uri.parse(bean.logo_url);
            holder.sdv_header.setImageURI(uri);
        }else{
            holder.sdv_header.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.header_default_big));
        }
        //判断主从账号
        if("m".equals(bean.role)){
            holder.tv_role.setText("主账号");
            holder.tv_role.setTextColor(Color.parseColor("#F4B1B2"));
            holder.ll_pet_variety.setBackgroundColor(Color.parseColor("#fcf1f2"));
        }else{
            holder.tv_role.setText("子账号");
            holder.tv_role.setTextColor(Color.parseColor("#82cde6"));
            holder.ll_pet_variety.setBackgroundColor(Color.parseColor("#dcf0fa"));
        }
        //宠物名字
        holder.tv_pet_name.setText(bean.nick);
        //imei号
        holder.tv_imei.setText(bean.device_imei);
        //设置监听
        holder.all_item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the index stays right if rows shift
                // after binding; setOnItemClickListener must be called before rows are clicked, as
                // the listener is invoked without a null check.
                onItemClickListener.OnItemClick(view, holder,holder.getAdapterPosition());
            }
        });
        //判断是否已选择哪个宠物
        if(bean.choice == 1){
            // choice equal to 1 marks the currently selected pet and shows only the "now selected"
            // label; any other value shows the to-select button, styled by role.
            holder.tv_toselect.setVisibility(View.GONE);
            holder.tv_now_select.setVisibility(View.VISIBLE);
        }else{
            holder.tv_toselect.setVisibility(View.VISIBLE);
            holder.tv_now_select.setVisibility(View.GONE);
            if("m".equals(bean.role)){
                holder.tv_toselect.setBackground(mcontext.getResources().getDrawable(R.drawable.toselect_background));
            }else{
                holder.tv_toselect.setBackground(mcontext.getResources().getDrawable(R.drawable.toselect_background_slaver));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list view stays empty.
        return mdatas == null ? 0 : mdatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void OnItemClick(View view, PetAllTypeHolder holder, int position);
    }

    /**
     * Looks up each row's child views once per inflated row, so rebinding reuses them without
     * repeated findViewById calls.
     */
    class PetAllTypeHolder extends RecyclerView.ViewHolder{
        public View all_item_view;
        public View ll_pet_variety;
        public TextView tv_role;
        public SimpleDraweeView sdv_header;
        public TextView tv_pet_name;
        public TextView tv_imei;
        public TextView tv_now_select;
        public TextView tv_toselect;
        public PetAllTypeHolder(View itemView) {
            super(itemView);
            all_item_view = itemView;
            ll_pet_variety = itemView.findViewById(R.id.ll_pet_variety);
            tv_role = itemView.findViewById(R.id.tv_role);
            sdv_header = itemView.findViewById(R.id.sdv_header);
            tv_pet_name = itemView.findViewById(R.id.tv_pet_name);
            tv_imei = itemView.findViewById(R.id.tv_imei);
            tv_now_select = itemView.findViewById(R.id.tv_now_select);
            tv_toselect = itemView.findViewById(R.id.tv_toselect);
        }
    }


}
