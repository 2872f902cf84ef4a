/*
 * Base for list screens: it inflates the shared recycler layout and, once the view exists, builds
 * a RecyclerController from the list view, the type and the empty-state model.
 */
package com.dk.dalkhichdi.ui.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.databinding.FragmentRecyclerBinding

abstract class CommonRecyclerFragment :BaseFragment() {

    lateinit var binding: FragmentRecyclerBinding
    lateinit var recyclerController: RecyclerController
    var type = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses must set type and binding.emptyDataModel before calling super.onViewCreated,
        // since both are read only here, when the controller is built.
        recyclerController = RecyclerController(this, type, binding.rvGeneric, binding.emptyDataModel)
    }

}
