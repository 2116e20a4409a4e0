/*
 * Feeds a capped list of businesses to an AdapterView and builds one shop_map_item view per
 * position. setData replaces the contents of the adapter's own list and signals a redraw. getCount
 * then exposes at most maxSize entries, so getView only binds the first ones. Each bound view
 * shows the logo when one is given, the name, and a distance parsed from a numeric string.
 */
package com.calririx.pbq.step.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.customview.CircularImageView;
import com.calririx.pbq.step.data.bean.gson.response.ShopRedResponse;
import com.calririx.pbq.step.presenter.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid-style adapter for BusinessBean entries. At most maxSize items are shown however long the
 * list is.
 */
public class ShopMapAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter owns this list and never replaces it; setData only clears and refills it, and
     * getData hands out this same instance.
     */
    List<ShopRedResponse.DataBean.BusinessBean> data = new ArrayList<>();
    private int maxSize = 6;

    /**
     * The argument replaces the default of 6; passing zero makes getCount report no rows.
     */
    public ShopMapAdapter(Context context,int maxSize) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.maxSize = maxSize;
    }

    /**
     * Copies the entries instead of keeping the caller's list; a null argument makes addAll throw
     * after the old entries are already cleared.
     */
    public void setData(List<ShopRedResponse.DataBean.BusinessBean> bean){
        data.clear();
        data.addAll(bean);
        notifyDataSetChanged();
    }
    public List<ShopRedResponse.DataBean.BusinessBean> getData(){
        return data;
    }
    @Override
    public int getCount() {
        // Caps the count at maxSize, e.g. with 6 ten entries report 6 and four entries report 4.
        return data==null?0:data.size()<=maxSize?data.size():maxSize;
    }

    @Override
    public Object getItem(int position) {
        return data!=null?data.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view and holder are built on every call, so nothing from an earlier position
        // carries over.
        View view = inflater.inflate(R.layout.shop_map_item,parent,false);
        ShopViewHolder holder = new ShopViewHolder(view);
        // This check fails only for null entries, and those are returned with the inflated
        // defaults.
        if(data.get(position) instanceof ShopRedResponse.DataBean.BusinessBean){
            // When the logo is empty, no image request is made.
            if (!TextUtils.isEmpty(data.get(position).getLogo())){
                Presenter.getInstance(context).getPlaceErrorImage(holder.shopLogo,data.get(position).getLogo(),R.drawable.null_bitmap,R.drawable.null_bitmap);
            }
            holder.shopName.setText(data.get(position).getName());
            try {
                // The distance arrives as a string; a non-numeric value throws
                // NumberFormatException, which is caught below and leaves the icon and text as
                // inflated.
                int distance = Integer.parseInt(data.get(position).getDistance());
                // Zero hides the icon but sets no text, so the distance view keeps its inflated
                // text.
                if (distance == 0){
                    holder.locationIco.setVisibility(View.GONE);
                }else if (distance > 0 && distance < 1000){
                    holder.locationIco.setVisibility(View.VISIBLE);
                    // The original string is echoed back, e.g. "250" becomes "250m", while larger
                    // values are shown in kilometres, e.g. 2345 gives "2.3 km".
                    holder.distanceTv.setText(data.get(position).getDistance()+"m");
                }else {
                    holder.locationIco.setVisibility(View.VISIBLE);
                    float distanceShow = distance/1000.0f;
                    String disStr = String.format("%.1f km", distanceShow);
                    holder.distanceTv.setText(disStr);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return view;
    }
    /**
     * Not static, so each holder keeps a reference to the enclosing adapter.
     */
    public  class ShopViewHolder{
        CircularImageView shopLogo;
        TextView shopName;
        ImageView locationIco;
        TextView distanceTv;

        public ShopViewHolder(View view) {

            shopLogo = view.findViewById(R.id.shop_logo);
            shopName = view.findViewById(R.id.shop_name);
            locationIco = view.findViewById(R.id.location_ico);
            distanceTv = view.findViewById(R.id.distance);
        }
    }
}
