/*
 * Mutable holder for one map marker's tag, position, type, title and snippet.
 */
package com.torderel.accountManagement.ui.common.map

import com.google.android.gms.maps.model.LatLng

data class MarkerInfo constructor(
    var tag: String,
    var lagLng: LatLng,
    var type: MarkerType,
    var title: String,
    var snippet: String
)
