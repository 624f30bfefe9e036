/*
 * Compares two mixed cashbook lists so DiffUtil can work out the smallest set of updates; Long
 * entries are date headers and TripBookBean entries are records. areItemsTheSame pairs records by
 * book id and headers by value. areContentsTheSame then decides whether a matched pair needs
 * rebinding. Elements of different kinds never match, so a position that changes from header to
 * record is reported as a removal plus an insertion.
 */
package com.telvazo.taketrip.recycler.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.telvazo.taketrip.beans.TripBookBean;

import java.util.List;

public class CashBookDiff extends DiffUtil.Callback {

    private final List<Object> oldList;
    private final List<Object> newList;

    /**
     * Both lists are kept by reference. The caller must leave them unchanged until calculateDiff
     * returns, which is why CashbookAdapter.update computes the result before it clears its own
     * list.
     */
    public CashBookDiff(List<Object> oldList, List<Object> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        // Headers match only when their date values are equal, both here and in
        // areContentsTheSame.
        if (oldItem instanceof Long && newItem instanceof Long) {
            return oldItem.equals(newItem);
        } else if (oldItem instanceof TripBookBean && newItem instanceof TripBookBean) {
            // Records are paired by book id alone. A record that keeps its id but gets a new note
            // is still the same item, and areContentsTheSame then reports that its content
            // changed.
            return ((TripBookBean) oldItem).getBook_id() == ((TripBookBean) newItem).getBook_id();
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        if (oldItem instanceof Long && newItem instanceof Long) {
            return oldItem.equals(newItem);
        } else if (oldItem instanceof TripBookBean && newItem instanceof TripBookBean) {
            TripBookBean oldBook = (TripBookBean) oldItem;
            TripBookBean newBook = (TripBookBean) newItem;
            // The displayed fields, the timestamp and the trip id must all match. The string
            // fields call equals on the old record's value, so a null type, date or note in the
            // old record throws here.
            return oldBook.getBook_id() == newBook.getBook_id()
                    && oldBook.getBook_type().equals(newBook.getBook_type())
                    && oldBook.getBook_price() == newBook.getBook_price()
                    && oldBook.getBook_date().equals(newBook.getBook_date())
                    && oldBook.getBook_note().equals(newBook.getBook_note())
                    && oldBook.getTime_stamp() == newBook.getTime_stamp()
                    && oldBook.getTrip_id() == newBook.getTrip_id();
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed record is rebound in full instead of
        // partially.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
