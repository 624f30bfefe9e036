/*
 * Shows trip cash records in one RecyclerView, grouped under date headers. update sorts the
 * records by timestamp, newest first, and inserts a Long header before each run of equal
 * timestamps. It then diffs this flat list against the current one with CashBookDiff and
 * dispatches the changes. getItemViewType maps Long entries to headers (0) and everything else to
 * records (1); CashBookItemSwipe relies on the same values. Record clicks go to a single listener,
 * which receives the bean and its current position.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.beans.TripBookBean;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class CashbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Records use the literal 1 here and in CashBookItemSwipe, so the two type values must stay
     * different.
     */
    private final int TYPE_HEADER = 0;

    /**
     * Holds Long headers and TripBookBean records in display order, and is replaced as a whole
     * only inside update.
     */
    private final List<Object> mData;

    private OnItemClickListener onItemClickListener;

    public CashbookAdapter() {
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashbook_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashbook_item, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mData.get(position);
        // If the holder and the item are of different kinds, nothing is bound; the instanceof
        // checks guard the casts below.
        if (holder instanceof HeaderViewHolder && item instanceof Long) {
            ((HeaderViewHolder) holder).bind((Long) item); // 绑定表头数据
        } else if (holder instanceof ItemViewHolder && item instanceof TripBookBean) {
            ((ItemViewHolder) holder).bind((TripBookBean) item, position); // 绑定详细数据
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a Long, not just a TripBookBean, is reported as a record row.
        if (mData.get(position) instanceof Long) {
            return TYPE_HEADER;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView header;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
        }

        /**
         * date is the records' shared timestamp, which also served as their group key, and it is
         * formatted by DateUtils.shortStampToString.
         */
        void bind(Long date) {
            header.setText(DateUtils.shortStampToString(date));
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name, date, price, type;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            price = itemView.findViewById(R.id.price);
            type = itemView.findViewById(R.id.type);
        }

        void bind(TripBookBean book, int p) {
            name.setText(book.getBook_note());
            date.setText(book.getBook_date());
            type.setText(book.getBook_type());
            // The price is shown through String.valueOf, with no currency symbol or rounding
            // added.
            price.setText(String.valueOf(book.getBook_price()));
            // The listener is read when the click happens, so setting it after binding still
            // works. The position is also read when the click happens.
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.OnItemClick(book, pos);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(TripBookBean bookBean, int p);
    }

    public Object getData(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void update(List<TripBookBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Sorting newest first keeps records with equal timestamps next to each other, which the
        // header loop below depends on; a null timestamp makes the comparator throw.
        list = list.stream()
                .sorted(Comparator.comparing(TripBookBean::getTime_stamp).reversed())
                .collect(Collectors.toList());
        List<Object> dataList = new ArrayList<>();
        Long timestamp = null;
        // A header is added whenever a record's timestamp differs from the previous record's; for
        // example, timestamps 5, 5, 3 become [5, rec, rec, 3, rec].
        for (TripBookBean book : list) {
            Long nowTime = book.getTime_stamp();
            // timestamp starts as null, so the first record always gets a header; equals compares
            // the Long values, which == would not do.
            if (!nowTime.equals(timestamp)) {
                dataList.add(nowTime);
                timestamp = nowTime;
            }
            dataList.add(book);
        }
        // The diff has to run before mData changes, because CashBookDiff reads mData by reference;
        // clearing it first would mean comparing against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CashBookDiff(mData, dataList));
        mData.clear();
        mData.addAll(dataList);
        // Dispatching after the data swap keeps RecyclerView's notifications in line with the new
        // getItemCount.
        diffResult.dispatchUpdatesTo(CashbookAdapter.this);
    }
}
