/*
 * Names the Contact Us presenter type without adding methods; its view type is BaseView whatever V
 * is.
 */
package com.torderel.accountManagement.ui.common.contactus;

import com.torderel.accountManagement.ui.base.BaseView;
import com.torderel.accountManagement.ui.base.PresenterContract;

public interface ContactUsPresenterContract<V> extends PresenterContract<BaseView> {
}
