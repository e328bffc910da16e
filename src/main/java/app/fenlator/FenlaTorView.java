/*
 * View contract that lets the presenter ask the screen to add its map fragment.
 */
package app.fenlator;

import com.torderel.accountManagement.ui.base.BaseView;

public interface FenlaTorView extends BaseView {

    void addMapFragment();
}
