/*
 * Writes the pay-machine presenter straight into the fragment's package-visible field, so
 * injection can supply it.
 */
package com.torderel.accountManagement.ui.unauthenticated.vpm;

final public class VirtualPayMachineBinder {

    public static void attachPresenter(VirtualPayMachineFragment target,
                                       VirtualPayMachinePresenter<VirtualPayMachineView> presenter) {
        target.presenter = presenter;
    }
}
