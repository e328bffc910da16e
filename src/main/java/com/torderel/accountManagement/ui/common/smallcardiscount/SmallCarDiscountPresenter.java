/*
 * Declares the small-car discount presenter as a PresenterContract that adds no operations of its
 * own.
 */
package com.torderel.accountManagement.ui.common.smallcardiscount;

import com.torderel.accountManagement.ui.base.BaseView;
import com.torderel.accountManagement.ui.base.PresenterContract;

public interface SmallCarDiscountPresenter<V extends BaseView> extends PresenterContract<V> {
}
