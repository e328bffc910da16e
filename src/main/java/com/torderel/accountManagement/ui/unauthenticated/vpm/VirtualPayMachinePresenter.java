/*
 * Presenter side of the pay-machine screen: loadPayMachine resolves what to show and hands it to
 * the view.
 */
package com.torderel.accountManagement.ui.unauthenticated.vpm;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * See {@link VirtualPayMachineFragment} & {@link VirtualPayMachinePresenterImpl}
 */
public interface VirtualPayMachinePresenter<V extends VirtualPayMachineView>
        extends PresenterContract<V> {

    void loadPayMachine();

}
