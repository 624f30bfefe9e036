/*
 * Shows the detail cards of a trip day from a shared list of TripContentBeans, where each bean's
 * getViewType() picks one of six layouts. 1001 is traffic, 1002 scenic, 1003 food, 1004 hotel,
 * 1005 location and 1006 note. onCreateViewHolder inflates the matching view binding, and
 * onBindViewHolder casts both the holder and the bean to the matching subtype, so a bean's view
 * type and its class must agree. Callers change mData themselves and then call update, add,
 * change, move or del, each of which only forwards to the matching notify method. A click reports
 * a type string and the layout position to an optional listener.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.beans.TripItemCardFood;
import com.telvazo.taketrip.beans.TripItemCardHotel;
import com.telvazo.taketrip.beans.TripItemCardLocation;
import com.telvazo.taketrip.beans.TripItemCardNote;
import com.telvazo.taketrip.beans.TripItemCardScenic;
import com.telvazo.taketrip.beans.TripItemCardTraffic;
import com.telvazo.taketrip.databinding.ItemTripItemFoodBinding;
import com.telvazo.taketrip.databinding.ItemTripItemHotelBinding;
import com.telvazo.taketrip.databinding.ItemTripItemLocationBinding;
import com.telvazo.taketrip.databinding.ItemTripItemNoteBinding;
import com.telvazo.taketrip.databinding.ItemTripItemScenicBinding;
import com.telvazo.taketrip.databinding.ItemTripItemTrafficBinding;
import com.telvazo.taketrip.recycler.bean.TripContentBeans;

import java.util.ArrayList;

///////////////////////////////////////////////////////////////////////////
// 数据条目详细信息的RecyclerViewAdapter
///////////////////////////////////////////////////////////////////////////
public class TripDetailsRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so each notify helper assumes the caller has already made the same change
     * to this list.
     */
    private final ArrayList<TripContentBeans> mData;
    /**
     * Created from the first parent's context and then reused for every later holder.
     */
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public TripDetailsRightAdapter(ArrayList<TripContentBeans> data) {
        this.mData = data;
    }

    /* 刷新列表 */
    public void update() {
        notifyDataSetChanged();
    }

    /* 指定增加接口 */
    public void add(int position) {
        // Only notifies; the caller must have inserted the element into mData at this position
        // first.
        notifyItemInserted(position);
    }

    /* 指定改变接口 */
    public void change(int position) {
        // Rebinds one row after the caller has changed the bean at that index.
        notifyItemChanged(position);
    }

    /* 指定移动接口 */
    public void move(int sourcePosition, int targetPosition) {
        // The caller moves the element in mData first; this only animates the row from
        // sourcePosition to targetPosition.
        notifyItemMoved(sourcePosition, targetPosition);
    }

    /* 指定删除接口 */
    public void del(int position) {
        // Call after removing the element from mData; the rows below it shift up by one.
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty, the size check falls back to the default view type 0.
        if (mData.size() > 0) {
            return mData.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        /* viewBinding方式加载布局文件 */
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Each case pairs a view type number with its binding class; binding later dispatches on
        // the holder class, not on the number.
        switch (viewType) {
            case 1001:
                holder = new trafficHolder(ItemTripItemTrafficBinding.inflate(inflater, parent, false));
                break;
            case 1002:
                holder = new scenicHolder(ItemTripItemScenicBinding.inflate(inflater, parent, false));
                break;
            case 1003:
                holder = new foodHolder(ItemTripItemFoodBinding.inflate(inflater, parent, false));
                break;
            case 1004:
                holder = new hotelHolder(ItemTripItemHotelBinding.inflate(inflater, parent, false));
                break;
            case 1005:
                holder = new locationHolder(ItemTripItemLocationBinding.inflate(inflater, parent, false));
                break;
            case 1006:
                holder = new noteHolder(ItemTripItemNoteBinding.inflate(inflater, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast of mData.get(position) requires the bean at this position to be the subtype
        // whose view type created this holder, otherwise it throws ClassCastException.
        if (holder instanceof trafficHolder) {
            ((trafficHolder) holder).bind((TripItemCardTraffic) mData.get(position));
            /* Adapter事件监听 */
            holder.itemView.setOnClickListener(v -> {
                // The listener is read at click time, and the position is the layout position at
                // that moment, so it matches the row as currently drawn even if adapter updates
                // are still pending.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("traffic", holder.getLayoutPosition());
                }
            });
        } else if (holder instanceof scenicHolder) {
            ((scenicHolder) holder).bind((TripItemCardScenic) mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("scenic", holder.getLayoutPosition());
                }
            });
        } else if (holder instanceof foodHolder) {
            ((foodHolder) holder).bind((TripItemCardFood) mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("food", holder.getLayoutPosition());
                }
            });
        } else if (holder instanceof hotelHolder) {
            ((hotelHolder) holder).bind((TripItemCardHotel) mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("hotel", holder.getLayoutPosition());
                }
            });
        } else if (holder instanceof locationHolder) {
            ((locationHolder) holder).bind((TripItemCardLocation) mData.get(position));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("location", holder.getLayoutPosition());
                }
            });
        } else if (holder instanceof noteHolder) {
            // For notes the click listener is set before the bind call; both are separate view
            // updates, so the order does not change the result.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick("note", holder.getLayoutPosition());
                }
            });
            ((noteHolder) holder).bind((TripItemCardNote) mData.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /* ↓ ClickListener ↓ */
    public interface OnItemClickListener {
        /**
         * type is one of the literal strings traffic, scenic, food, hotel, location or note,
         * matching the class of the clicked holder.
         */
        void OnItemClick(String type, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /* ↑ ClickListener ↑ */


    ///////////////////////////////////////////////////////////////////////////
    // 交通ViewHolder
    ///////////////////////////////////////////////////////////////////////////
    static class trafficHolder extends RecyclerView.ViewHolder{

        ItemTripItemTrafficBinding binding;

        public trafficHolder(ItemTripItemTrafficBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TripItemCardTraffic traffic){
            binding.tvName.setText(traffic.getNumber());
            binding.tvType.setText(traffic.getType());
            // An empty start or end is replaced with a placeholder label so the route is never
            // blank. isEmpty is called directly, so these getters must not return null.
            if (traffic.getStart().isEmpty()){
                binding.tvStart.setText("起点");
            }else {
                binding.tvStart.setText(traffic.getStart());
            }
            if (traffic.getEnd().isEmpty()){
                binding.tvEnd.setText("目的地");
            }else {
                binding.tvEnd.setText(traffic.getEnd());
            }
            binding.tvTime.setText(traffic.getTime());
            // String.valueOf turns the price into text, so the number itself is shown rather than
            // being passed to a setText overload that expects something else.
            binding.tvPrice.setText(String.valueOf(traffic.getPrice()));

        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 景点ViewHolder
    ///////////////////////////////////////////////////////////////////////////
    private static class scenicHolder extends RecyclerView.ViewHolder {

        ItemTripItemScenicBinding binding;

        public scenicHolder(ItemTripItemScenicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TripItemCardScenic scenic) {
            binding.tvName.setText(scenic.getName());
            binding.tvLevel.setText(scenic.getLevel());
            // Empty optional fields show a dash instead of an empty line; level and name are shown
            // as they are.
            binding.tvPlayTime.setText(scenic.getPlay_time().isEmpty()?"-":scenic.getPlay_time());
            binding.tvSpecialty.setText(scenic.getSpecialty().isEmpty()?"-":scenic.getSpecialty());
            binding.tvPrice.setText(String.valueOf(scenic.getPrice()));
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 餐饮ViewHolder
    ///////////////////////////////////////////////////////////////////////////
    private static class foodHolder extends RecyclerView.ViewHolder {

        ItemTripItemFoodBinding binding;

        public foodHolder(ItemTripItemFoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TripItemCardFood food) {
            binding.tvName.setText(food.getName());
            binding.tvMeals.setText(food.getMeals());
            // The star rating is stored as text. A non-empty value is parsed, e.g. "4.5" gives a
            // rating of 4.5, and an empty value resets the rating to 0 so a recycled view does not
            // keep an old one. A non-numeric value makes parseFloat throw NumberFormatException.
            if (!food.getStar().isEmpty()){
                binding.star.setRating(Float.parseFloat(food.getStar()));
            }else {
                binding.star.setRating(0);
            }

            binding.tvSpecialty.setText(food.getSpecialty().isEmpty()?"-":food.getSpecialty());
            binding.tvPrice.setText(String.valueOf(food.getPrice()));
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 住宿ViewHolder
    ///////////////////////////////////////////////////////////////////////////
    private static class hotelHolder extends RecyclerView.ViewHolder {

        ItemTripItemHotelBinding binding;

        public hotelHolder(ItemTripItemHotelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TripItemCardHotel hotel) {
            binding.tvName.setText(hotel.getName());
            // Service and day count fall back to a dash when empty; the price goes through
            // String.valueOf like the other cards.
            binding.tvServer.setText(hotel.getServer().isEmpty()?"-":hotel.getServer());
            binding.tvDays.setText(hotel.getDays().isEmpty()?"-":hotel.getDays());
            binding.tvPrice.setText(String.valueOf(hotel.getPrice()));
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 地点ViewHolder
    ///////////////////////////////////////////////////////////////////////////
    private static class locationHolder extends RecyclerView.ViewHolder {

        private final ItemTripItemLocationBinding binding;

        public locationHolder(ItemTripItemLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TripItemCardLocation location) {
            binding.name.setText(location.getName());
            // Location and note fall back to a dash when empty, while the name is always shown as
            // it is.
            binding.location.setText(location.getLocation().isEmpty()?"-":location.getLocation());
            binding.note.setText(location.getNote().isEmpty()?"-":location.getNote());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 笔记ViewHolder
    ///////////////////////////////////////////////////////////////////////////
    private static class noteHolder extends RecyclerView.ViewHolder {

        private final ItemTripItemNoteBinding binding;

        public noteHolder(ItemTripItemNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(TripItemCardNote note) {
            binding.name.setText(note.getName());
            // Only the note body gets the dash fallback; an empty name leaves the title blank.
            binding.note.setText(note.getNote().isEmpty()?"-":note.getNote());
        }
    }

}
