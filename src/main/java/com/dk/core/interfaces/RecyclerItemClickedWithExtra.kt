/*
 * The same click callback with an extra adapter position argument.
 */
package com.dk.core.interfaces

interface RecyclerItemClickedWithExtra {
    fun onRecyclerItemClicked(position: Int, item: Any, type: Any, adapterPosition: Int)
}
