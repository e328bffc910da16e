/*
 * Presenter contract for the map screen; it adds one operation, showMap, to PresenterContract.
 */
package app.fenlator;

import com.torderel.accountManagement.ui.base.PresenterContract;

public interface FenlaTorPresenter<V extends FenlaTorView> extends PresenterContract<V> {

    void showMap();
}
