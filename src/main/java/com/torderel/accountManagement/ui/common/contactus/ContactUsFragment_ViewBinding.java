/*
 * Binds and releases the five text views of ContactUsFragment. The constructor looks each one up
 * by id in the inflated view and assigns it to the fragment's field, and unbind clears those
 * fields again.
 */
package com.torderel.accountManagement.ui.common.contactus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torderel.EPark.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    target.tvHelpNumber = Utils.findRequiredViewAsType(source, R.id.tv_help_number, "field 'tvHelpNumber'", TextView.class);
    target.tvMainPhoneContact = Utils.findRequiredViewAsType(source, R.id.tv_main_phone_contact, "field 'tvMainPhoneContact'", TextView.class);
    target.tvIlotPhone = Utils.findRequiredViewAsType(source, R.id.tv_ilot_phone, "field 'tvIlotPhone'", TextView.class);
    target.tvReportPhone = Utils.findRequiredViewAsType(source, R.id.tv_report_phone, "field 'tvReportPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind fails instead of doing nothing, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaq = null;
    target.tvHelpNumber = null;
    target.tvMainPhoneContact = null;
    target.tvIlotPhone = null;
    target.tvReportPhone = null;
  }
}
