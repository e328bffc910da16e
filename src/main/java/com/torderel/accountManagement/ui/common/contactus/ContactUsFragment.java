/*
 * Shows a contact screen of five text views whose embedded links are made clickable, and sets the
 * toolbar title through the hosting activity. onAttach takes the activity as the callback target.
 * onCreateView inflates the layout, injects the presenter, binds the views and attaches the
 * fragment to the presenter. initViews then uses both the callbacks and the bound views.
 */
package com.torderel.accountManagement.ui.common.contactus;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.UiInjector;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;

public class ContactUsFragment extends BaseFragment {


    ContactUsPresenterContract<Object> presenter;

    ContactUsCallbacks callbacks;

    @BindView(R.id.tv_faq)
    TextView tvFaq;
    @BindView(R.id.tv_help_number)
    TextView tvHelpNumber;
    @BindView(R.id.tv_main_phone_contact)
    TextView tvMainPhoneContact;
    @BindView(R.id.tv_ilot_phone)
    TextView tvIlotPhone;
    @BindView(R.id.tv_report_phone)
    TextView tvReportPhone;

    @Override
    protected void initViews(View view) {
        callbacks.setToolbarTitle("Contact Us");
        // LinkMovementMethod lets taps on links inside each text view be followed; without it the
        // links would show but not react.
        tvFaq.setMovementMethod(LinkMovementMethod.getInstance());
        tvHelpNumber.setMovementMethod(LinkMovementMethod.getInstance());
        tvMainPhoneContact.setMovementMethod(LinkMovementMethod.getInstance());
        tvIlotPhone.setMovementMethod(LinkMovementMethod.getInstance());
        tvReportPhone.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface ContactUsCallbacks {
        void setToolbarTitle(String title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws with a clearer message when the host activity does not implement
            // ContactUsCallbacks, so the failure shows at attach time rather than at the first
            // callback.
            callbacks = ((ContactUsCallbacks) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement ContactUsCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        UiInjector injector = getAppComponent();
        // With no injector, nothing is injected or bound and the fragment is never attached to a
        // presenter.
        if (injector != null) {
            injector.injectContactUs(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }
        return view;
    }
}
