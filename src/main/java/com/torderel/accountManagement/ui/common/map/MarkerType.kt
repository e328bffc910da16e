/*
 * Sorts map markers into NORMAL or ACCESSIBLE from description text.
 */
package com.torderel.accountManagement.ui.common.map

enum class MarkerType {
    NORMAL,
    ACCESSIBLE;

    companion object {

        /**
         * Case-insensitive substring test. For example, "handicapped zone east" gives ACCESSIBLE,
         * and an empty string gives NORMAL.
         */
        fun fromString(string: String): MarkerType =
            if (string.contains("Handicapped Zone", ignoreCase = true)) {
                ACCESSIBLE
            } else {
                NORMAL
            }
    }
}
