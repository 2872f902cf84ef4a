/*
 * Click callback passing the position, the clicked item, and an untyped type tag.
 */
package com.dk.core.interfaces

interface RecyclerItemClicked {
    fun onRecyclerItemClicked(position: Int, item: Any, type: Any)
}
