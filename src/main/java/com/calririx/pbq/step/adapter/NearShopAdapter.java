/*
 * Shows nearby businesses in a RecyclerView, one near_shop_item row per entry. The list is
 * untyped: onBindViewHolder fills a row only when its entry is a NearBusinessResponse.DataBean,
 * writing the logo, name, address and distance into the views that NearShopViewHolder looks up
 * once per row. The constructor stores the caller's list itself rather than a copy, so later edits
 * the caller makes to that list change what getItemCount and onBindViewHolder see.
 */
package com.calririx.pbq.step.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.customview.CircularImageView;
import com.calririx.pbq.step.data.bean.gson.response.NearBusinessResponse;
import com.calririx.pbq.step.presenter.Presenter;

import java.util.List;

public class NearShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries of any other type are still counted by getItemCount but are left unbound in
     * onBindViewHolder.
     */
    private List<?> data;
    private Context context;

    public NearShopAdapter(Context context,List<?> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearShopViewHolder(LayoutInflater.from(context).
                inflate(R.layout.near_shop_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(data.get(position) instanceof NearBusinessResponse.DataBean){
            // The same null_bitmap drawable is passed for both image arguments of the Presenter
            // call.
            Presenter.getInstance(context).getPlaceErrorImage(((NearShopViewHolder)holder).shopLogo,((NearBusinessResponse.DataBean)data.get(position)).getLogo(),R.drawable.null_bitmap,R.drawable.null_bitmap);
            ((NearShopViewHolder)holder).shopName.setText(((NearBusinessResponse.DataBean)data.get(position)).getName());
            String address = ((NearBusinessResponse.DataBean)data.get(position)).getAddra();
            // An empty address clears the view's previous text.
            if(!TextUtils.isEmpty(address)){
                ((NearShopViewHolder)holder).address.setText(address);
            }else {
                ((NearShopViewHolder)holder).address.setText("");
            }
            // Any exception from reading or formatting the distance is printed, and the icon and
            // distance text keep whatever they held before.
            try {
                long distance = ((NearBusinessResponse.DataBean)data.get(position)).getDistance();
                // Distance is in metres. Zero hides the location icon and clears the text, under
                // 1000 is shown in metres, and anything else in kilometres to one decimal place,
                // e.g. 1500 gives "1.5 km".
                if (distance == 0){
                    ((NearShopViewHolder)holder).locationIco.setVisibility(View.GONE);
                    ((NearShopViewHolder)holder).distance.setText("");
                }else if (distance > 0 && distance < 1000){
                    ((NearShopViewHolder)holder).locationIco.setVisibility(View.VISIBLE);
                    ((NearShopViewHolder)holder).distance.setText(((NearBusinessResponse.DataBean)data.get(position)).getDistance()+"m");
                }else {
                    ((NearShopViewHolder)holder).locationIco.setVisibility(View.VISIBLE);
                    // Negative distances also land in this branch, e.g. -500 gives "-0.5 km".
                    float distanceShow = distance/1000.0f;
                    // String.format uses the default locale, so in some locales the decimal
                    // separator is a comma, e.g. "1,5 km".
                    String disStr = String.format("%.1f km", distanceShow);
                    ((NearShopViewHolder)holder).distance.setText(disStr);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to bind from it.
        return data!=null?data.size():0;
    }
    /**
     * Finds the five row views once per inflated row, so binding does not search the layout again.
     */
    public static class NearShopViewHolder extends RecyclerView.ViewHolder{
        CircularImageView shopLogo;
        TextView shopName;
        TextView address;
        ImageView locationIco;
        TextView distance;

        public NearShopViewHolder(View view) {
            super(view);

            shopLogo = view.findViewById(R.id.shop_logo);
            shopName = view.findViewById(R.id.shop_name);
            address = view.findViewById(R.id.address);
            locationIco = view.findViewById(R.id.location_ico);
            distance = view.findViewById(R.id.distance);
        }
    }
}
