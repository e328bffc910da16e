/*
 * Shows a pay-machine web page in a WebView. onAttach requires the host to implement Callbacks,
 * and onCreateView injects, binds the views and attaches the presenter. initViews then sets the
 * host's toolbar title and asks the presenter to load, and the presenter answers through loadUrl.
 * loadUrl turns on JavaScript and keeps navigation inside the WebView.
 */
package com.torderel.accountManagement.ui.unauthenticated.vpm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.base.BaseFragment;

import app.di.UiInjector;

public class VirtualPayMachineFragment extends BaseFragment implements VirtualPayMachineView {

    @BindView(R.id.wv_vpm) WebView wvVpm;

    VirtualPayMachinePresenter<VirtualPayMachineView> presenter;

    Callbacks callbacks;

    /*
    * Inner Classes
    * */
    public interface Callbacks {
        /**
         * Implemented by the host so this fragment can set its toolbar title.
         */
        void setToolbarTitle(String title);
    }

    private static class PayMachineWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // let the WebView load every URL itself
            return false;
        }

    }

    /*
    * Lifecycle
    * */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails if the host does not implement Callbacks; the rethrow names the
            // requirement in its message.
            callbacks = (Callbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement VirtualPayMachineCallbacks");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_vpm, container, false);

        UiInjector injector = getAppComponent();
        // The presenter, the bound WebView and the unbinder are set only on this path, when an
        // injector exists.
        if(injector != null) {
            injector.injectVirtualPayMachine(VirtualPayMachineFragment.this);
            setUnbinder(ButterKnife.bind(this, fragmentView));
            presenter.attachView(this);
        }
        return fragmentView;
    }

    @Override
    protected void initViews(View view) {
        // access host's toolbar
        callbacks.setToolbarTitle("Virtual Pay Machine");
        // trigger [presenter's] resolution of VPM url
        presenter
                .loadPayMachine();
    }

    /*
     * Interface's Implementation
     * */

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void loadUrl(String url) {
        wvVpm.getSettings().setJavaScriptEnabled(true);
        // Once a client is set, links open inside this WebView instead of being handed to another
        // app.
        wvVpm.setWebViewClient(new PayMachineWebViewClient());
        wvVpm.loadUrl(url);
    }

}
