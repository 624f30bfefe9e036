/*
 * Shows a mixed list of trip-detail entries of four kinds (traffic, scenic spot, food and hotel),
 * each with its own layout and holder class. Each bean reports one of the four type constants
 * through getViewType. onCreateViewHolder inflates the matching layout, and onBindViewHolder picks
 * a branch by the holder's class and casts the bean at that position to the matching subclass. A
 * bean's reported type must therefore agree with its real class, or the cast throws. The adapter
 * keeps the caller's list itself, and setData refills that list in place.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.OrderBeans;
import com.telvazo.taketrip.recycler.bean.TripDetailsContentBeans;
import com.telvazo.taketrip.recycler.bean.TripDetailsContentFoodBeans;
import com.telvazo.taketrip.recycler.bean.TripDetailsContentHotelBeans;
import com.telvazo.taketrip.recycler.bean.TripDetailsContentScenicBeans;
import com.telvazo.taketrip.recycler.bean.TripDetailsContentTrafficBeans;

import java.util.ArrayList;

public class TripDetailsContentAdapter extends RecyclerView.Adapter{
    /**
     * The beans' getViewType returns these values and onCreateViewHolder matches on them; only
     * these four get a layout.
     */
    public static final int TRAFFIC = 1001,SCENIC = 1002,FOOD = 1003,HOTEL = 1004;
    private final ArrayList<TripDetailsContentBeans> mData;
    /**
     * Created on first use from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Both listener types take an OrderBeans, the same shape as OrderAdapter's listeners.
     */
    public interface OnItemLongClickListener {
        void OnItemLongClick(OrderBeans beans);
    }

    public interface OnItemClickListener {
        void OnItemClick(int viewId, OrderBeans beans);
    }

    public TripDetailsContentAdapter(ArrayList<TripDetailsContentBeans> newBeans){
        mData = newBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type comes from its bean. With an empty list the base class's default type is
        // returned instead.
        if (mData.size() > 0) return mData.get(position).getViewType();
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 此方法用来inflate layout并返回ViewHolder
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the value from getItemViewType, so it matches a case only if the bean
        // reported one of the four constants.
        switch (viewType){
            case TRAFFIC:
                View trafficItem = inflater.inflate(R.layout.item_trip_details_content_traffic,parent,false);
                return new trafficHolder(trafficItem);
            case SCENIC:
                View scenicItem = inflater.inflate(R.layout.item_trip_details_content_scenic,parent,false);
                return new scenicHolder(scenicItem);
            case FOOD:
                View foodItem = inflater.inflate(R.layout.item_trip_details_content_food,parent,false);
                return new foodHolder(foodItem);
            case HOTEL:
                View hotelItem = inflater.inflate(R.layout.item_trip_details_content_hotel,parent,false);
                return new hotelHolder(hotelItem);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myHolder, int position) {
        // The four checks are separate ifs, but a holder matches only one of them because the
        // holder classes are unrelated.
        if (myHolder instanceof trafficHolder){ // 交通
            // The cast succeeds only when the bean at this position really is a traffic bean,
            // which holds as long as its getViewType returned TRAFFIC. The same rule applies to
            // the other three branches.
            TripDetailsContentTrafficBeans trafficBeans = (TripDetailsContentTrafficBeans)mData.get(position);
            trafficHolder trafficHolder = (TripDetailsContentAdapter.trafficHolder)myHolder;
            trafficHolder.tv_name.setText(trafficBeans.getTraffic_name());
            trafficHolder.tv_type.setText(trafficBeans.getTraffic_type());
            trafficHolder.tv_start.setText(trafficBeans.getTraffic_start());
            trafficHolder.tv_end.setText(trafficBeans.getTraffic_end());
            trafficHolder.tv_time.setText(trafficBeans.getTraffic_time());
            trafficHolder.tv_price.setText(trafficBeans.getTraffic_price());
        }
        if (myHolder instanceof scenicHolder){
            TripDetailsContentScenicBeans scenicBeans = (TripDetailsContentScenicBeans)mData.get(position);
            scenicHolder scenicHolder = (TripDetailsContentAdapter.scenicHolder)myHolder;
            scenicHolder.tv_name.setText(scenicBeans.getScenic_name());
            scenicHolder.tv_level.setText(scenicBeans.getScenic_level());
            scenicHolder.tv_open_time.setText(scenicBeans.getOpen_time());
            scenicHolder.tv_recommend.setText(scenicBeans.getRecommend());
            scenicHolder.tv_recommend_time.setText(scenicBeans.getPlay_time());
            scenicHolder.tv_price.setText(scenicBeans.getScenic_price());
        }
        if (myHolder instanceof foodHolder){
            TripDetailsContentFoodBeans foodBeans = (TripDetailsContentFoodBeans)mData.get(position);
            foodHolder foodHolder = (TripDetailsContentAdapter.foodHolder)myHolder;
            foodHolder.tv_name.setText(foodBeans.getFood_name());
            foodHolder.tv_meals.setText(foodBeans.getFood_meals());
            foodHolder.tv_open_time.setText(foodBeans.getOpen_time());
            foodHolder.tv_recommend.setText(foodBeans.getFood_recommend());
            foodHolder.tv_address.setText(foodBeans.getFood_address());
            foodHolder.tv_phone.setText(foodBeans.getFood_phone());
            foodHolder.tv_price.setText(foodBeans.getFood_price());
        }
        if (myHolder instanceof hotelHolder){
            TripDetailsContentHotelBeans hotelBeans = (TripDetailsContentHotelBeans)mData.get(position);
            hotelHolder hotelHolder = (TripDetailsContentAdapter.hotelHolder)myHolder;
            hotelHolder.tv_name.setText(hotelBeans.getHotel_name());
            hotelHolder.tv_level.setText(hotelBeans.getHotel_level());
            hotelHolder.tv_server.setText(hotelBeans.getHotel_server());
            hotelHolder.tv_address.setText(hotelBeans.getHotel_address());
            hotelHolder.tv_phone.setText(hotelBeans.getHotel_phone());
            hotelHolder.tv_price.setText(hotelBeans.getHotel_price());
        }
    }

    // 用于下拉数据刷新 如果加载新的数据 应该使用 mData.addAll(newBean)
    public void setData(ArrayList<TripDetailsContentBeans> newBeans) {
        // The list is cleared before copying, so passing the list already held would leave it
        // empty. The method does not notify, so the caller must refresh the RecyclerView
        // afterwards.
        mData.clear();
        mData.addAll(newBeans);
    }

    @Override
    public int getItemCount() { // 获取数据的数量
        // Returns the size of the shared list at the time of the call.
        return mData.size();
    }

    /**
     * The holder classes are static, so each holds only its views and no reference to the adapter.
     */
    private static class trafficHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_type, tv_start, tv_end, tv_time, tv_price;
        ImageView iv_icon;

        public trafficHolder(View itemView){
            super(itemView);
            // 查找组件
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_end = itemView.findViewById(R.id.tv_end);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Field names follow the scenic layout's ids; the bean's play time is shown in
     * tv_recommend_time.
     */
    private static class scenicHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_level, tv_open_time, tv_recommend, tv_recommend_time, tv_price;

        public scenicHolder(View itemView){
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_open_time = itemView.findViewById(R.id.tv_open_time);
            tv_recommend = itemView.findViewById(R.id.tv_recommend);
            tv_recommend_time = itemView.findViewById(R.id.tv_recommend_time);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * This is the only holder with seven text fields, because food entries carry a meals field as
     * well as an address and a phone number.
     */
    private static class foodHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_meals, tv_open_time, tv_recommend, tv_address, tv_phone , tv_price;

        public foodHolder(View itemView){
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_meals = itemView.findViewById(R.id.tv_meals);
            tv_open_time = itemView.findViewById(R.id.tv_open_time);
            tv_recommend = itemView.findViewById(R.id.tv_recommend);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
    /**
     * The level, service, address, phone and price fields are filled from the hotel bean in the
     * same order they are looked up here.
     */
    private static class hotelHolder extends RecyclerView.ViewHolder{
        TextView tv_name, tv_level, tv_server, tv_address, tv_phone , tv_price;

        public hotelHolder(View itemView){
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_server = itemView.findViewById(R.id.tv_server);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Stores the listener in a field, replacing any earlier one.
     */
    public void setOnItemClickListener(TripDetailsContentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(TripDetailsContentAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
