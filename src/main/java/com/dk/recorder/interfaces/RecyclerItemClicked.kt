/*
 * Callback for a tapped row, giving its position, data and view type.
 */
package com.dk.recorder.interfaces

/**
 * Row tap callback.
 */
interface RecyclerItemClicked {
    fun onRecyclerItemClicked(position: Int, data: Any, viewType:Any)
}
