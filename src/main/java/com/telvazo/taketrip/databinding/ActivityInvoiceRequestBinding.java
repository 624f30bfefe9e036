/*
 * Binds the views of the activity_invoice_request layout, whose root is a LinearLayout, to typed
 * final fields so callers reach them without their own id lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up eighteen child views by id in a fixed
 * order and calls the private constructor only when every one is found. If any lookup returns
 * null, bind throws a NullPointerException naming the first missing id, so a returned instance has
 * all fields set. getRoot gives back the view that bind was passed.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvazo.taketrip.R;

public final class ActivityInvoiceRequestBinding implements ViewBinding {
    /**
     * Holds the same view passed to bind, typed as LinearLayout because bind casts it, and is
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView btnMore;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView btnSwitchEnt;

    @NonNull
    public final TextView btnSwitchPer;

    @NonNull
    public final EditText entAddress;

    @NonNull
    public final EditText entBank;

    @NonNull
    public final EditText entBankAccount;

    @NonNull
    public final LinearLayout entDetails;

    @NonNull
    public final EditText entPhone;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final EditText headerName;

    @NonNull
    public final TextView invoicePrice;

    @NonNull
    public final TextView labelPrice;

    @NonNull
    public final EditText mailAddress;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final LinearLayout taxDetails;

    @NonNull
    public final EditText taxNumber;

    /**
     * Private so that instances come only from bind, which passes a view for every parameter after
     * checking each for null; nothing here checks again.
     */
    private ActivityInvoiceRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull TextView btnMore, @NonNull Button btnSubmit, @NonNull TextView btnSwitchEnt,
            @NonNull TextView btnSwitchPer, @NonNull EditText entAddress, @NonNull EditText entBank,
            @NonNull EditText entBankAccount, @NonNull LinearLayout entDetails, @NonNull EditText entPhone,
            @NonNull LinearLayout header, @NonNull EditText headerName, @NonNull TextView invoicePrice,
            @NonNull TextView labelPrice, @NonNull EditText mailAddress, @NonNull TextView orderId,
            @NonNull LinearLayout taxDetails, @NonNull EditText taxNumber) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMore = btnMore;
        this.btnSubmit = btnSubmit;
        this.btnSwitchEnt = btnSwitchEnt;
        this.btnSwitchPer = btnSwitchPer;
        this.entAddress = entAddress;
        this.entBank = entBank;
        this.entBankAccount = entBankAccount;
        this.entDetails = entDetails;
        this.entPhone = entPhone;
        this.header = header;
        this.headerName = headerName;
        this.invoicePrice = invoicePrice;
        this.labelPrice = labelPrice;
        this.mailAddress = mailAddress;
        this.orderId = orderId;
        this.taxDetails = taxDetails;
        this.taxNumber = taxNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout root itself, even when inflate has attached it to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityInvoiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // resolved against any container and the caller must place the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvoiceRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because passing
        // true would make inflate return the parent instead of the layout root, and bind would
        // then search and cast the parent. Passing parent still lets the root's layout_ attributes
        // become the parent's LayoutParams type.
        View root = inflater.inflate(R.layout.activity_invoice_request, parent, false);
        // Attaching is done by hand after inflating, so with attachToParent true the caller must
        // pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root either way, so the returned binding's getRoot is that
        // root and never parent.
        return bind(root);
    }

    @NonNull
    public static ActivityInvoiceRequestBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Every failed lookup leaves this labeled block with break and skips the constructor call,
        // so control falls through to the throw below with id still set to the failing lookup.
        missingId: {
            // Lookups run in field order and only the first missing view is reported; with
            // btn_more and tax_number both absent, the break at btn_more ends the block and the
            // message names btn_more.
            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_more;
            TextView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.btn_switch_ent;
            TextView btnSwitchEnt = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchEnt == null) {
                break missingId;
            }

            id = R.id.btn_switch_per;
            TextView btnSwitchPer = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchPer == null) {
                break missingId;
            }

            id = R.id.ent_address;
            EditText entAddress = ViewBindings.findChildViewById(rootView, id);
            if (entAddress == null) {
                break missingId;
            }

            id = R.id.ent_bank;
            EditText entBank = ViewBindings.findChildViewById(rootView, id);
            if (entBank == null) {
                break missingId;
            }

            id = R.id.ent_bank_account;
            EditText entBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (entBankAccount == null) {
                break missingId;
            }

            id = R.id.ent_details;
            LinearLayout entDetails = ViewBindings.findChildViewById(rootView, id);
            if (entDetails == null) {
                break missingId;
            }

            id = R.id.ent_phone;
            EditText entPhone = ViewBindings.findChildViewById(rootView, id);
            if (entPhone == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_name;
            EditText headerName = ViewBindings.findChildViewById(rootView, id);
            if (headerName == null) {
                break missingId;
            }

            id = R.id.invoice_price;
            TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
            if (invoicePrice == null) {
                break missingId;
            }

            id = R.id.label_price;
            TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
            if (labelPrice == null) {
                break missingId;
            }

            id = R.id.mail_address;
            EditText mailAddress = ViewBindings.findChildViewById(rootView, id);
            if (mailAddress == null) {
                break missingId;
            }

            id = R.id.order_id;
            TextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.tax_details;
            LinearLayout taxDetails = ViewBindings.findChildViewById(rootView, id);
            if (taxDetails == null) {
                break missingId;
            }

            id = R.id.tax_number;
            EditText taxNumber = ViewBindings.findChildViewById(rootView, id);
            if (taxNumber == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. The cast assumes the
            // layout root is a LinearLayout, so a view of another type passed to bind throws
            // ClassCastException here even though every child was found.
            return new ActivityInvoiceRequestBinding((LinearLayout) rootView, btnBack, btnMore, btnSubmit, btnSwitchEnt,
                    btnSwitchPer, entAddress, entBank, entBankAccount, entDetails, entPhone, header, headerName,
                    invoicePrice, labelPrice, mailAddress, orderId, taxDetails, taxNumber);
        }
        // This is reached only through a break, so id holds the first lookup that failed. The name
        // has the form package:type/entry, for example "com.telvazo.taketrip:id/btn_back".
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing instead of returning null, so bind's @NonNull result
        // holds for every call that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
