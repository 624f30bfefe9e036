/*
 * Shows one invoice row per order, with order type, name, finish time, order price and invoice
 * amount, plus a state that decides the label text and which action button appears.
 * onBindViewHolder hides both buttons first, then shows the request button for state 0 and the
 * details button for states 1 and 2. The row and both buttons send taps through one listener,
 * which gets the tapped view's id and the row's bean and tells the three apart by id. The list is
 * kept by reference, and setData refills it in place.
 */
package com.telvazo.taketrip.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvazo.taketrip.R;
import com.telvazo.taketrip.recycler.bean.InvoiceBeans;
import com.telvazo.taketrip.utils.DateUtils;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.myViewHolder> {

    private final ArrayList<InvoiceBeans> mData;
    /**
     * One listener serves the row and both buttons. While it is null, all three kinds of tap are
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public InvoiceAdapter(ArrayList<InvoiceBeans> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        return new myViewHolder(view);
    }

    /**
     * Clears and refills the shared list. It makes no notify call, so rows update only after the
     * RecyclerView is notified.
     */
    public void setData(ArrayList<InvoiceBeans> d) {
        mData.clear();
        mData.addAll(d);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        InvoiceBeans invoiceBeans = mData.get(position);

        // Both buttons are hidden before the switch, so a recycled holder never keeps a button
        // left over from an earlier row's state.
        holder.btn_details_invoice.setVisibility(View.GONE);
        holder.btn_request_invoice.setVisibility(View.GONE);

        // State 0 (can invoice) labels the amount as the amount that can be requested. States 1
        // (applied) and 2 (completed) differ only in their state text. For any other value both
        // buttons stay hidden, and the state and label texts keep whatever an earlier binding set.
        switch (invoiceBeans.getInvoice_state()) {
            case 0: {
                holder.invoice_state.setText("可开票");
                holder.invoice_price_label.setText("可申请开票金额：");
                holder.btn_request_invoice.setVisibility(View.VISIBLE);
                holder.btn_request_invoice.setEnabled(true);
                break;
            }
            case 1: {
                holder.invoice_state.setText("已申请");
                holder.invoice_price_label.setText("开票金额：");
                holder.btn_details_invoice.setVisibility(View.VISIBLE);
                holder.btn_details_invoice.setEnabled(true);
                break;
            }
            case 2: {
                holder.invoice_state.setText("开票已完成");
                holder.invoice_price_label.setText("开票金额：");
                holder.btn_details_invoice.setVisibility(View.VISIBLE);
                holder.btn_details_invoice.setEnabled(true);
                break;
            }
        }

        holder.order_type.setText(invoiceBeans.getOrder_type());
        holder.order_name.setText(invoiceBeans.getOrder_name());
        // The stored finish time goes through DateUtils.shortStampToTimeString before display. The
        // other four fields are shown as stored.
        holder.order_finish_time.setText(DateUtils.shortStampToTimeString(invoiceBeans.getOrder_finish_time()));
        holder.order_price.setText(invoiceBeans.getOrder_price());
        holder.invoice_price.setText(invoiceBeans.getInvoice_price());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class myViewHolder extends RecyclerView.ViewHolder {
        TextView order_type;
        TextView order_finish_time;
        TextView order_name;
        TextView order_price;
        TextView invoice_state;
        TextView invoice_price_label;
        TextView invoice_price;
        TextView btn_request_invoice;
        TextView btn_details_invoice;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            order_type = itemView.findViewById(R.id.order_type);
            order_finish_time = itemView.findViewById(R.id.order_finish_time);
            order_name = itemView.findViewById(R.id.order_name);
            order_price = itemView.findViewById(R.id.order_price);
            invoice_state = itemView.findViewById(R.id.invoice_state);
            invoice_price_label = itemView.findViewById(R.id.label_invoice_price);
            invoice_price = itemView.findViewById(R.id.invoice_price);
            btn_request_invoice = itemView.findViewById(R.id.btn_request_invoice);
            btn_details_invoice = itemView.findViewById(R.id.btn_details_invoice);
            // All three handlers send the same bean and differ only in the id. A row tap passes
            // the row root's id, and a tap on the request button passes R.id.btn_request_invoice.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The layout position is read when the tap happens, so the bean is the one
                        // now shown in this row.
                        onItemClickListener.OnItemClick(view.getId(), mData.get(myViewHolder.this.getLayoutPosition()));
                    }
                }
            });
            // The details button is visible only for states 1 and 2, so its taps come only from
            // those rows.
            btn_details_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(myViewHolder.this.getLayoutPosition()));
                    }
                }
            });
            // The request button is visible only for state 0, so its taps come only from rows that
            // can still be invoiced.
            btn_request_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v.getId(), mData.get(myViewHolder.this.getLayoutPosition()));
                    }
                }
            });
        }
    }

    /**
     * id names which view was tapped: the row root or one of the two buttons.
     */
    public interface OnItemClickListener {
        void OnItemClick(int id, InvoiceBeans invoiceBeans);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
