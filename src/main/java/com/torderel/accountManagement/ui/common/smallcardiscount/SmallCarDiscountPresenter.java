package com.torderel.accountManagement.ui.common.smallcardiscount;

import com.torderel.accountManagement.ui.base.PresenterContract;

/**
 * Adds nothing to PresenterContract; it serves as the injection type.
 */
public interface SmallCarDiscountPresenter<V> extends PresenterContract<V> {
}
