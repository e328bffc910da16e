/*
 * Static and stateless: the caller supplies the ScreenModule and a built
 * VirtualPayMachinePresenterImpl. The method returns the module's provideVpmPresenter result,
 * typed as the presenter interface.
 */
package app.di2;

import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachinePresenter;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachinePresenterImpl;
import com.torderel.accountManagement.ui.unauthenticated.vpm.VirtualPayMachineView;
import dagger.internal.Preconditions;

/**
 * Static helper that exposes VirtualPayMachinePresenterImpl as its interface via the screen module.
 */
public final class VirtualPayMachineFactory {
  public static VirtualPayMachinePresenter<VirtualPayMachineView> provideVirtualPayMachine(ScreenModule instance,
      VirtualPayMachinePresenterImpl<VirtualPayMachineView> param1) {
    // If provideVpmPresenter returns null, Preconditions.checkNotNull throws a
    // NullPointerException carrying this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideVpmPresenter(param1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
