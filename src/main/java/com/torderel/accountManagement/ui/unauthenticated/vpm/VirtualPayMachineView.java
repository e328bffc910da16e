/*
 * View side of the pay-machine screen; the presenter calls loadUrl with the page to show.
 */
package com.torderel.accountManagement.ui.unauthenticated.vpm;

import com.torderel.accountManagement.ui.base.BaseView;

/**
 * See {@link VirtualPayMachinePresenterImpl} & {@link VirtualPayMachineFragment}
 */
public interface VirtualPayMachineView extends BaseView {

    void loadUrl(String url);

}
