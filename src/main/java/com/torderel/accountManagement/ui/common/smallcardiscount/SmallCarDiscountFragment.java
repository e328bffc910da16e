/*
 * Shows four selectable rows (none, motorcycle, subcompact, compact) and reports the chosen
 * small-car discount to the hosting activity as a string key. onAttach requires the host to
 * implement SmallCarDiscountCallbacks. onCreateView inflates the layout, injects the presenter,
 * binds the views and registers the fragment as the click listener of every row. onClick keeps a
 * single check mark visible and forwards the key, and onDestroyView detaches the presenter.
 */
package com.torderel.accountManagement.ui.common.smallcardiscount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;
import com.torderel.accountManagement.ui.base.BaseView;
import app.di.UiInjector;

public class SmallCarDiscountFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.rl_motorcycle)
    RelativeLayout rlMotorcycle;
    @BindView(R.id.rl_subcompact)
    RelativeLayout rlSubcompact;
    @BindView(R.id.rl_compact)
    RelativeLayout rlCompact;
    @BindView(R.id.iv_none_check_mark)
    ImageView ivNoneCheckMark;
    @BindView(R.id.iv_motorcycle_check_mark)
    ImageView ivMotorcycleCheckMark;
    @BindView(R.id.iv_subcompact_check_mark)
    ImageView ivSubcompactCheckMark;
    @BindView(R.id.iv_compact_check_mark)
    ImageView ivCompactCheckMark;

    /**
     * Assigned from outside the class through package-private access; it must be set before
     * onCreateView attaches it and before onDestroyView detaches it.
     */
    SmallCarDiscountPresenter<BaseView> smallCarDiscountPresenter;

    /**
     * Host activity captured in onAttach; every click that matches a row reports through it.
     */
    SmallCarDiscountCallbacks callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting the context fails fast for a host without the callbacks, and the rethrown
        // exception names the context so the offending activity can be identified.
        try {
            this.callbacks = (SmallCarDiscountCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SmallCarDiscountCallbacks");
        }
    }

    @Override
    public void onClick(View view) {
        // Clearing all four marks first means at most one row shows a mark after the click; an id
        // that matches no case leaves every mark cleared and sends no callback.
        ivNoneCheckMark.setImageDrawable(null);
        ivMotorcycleCheckMark.setImageDrawable(null);
        ivSubcompactCheckMark.setImageDrawable(null);
        ivCompactCheckMark.setImageDrawable(null);
        switch (view.getId()) {
            case R.id.rl_none:
                ivNoneCheckMark.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_x3, null));
                callbacks.onDiscountSelected("none");
                break;
            case R.id.rl_motorcycle:
                ivMotorcycleCheckMark.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_x3, null));
                callbacks.onDiscountSelected("motorcycle");
                break;
            case R.id.rl_subcompact:
                ivSubcompactCheckMark.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_x3, null));
                callbacks.onDiscountSelected("subcompact");
                break;
            // For example, tapping rl_compact clears all marks, sets only ivCompactCheckMark and
            // sends "compact"; getDrawable with a null theme loads the drawable without applying a
            // theme.
            case R.id.rl_compact:
                ivCompactCheckMark.setImageDrawable(getResources().getDrawable(R.drawable.icon_selected_x3, null));
                callbacks.onDiscountSelected("compact");
                break;
        }
    }

    @Override
    protected void initViews(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_small_car_discount, container, false);
        UiInjector injector = getAppComponent();
        // attachView needs the injected presenter, so injection runs first, and binding, injection
        // and attachment all happen only when an app component is available.
        if (injector != null) {
            injector.injectSmallCarDiscount(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            smallCarDiscountPresenter.attachView(this);
        }

        // All four rows share this fragment as their listener; onClick tells them apart by view
        // id.
        rlNone.setOnClickListener(this);
        rlMotorcycle.setOnClickListener(this);
        rlSubcompact.setOnClickListener(this);
        rlCompact.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super.onDestroyView runs, so it no longer holds this
        // fragment as its view once the view hierarchy goes away.
        smallCarDiscountPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Implemented by the host activity; it receives one of "none", "motorcycle", "subcompact" or
     * "compact".
     */
    public interface SmallCarDiscountCallbacks {
        void onDiscountSelected(String smallCarDiscount);
    }
}
