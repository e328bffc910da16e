/*
 * Assigns the discount presenter straight into the fragment's package-private field, so it has to
 * share the fragment's package.
 */
package com.torderel.accountManagement.ui.common.smallcardiscount;

import com.torderel.accountManagement.ui.base.BaseView;

public final class SmallCarDiscountFragmentInjector {

    public static void inject(SmallCarDiscountFragment smallCarDiscountFragment, SmallCarDiscountPresenter<BaseView> presenter) {
        smallCarDiscountFragment.smallCarDiscountPresenter = presenter;
    }
}
