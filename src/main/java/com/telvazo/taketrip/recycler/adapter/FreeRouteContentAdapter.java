/*
 * Shows one day's plan as a list that mixes four card kinds: traffic, scenic spot, food and hotel.
 * getItemViewType reads each bean's own view type code, and onCreateViewHolder maps codes 1001 to
 * 1004 to a layout and a matching holder. onBindViewHolder then picks the bean subclass from the
 * holder's class and fills its views, putting placeholder text in empty fields or hiding optional
 * rows. Each holder sends taps to the one shared OnItemClickListener with a kind tag and the row
 * position. The list given to the constructor is kept by reference, and setData refills that same
 * list in place.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentFoodBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentHotelBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentScenicBeans;
import com.telvazo.taketrip.recycler.bean.FreeRouteContentTrafficBeans;

import java.util.ArrayList;

public class FreeRouteContentAdapter extends RecyclerView.Adapter {

    /**
     * Created from the first parent's context the first time onCreateViewHolder runs, then reused
     * for every later inflation.
     */
    private LayoutInflater inflater;
    /**
     * The caller's own list object. Each element's concrete bean subclass must match its view type
     * code, because onBindViewHolder casts according to the holder kind.
     */
    private final ArrayList<FreeRouteContentBeans> mData;
    /**
     * Holders read this field when a tap happens, not when they are built. A listener set after
     * rows exist still gets taps, and while it is null taps are ignored.
     */
    private FreeRouteContentAdapter.OnItemClickListener onItemClickListener;

    public FreeRouteContentAdapter(ArrayList<FreeRouteContentBeans> mData) {
        this.mData = mData;
    }

    /**
     * Returns the bean's own code, which must be one of 1001 to 1004 for onCreateViewHolder to
     * build a holder. With an empty list it falls back to the RecyclerView default of 0, but
     * getItemCount is 0 then, so no rows are requested.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.size() > 0) {
            return mData.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Lazy set-up means the inflater comes from the first parent's context and is reused for
        // later parents.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Each code picks the item layout and the holder that looks up that layout's views: 1001
        // traffic, 1002 scenic, 1003 food and 1004 hotel.
        switch (viewType) {
            case 1001:
                view = inflater.inflate(R.layout.item_free_route_content_traffic, parent, false);
                return new FreeRouteContentAdapter.trafficHolder(view);
            case 1002:
                view = inflater.inflate(R.layout.item_free_route_content_scenic, parent, false);
                return new FreeRouteContentAdapter.scenicHolder(view);
            case 1003:
                view = inflater.inflate(R.layout.item_free_route_content_food, parent, false);
                return new FreeRouteContentAdapter.foodHolder(view);
            case 1004:
                view = inflater.inflate(R.layout.item_free_route_content_hotel, parent, false);
                return new FreeRouteContentAdapter.hotelHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class was fixed by the view type of the bean at this position, so it
        // decides the cast. A bean whose subclass does not match its code would throw
        // ClassCastException at the cast.
        if (holder instanceof FreeRouteContentAdapter.trafficHolder) {
            FreeRouteContentTrafficBeans mBeans = (FreeRouteContentTrafficBeans) mData.get(position);
            FreeRouteContentAdapter.trafficHolder mTrafficHolder = (FreeRouteContentAdapter.trafficHolder) holder;
            // An empty name shows the prompt "点击编辑" (click to edit) instead of blank text. Each of
            // the four card kinds applies this same name rule.
            if (mBeans.getName().isEmpty()) {
                mTrafficHolder.tv_name.setText("点击编辑");
            } else {
                mTrafficHolder.tv_name.setText(mBeans.getName());
            }
            // Type and time are set with no empty check, so an empty value shows as blank text.
            mTrafficHolder.tv_type.setText(mBeans.getType());
            // Empty start and end points show the fallback labels "起点" (start) and "目的地"
            // (destination), so the route line never shows blank ends.
            if (mBeans.getStart().isEmpty()) {
                mTrafficHolder.tv_start.setText("起点");
            } else {
                mTrafficHolder.tv_start.setText(mBeans.getStart());
            }
            if (mBeans.getEnd().isEmpty()) {
                mTrafficHolder.tv_end.setText("目的地");
            } else {
                mTrafficHolder.tv_end.setText(mBeans.getEnd());
            }
            mTrafficHolder.tv_time.setText(mBeans.getTime());
            // An empty price shows "0". Every card kind uses this same fallback, so the price view
            // always holds a number-like string.
            if (mBeans.getPrice().isEmpty()) {
                mTrafficHolder.tv_price.setText("0");
            } else {
                mTrafficHolder.tv_price.setText(mBeans.getPrice());
            }
        } else if (holder instanceof FreeRouteContentAdapter.scenicHolder) {
            FreeRouteContentScenicBeans mBeans = (FreeRouteContentScenicBeans) mData.get(position);
            FreeRouteContentAdapter.scenicHolder mScenicHolder = (FreeRouteContentAdapter.scenicHolder) holder;
            if (mBeans.getName().isEmpty()) {
                mScenicHolder.tv_name.setText("点击编辑");
            } else {
                mScenicHolder.tv_name.setText(mBeans.getName());
            }
            // Level is set with no empty check, so an empty level shows as blank text.
            mScenicHolder.tv_level.setText(mBeans.getLevel());
            // An empty optional field makes its whole row INVISIBLE, which keeps the row's space
            // so the card's height does not change. Holders are recycled, so a row hidden for one
            // bean must be made visible again when a later bean has the field; the else branch
            // does that.
            if (mBeans.getOpen_time().isEmpty()) {
                mScenicHolder.ll_open_time.setVisibility(View.INVISIBLE);
            } else {
                // Checked first so setVisibility runs only when the row is actually hidden from an
                // earlier binding.
                if (mScenicHolder.ll_open_time.getVisibility() != View.VISIBLE) {
                    mScenicHolder.ll_open_time.setVisibility(View.VISIBLE);
                }
                mScenicHolder.tv_open_time.setText(mBeans.getOpen_time());
            }
            if (mBeans.getPlay_time().isEmpty()) {
                mScenicHolder.ll_play_time.setVisibility(View.INVISIBLE);
            } else {
                if (mScenicHolder.ll_play_time.getVisibility() != View.VISIBLE) {
                    mScenicHolder.ll_play_time.setVisibility(View.VISIBLE);
                }
                mScenicHolder.tv_play_time.setText(mBeans.getPlay_time());
            }
            if (mBeans.getSpecialty().isEmpty()) {
                mScenicHolder.ll_specialty.setVisibility(View.INVISIBLE);
            } else {
                if (mScenicHolder.ll_specialty.getVisibility() != View.VISIBLE) {
                    mScenicHolder.ll_specialty.setVisibility(View.VISIBLE);
                }
                mScenicHolder.tv_specialty.setText(mBeans.getSpecialty());
            }
            if (mBeans.getPrice().isEmpty()) {
                mScenicHolder.tv_price.setText("0");
            } else {
                mScenicHolder.tv_price.setText(mBeans.getPrice());
            }
        } else if (holder instanceof FreeRouteContentAdapter.foodHolder) {
            FreeRouteContentFoodBeans mBeans = (FreeRouteContentFoodBeans) mData.get(position);
            FreeRouteContentAdapter.foodHolder mFoodHolder = (FreeRouteContentAdapter.foodHolder) holder;
            if (mBeans.getName().isEmpty()) {
                mFoodHolder.tv_name.setText("点击编辑");
            } else {
                mFoodHolder.tv_name.setText(mBeans.getName());
            }
            // Meals text is set with no empty check, unlike the optional rows below it.
            mFoodHolder.tv_meals.setText(mBeans.getMeals());
            if (mBeans.getOpen_time().isEmpty()) {
                mFoodHolder.ll_open_time.setVisibility(View.INVISIBLE);
            } else {
                if (mFoodHolder.ll_open_time.getVisibility() != View.VISIBLE) {
                    mFoodHolder.ll_open_time.setVisibility(View.VISIBLE);
                }
                mFoodHolder.tv_open_time.setText(mBeans.getOpen_time());
            }
            // The recommendation row follows the same rule as the opening-time row: INVISIBLE when
            // empty, made visible again and filled otherwise.
            if (mBeans.getFood_recommend().isEmpty()) {
                mFoodHolder.ll_recommend.setVisibility(View.INVISIBLE);
            } else {
                if (mFoodHolder.ll_recommend.getVisibility() != View.VISIBLE) {
                    mFoodHolder.ll_recommend.setVisibility(View.VISIBLE);
                }
                mFoodHolder.tv_recommend.setText(mBeans.getFood_recommend());
            }
            if (mBeans.getPrice().isEmpty()) {
                mFoodHolder.tv_price.setText("0");
            } else {
                mFoodHolder.tv_price.setText(mBeans.getPrice());
            }
        } else if (holder instanceof FreeRouteContentAdapter.hotelHolder) {
            FreeRouteContentHotelBeans mBeans = (FreeRouteContentHotelBeans) mData.get(position);
            FreeRouteContentAdapter.hotelHolder mHotelHolder = (FreeRouteContentAdapter.hotelHolder) holder;
            if (mBeans.getName().isEmpty()) {
                mHotelHolder.tv_name.setText("点击编辑");
            } else {
                mHotelHolder.tv_name.setText(mBeans.getName());
            }
            // On hotel cards the room-type text goes into tv_type, and its row ll_type is hidden
            // when empty, like the other optional rows.
            if (mBeans.getRoom_types().isEmpty()) {
                mHotelHolder.ll_type.setVisibility(View.INVISIBLE);
            } else {
                if (mHotelHolder.ll_type.getVisibility() != View.VISIBLE) {
                    mHotelHolder.ll_type.setVisibility(View.VISIBLE);
                }
                mHotelHolder.tv_type.setText(mBeans.getRoom_types());
            }
            if (mBeans.getStay_time().isEmpty()) {
                mHotelHolder.ll_stay_time.setVisibility(View.INVISIBLE);
            } else {
                if (mHotelHolder.ll_stay_time.getVisibility() != View.VISIBLE) {
                    mHotelHolder.ll_stay_time.setVisibility(View.VISIBLE);
                }
                mHotelHolder.tv_stay_time.setText(mBeans.getStay_time());
            }
            if (mBeans.getPrice().isEmpty()) {
                mHotelHolder.tv_price.setText("0");
            } else {
                mHotelHolder.tv_price.setText(mBeans.getPrice());
            }
        }
    }

    /**
     * Replaces the contents of the held list in place, so the caller's original list changes too.
     * Nothing here notifies the RecyclerView, so the new rows appear on screen only after a notify
     * method is called.
     */
    public void setData(ArrayList<FreeRouteContentBeans> data) {
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the traffic card's views, found once when the view is inflated so that binding does
     * not search the view tree again.
     */
    private class trafficHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_name;
        TextView tv_start;
        TextView tv_time;
        TextView tv_end;
        TextView tv_price;

        public trafficHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_end = itemView.findViewById(R.id.tv_end);
            tv_price = itemView.findViewById(R.id.tv_price);
            // The tap handler reads the adapter's listener field when the tap happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The position is read when the tap happens, so it is where the row is
                        // now. For example, a tap on the third row sends ("traffic", 2). The kind
                        // tag lets one listener tell the card kinds apart.
                        onItemClickListener.OnItemClick("traffic", trafficHolder.this.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Besides the text views, it holds the three LinearLayout rows that wrap the optional fields,
     * so a whole row can be hidden at once.
     */
    private class scenicHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_level;
        TextView tv_specialty;
        TextView tv_open_time;
        TextView tv_play_time;
        TextView tv_price;
        LinearLayout ll_open_time;
        LinearLayout ll_specialty;
        LinearLayout ll_play_time;

        public scenicHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_level = itemView.findViewById(R.id.tv_level);
            tv_specialty = itemView.findViewById(R.id.tv_specialty);
            tv_open_time = itemView.findViewById(R.id.tv_open_time);
            tv_play_time = itemView.findViewById(R.id.tv_play_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_open_time = itemView.findViewById(R.id.ll_open_time);
            ll_specialty = itemView.findViewById(R.id.ll_specialty);
            ll_play_time = itemView.findViewById(R.id.ll_play_time);
            // Reports taps the same way as the traffic card, but with the tag "scenic".
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("scenic", getLayoutPosition());
                }
            });
        }
    }

    /**
     * Food card views. ll_open_time and ll_recommend wrap the optional fields so their rows can be
     * hidden.
     */
    private class foodHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_meals;
        TextView tv_open_time;
        TextView tv_recommend;
        TextView tv_price;
        LinearLayout ll_open_time;
        LinearLayout ll_recommend;

        public foodHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_meals = itemView.findViewById(R.id.tv_meals);
            tv_open_time = itemView.findViewById(R.id.tv_open_time);
            tv_recommend = itemView.findViewById(R.id.tv_recommend);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_open_time = itemView.findViewById(R.id.ll_open_time);
            ll_recommend = itemView.findViewById(R.id.ll_recommend);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Tagged "food". The position comes from the holder's current layout
                        // position.
                        onItemClickListener.OnItemClick("food", foodHolder.this.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Hotel card views. ll_type and ll_stay_time wrap the optional room-type and stay-time fields.
     */
    private class hotelHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_type;
        TextView tv_stay_time;
        TextView tv_price;
        LinearLayout ll_type;
        LinearLayout ll_stay_time;

        public hotelHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_stay_time = itemView.findViewById(R.id.tv_stay_time);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_type = itemView.findViewById(R.id.ll_type);
            ll_stay_time = itemView.findViewById(R.id.ll_stay_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Tagged "hotel". The position comes from the holder's current layout
                        // position.
                        onItemClickListener.OnItemClick("hotel", hotelHolder.this.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * type is one of "traffic", "scenic", "food" or "hotel", and position is the tapped row's
     * layout position.
     */
    public interface OnItemClickListener {
        void OnItemClick(String type, int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns tap reporting off for every holder,
     * including ones already built.
     */
    public void setOnItemClickListener(FreeRouteContentAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
