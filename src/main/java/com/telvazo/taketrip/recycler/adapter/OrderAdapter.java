/*
 * Shows a list of orders, each row inflated from the layout id given to the constructor and filled
 * from an OrderBeans. The bean's order state, trip state, refund state and booking type decide the
 * status text, the optional time row and which action buttons appear. The adapter holds the
 * caller's own list rather than a copy, so setData and outside edits to that list change what it
 * shows. Row taps, taps on any of the seven action buttons and long presses all go to listeners
 * with that row's bean. Click listeners also get the id of the tapped view, so one handler can
 * tell the actions apart.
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
import com.telvazo.taketrip.recycler.bean.OrderBeans;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.myViewHolder> {
    /**
     * This is the same list object the caller passed to the constructor, not a copy.
     */
    ArrayList<OrderBeans> mData;
    int mLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public OrderAdapter(ArrayList<OrderBeans> strings, int layout) {
        mData = strings;
        mLayout = layout;
    }

    /**
     * Looks up all its views once and attaches every listener here, once per holder. Each listener
     * finds its bean by position at tap time instead of keeping a reference to one bean, which is
     * what lets recycled holders report the right order.
     */
    class myViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_state;
        TextView tv_name;
        TextView tv_population;
        TextView tv_date;
        TextView tv_price;
        TextView btn_order_pay;
        TextView btn_order_cancel;
        TextView btn_request_refund;
        TextView btn_cancel_refund;
        TextView btn_customer;
        TextView btn_order_revise;
        TextView btn_refund_details;
        LinearLayout layout_confirm;
        TextView confirm_label;
        TextView confirm_text;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_type = itemView.findViewById(R.id.order_number);
            this.tv_state = itemView.findViewById(R.id.order_state);
            this.tv_name = itemView.findViewById(R.id.order_name);
            this.tv_population = itemView.findViewById(R.id.order_plan_number);
            this.tv_date = itemView.findViewById(R.id.order_plan_date);
            this.tv_price = itemView.findViewById(R.id.order_price);
            this.btn_order_pay = itemView.findViewById(R.id.btn_order_pay);
            this.btn_order_cancel = itemView.findViewById(R.id.btn_order_cancel);
            this.btn_cancel_refund = itemView.findViewById(R.id.btn_cancel_refund);
            this.btn_customer = itemView.findViewById(R.id.btn_customer);
            this.btn_order_revise = itemView.findViewById(R.id.btn_order_revise);
            this.btn_request_refund = itemView.findViewById(R.id.btn_request_refund);
            this.btn_refund_details = itemView.findViewById(R.id.btn_refund_details);
            this.layout_confirm = itemView.findViewById(R.id.layout_confirm);
            this.confirm_label = itemView.findViewById(R.id.layout_confirm_label);
            this.confirm_text = itemView.findViewById(R.id.layout_confirm_text);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A row that is being removed or not yet laid out has no adapter position, so
                    // the tap is dropped instead of indexing the list with NO_POSITION.
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        // The bean is picked by the row's current adapter position.
                        onItemClickListener.OnItemClick(v.getId(), mData.get(position));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.OnItemLongClick(mData.get(getLayoutPosition()));
                    }
                    // Returning true consumes the long press, so the row's ordinary click listener
                    // does not also fire when the finger lifts.
                    return true;
                }
            });
            // For the buttons the reported id is the button's own, for example R.id.btn_order_pay,
            // while a tap elsewhere on the row reports the row view's id. The bean is taken from
            // the layout position.
            this.btn_order_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
            this.btn_request_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
            this.btn_cancel_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
            this.btn_order_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
            this.btn_order_revise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
            this.btn_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
            this.btn_refund_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false applies the parent's layout params but leaves adding the
        // view to RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
        return new myViewHolder(rootView);
    }

    // 用于下拉数据刷新 如果加载新的数据 应该使用 mData.addAll(newBean)
    public void setData(ArrayList<OrderBeans> newBeans) {
        // The list is cleared before copying, so passing the list this adapter already holds would
        // leave it empty. The method does not notify the adapter, so the caller must refresh the
        // RecyclerView afterwards.
        mData.clear();
        mData.addAll(newBeans);
    }

    // onBindViewHolder绑定数据和使用viewHolder
    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        // Holders are recycled, so every optional view is hidden first. Without this, a row reused
        // from a pending order would keep showing its pay and cancel buttons.
        OrderBeans beans = mData.get(position);
        // 隐藏所有按钮
        holder.layout_confirm.setVisibility(View.GONE);
        holder.btn_refund_details.setVisibility(View.GONE);
        holder.btn_customer.setVisibility(View.GONE);

        holder.btn_order_revise.setVisibility(View.GONE);

        holder.btn_order_cancel.setVisibility(View.GONE);
        holder.btn_order_pay.setVisibility(View.GONE);

        holder.btn_cancel_refund.setVisibility(View.GONE);
        holder.btn_request_refund.setVisibility(View.GONE);

        // Handled state values: 1 is pending payment, 2 is paid with trip_state substates, 3 is
        // after-sales with refund_state substates and 5 is finished. Any other value, including 4,
        // leaves the status blank and shows no button.
        int state = beans.getOrder_state(); // 状态值
        // A booking type of 1 changes the paid-state wording, the revise button and how the
        // population is printed. Any other value uses the sign-up wording.
        int state_int = beans.getOrder_type_int(); // 预定类型
        switch (state) {
            case 1: // 待支付
                holder.tv_state.setText("待支付");

                // Pay and cancel are offered only in this state.
                holder.btn_order_pay.setVisibility(View.VISIBLE);
                holder.btn_order_cancel.setVisibility(View.VISIBLE);
                break;
            case 2: // 已支付
                int trip_state = beans.getTrip_state();
                switch (trip_state) {
                    case 1:// 待出行程
                        if (state_int == 1) {
                            holder.tv_state.setText("待出行程");
                        } else {
                            holder.tv_state.setText("已付款，待确认报名");
                        }
                        holder.confirm_label.setText("预计完成时间：");
                        // The estimate is the pay time stamp plus 4*60*60 = 14400, formatted by
                        // DateUtils. For example, a pay time of 1000 becomes 15400 before
                        // formatting.
                        long timeStamp = beans.getOrder_pay_time() + 4 * 60 * 60L;
                        String confirm_string = DateUtils.shortStampToTimeString(timeStamp);
                        holder.confirm_text.setText(confirm_string);
                        // This is the only paid substate that shows the time row; the other
                        // substates leave it hidden from the reset above.
                        holder.layout_confirm.setVisibility(View.VISIBLE);

                        holder.btn_request_refund.setVisibility(View.VISIBLE);
                        break;
                    case 2: // 已确认报名
                        if (state_int == 1) {
                            holder.tv_state.setText("已为您出具行程单");
                            // The revise button is offered only for booking type 1, once the
                            // itinerary has been issued.
                            holder.btn_order_revise.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_state.setText("已确认报名");
                        }
                        holder.btn_request_refund.setVisibility(View.VISIBLE);
                        break;
                    case 3: // 等待修改行程单
                        holder.tv_state.setText("等待修改行程单");
                        holder.btn_request_refund.setVisibility(View.VISIBLE);
                        break;
                    // Trip states outside 1 to 3 show only the generic paid text and no refund
                    // button.
                    default:
                        holder.tv_state.setText("已付款");
                        break;
                }
                break;
            case 3: // 售后中
                int refund_state = beans.getRefund_state();
                switch (refund_state) {
                    case 1: // 申请退款中
                        holder.tv_state.setText("申请退款中");

                        // Cancelling the refund is offered only while the request is still
                        // pending.
                        holder.btn_cancel_refund.setVisibility(View.VISIBLE);

                        holder.confirm_label.setText("申请时间：");
                        String request_refund_time = DateUtils.shortStampToTimeString(beans.getRequest_refund_time());
                        holder.confirm_text.setText(request_refund_time);

                        break;
                    case 2: // 退款失败
                        holder.tv_state.setText("退款失败");

                        holder.confirm_label.setText("处理时间：");
                        String refund_finish_time = DateUtils.shortStampToTimeString(beans.getRefund_finish_time());
                        holder.confirm_text.setText(refund_finish_time);

                        holder.btn_customer.setVisibility(View.VISIBLE);

                        break;
                    case 3: // 退款成功
                        holder.tv_state.setText("退款成功");

                        holder.confirm_label.setText("处理时间：");
                        String refund_finish_timeStamp = DateUtils.shortStampToTimeString(beans.getRefund_finish_time());
                        holder.confirm_text.setText(refund_finish_timeStamp);

                        holder.btn_refund_details.setVisibility(View.VISIBLE);

                        break;
                    // Refund state 4 is shown exactly like state 3: success text, handling time
                    // and the refund-details button.
                    case 4:
                        holder.tv_state.setText("退款成功");

                        holder.confirm_label.setText("处理时间：");
                        String refund_finish_timeStamp2 = DateUtils.shortStampToTimeString(beans.getRefund_finish_time());
                        holder.confirm_text.setText(refund_finish_timeStamp2);

                        holder.btn_refund_details.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.tv_state.setText("售后中");
                        // Label and text are blanked so values from a recycled row do not linger,
                        // because the time row is still made visible below.
                        holder.confirm_label.setText("");
                        holder.confirm_text.setText("");
                        break;
                }

                // This is set after the inner switch, so every after-sales substate, including
                // unknown ones, shows the time row.
                holder.layout_confirm.setVisibility(View.VISIBLE);
                break;
            case 5: // 完成
                holder.tv_state.setText("订单已结束");
                break;
            default:
                // The status is blanked rather than left alone, because a recycled holder would
                // otherwise keep the previous row's status.
                holder.tv_state.setText("");
                break;
        }
        // For booking type 1 the population value is shown as it is. Otherwise the %s format adds
        // the 人 suffix, so "2" becomes "2人".
        if (state_int == 1) {
            holder.tv_population.setText(beans.getTrip_population());
        } else {
            holder.tv_population.setText(String.format("%s人", beans.getTrip_population() ));
        }
        holder.tv_name.setText(beans.getOrder_name());
        holder.tv_date.setText(beans.getTrip_date());
        holder.tv_type.setText(beans.getOrder_type());
        holder.tv_price.setText(beans.getOrder_price());
    }

    // getItemCount 返回RecyclerView条目个数
    @Override
    public int getItemCount() {
        // Returns the size of the shared list at the time of the call.
        return mData.size();
    }

    /**
     * viewId is the id of the tapped view, either the row root or one of the seven buttons.
     */
    public interface OnItemClickListener {
        void OnItemClick(int viewId, OrderBeans beans);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(OrderBeans beans);
    }

    public void setOnItemClickListener(OrderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OrderAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
