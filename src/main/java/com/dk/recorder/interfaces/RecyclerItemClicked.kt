package com.dk.recorder.interfaces

/**
 * Row tap callback; data and viewType may be null.
 */
interface RecyclerItemClicked {
    fun onRecyclerItemClicked(position: Int, data: Any?, viewType:Any?)
}
