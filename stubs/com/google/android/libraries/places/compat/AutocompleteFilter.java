// Stand-in for places-compat's AutocompleteFilter (com.google.android.libraries.places:places-compat, not served):
// the type filter the autocomplete applies (2 = addresses, which is what the stand-in's Geocoder look-up finds).
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static final class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
