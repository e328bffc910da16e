/*
 * Connects PaymentSettingsActivity's bound fields and handlers to its layout. The constructor
 * looks each id up in the source view, assigns the typed views to the activity's fields, and
 * attaches click and long-click listeners that call the activity's handler methods. Views carrying
 * listeners are kept so unbind can clear those listeners, null the activity's fields and then let
 * the base binding clear its own. A second unbind throws because the target reference is already
 * null.
 */
package com.torderel.accountManagement.ui.authenticated.payment.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseActivity_ViewBinding;

public class PaymentSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; nulled in unbind and checked there to detect a repeated unbind.
     */
    private PaymentSettingsActivity target8;
    /**
     * Views that received listeners, kept only so unbind can remove them.
     */
    private View autoReloadView;
    private View addCardView;
    private View editCardView;
    private View manageCardView;
    private View removeCardView;
    private View infoView;

    public PaymentSettingsActivity_ViewBinding(PaymentSettingsActivity target, View source) {
        super(target, source);
        this.target8 = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.auto_topup_toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves the switch field, its click handler and its long-click handler; the
        // description names all three in the error raised when the id is missing.
        View view2 = Utils.findRequiredView(source, R.id.sw_auto_reload, "field 'swAutoReload', method 'onChangedAutoReload', and method 'onLongClick'");
        target.swAutoReload = Utils.castView(view2, R.id.sw_auto_reload, "field 'swAutoReload'", Switch.class);
        autoReloadView = view2;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a rapid double tap calls onChangedAutoReload once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangedAutoReload();
            }
        });
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onLongClick();
                // Returning true consumes the long press, so Android doesn't also deliver a click
                // for the same touch.
                return true;
            }
        });
        target.rlAutoReloadContainer = Utils.findRequiredViewAsType(source, R.id.rl_auto_reload_container, "field 'rlAutoReloadContainer'", RelativeLayout.class);
        target.llSetupCardInformation = Utils.findRequiredViewAsType(source, R.id.ll_set_up_card_container, "field 'llSetupCardInformation'", LinearLayout.class);
        target.llEditCardInformation = Utils.findRequiredViewAsType(source, R.id.ll_edit_card_container, "field 'llEditCardInformation'", LinearLayout.class);
        target.llRemoveCardInformation = Utils.findRequiredViewAsType(source, R.id.ll_remove_card_container, "field 'llRemoveCardInformation'", LinearLayout.class);
        target.manageCardInformation = Utils.findRequiredViewAsType(source, R.id.manage_card, "field 'manageCardInformation'", LinearLayout.class);
        target.spinnerAmount = Utils.findRequiredViewAsType(source, R.id.spinner_amount, "field 'spinnerAmount'", Spinner.class);
        target.visaLogo = Utils.findRequiredViewAsType(source, R.id.visalogo, "field 'visaLogo'", ImageView.class);
        target.discoverLogo = Utils.findRequiredViewAsType(source, R.id.discoverlogo, "field 'discoverLogo'", ImageView.class);
        target.masterLogo = Utils.findRequiredViewAsType(source, R.id.masterlogo, "field 'masterLogo'", ImageView.class);
        target.amaxLogo = Utils.findRequiredViewAsType(source, R.id.amexlogo, "field 'amaxLogo'", ImageView.class);
        // The add and edit buttons are separate views but both call onAddEditCardInfoClick, which
        // chooses the action from hasCard().
        View view3 = Utils.findRequiredView(source, R.id.btn_add_card_information, "method 'onAddEditCardInfoClick'");
        addCardView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEditCardInfoClick();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_edit_card_information, "method 'onAddEditCardInfoClick'");
        editCardView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEditCardInfoClick();
            }
        });
        // The manage-card button routes to the activity's manage-card handler, which asks the
        // presenter to manage the card.
        View manageCard = Utils.findRequiredView(source, R.id.manage_card_button, "method 'calleliaManageCard'");
        manageCardView = manageCard;
        manageCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.calleliaManageCard();
            }
        });


        View view5 = Utils.findRequiredView(source, R.id.btn_remove_card_information, "method 'onRemoveCardInfoClick'");
        removeCardView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveCardInfoClick();
            }
        });
        // The info button opens the explanatory dialog through onInfoClick.
        View view6 = Utils.findRequiredView(source, R.id.ib_info, "method 'onInfoClick'");
        infoView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentSettingsActivity target = this.target8;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target8 = null;
            // Nulling the activity's fields drops its references to the layout's views.
            target.toolbar = null;
            target.swAutoReload = null;
            target.rlAutoReloadContainer = null;
            target.llSetupCardInformation = null;
            target.llEditCardInformation = null;
            target.llRemoveCardInformation = null;
            target.manageCardInformation = null;
            target.spinnerAmount = null;
            target.visaLogo = null;
            target.discoverLogo = null;
            target.masterLogo = null;
            target.amaxLogo = null;
            // Listeners are removed because each anonymous listener holds the activity; the switch
            // needs both its click and long-click listener cleared.
            this.autoReloadView.setOnClickListener(null);
            this.autoReloadView.setOnLongClickListener(null);
            this.autoReloadView = null;
            this.addCardView.setOnClickListener(null);
            this.addCardView = null;
            this.editCardView.setOnClickListener(null);
            this.editCardView = null;
            this.manageCardView.setOnClickListener(null);
            this.manageCardView = null;
            this.removeCardView.setOnClickListener(null);
            this.removeCardView = null;
            this.infoView.setOnClickListener(null);
            this.infoView = null;
            // The base binding clears its own bindings last.
            super.unbind();
        }
    }
}
