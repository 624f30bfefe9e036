/*
 * Binds a list of SearchResultBean items to a RecyclerView and shows each item's city name in an
 * item_select_city row. The holder passes row clicks to the listener the adapter held when that
 * holder was created. getPositionForSection maps an index character to the first row whose group
 * starts with it, so a side index can scroll the list.
 */
package com.telvazo.taketrip.cityselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.mViewHolder> {

    private final Context mContext;
    /**
     * The list is kept by reference, not copied, so an owner that clears and refills it must then
     * notify the adapter.
     */
    private final List<SearchResultBean> mCityList;
    private OnItemClickListener mClickListener;

    public CityAdapter(Context context, List<SearchResultBean> cityList) {
        mContext = context;
        mCityList = cityList;
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_city, parent, false);
        // The listener is captured here, so setOnItemClickListener must run before holders are
        // created. Holders made earlier keep the old value, which may be null.
        return new mViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder holder, int position) {
        holder.bindData(mCityList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    /**
     * A linear scan that returns the first index whose group's first character equals section, or
     * -1 when none does. For example, section 'B' over groups A, A, B returns 2. charAt(0) needs
     * every group to be non-empty.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            char sectionNode = mCityList.get(i).getGroup().charAt(0);
            if (sectionNode == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class mViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnItemClickListener mListener;
        TextView mTextViewCityName;

        mViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            mListener = clickListener;
            itemView.setOnClickListener(this);
            mTextViewCityName = itemView.findViewById(R.id.item_city_text);
        }

        void bindData(SearchResultBean searchResultBean) {
            mTextViewCityName.setText(searchResultBean.getCityName());
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the layout position, which the activity uses directly as an index into
                // the list.
                mListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}
