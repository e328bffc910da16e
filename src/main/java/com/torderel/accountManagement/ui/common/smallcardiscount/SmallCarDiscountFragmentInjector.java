package com.torderel.accountManagement.ui.common.smallcardiscount;

public final class SmallCarDiscountFragmentInjector {

    /**
     * Assigns the presenter directly into the fragment's package-private field.
     */
    public static void inject(SmallCarDiscountFragment smallCarDiscountFragment, SmallCarDiscountPresenter<Object> presenter) {
        smallCarDiscountFragment.smallCarDiscountPresenter = presenter;
    }
}
