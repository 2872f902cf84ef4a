/*
 * Shows interests in a three-column vertical grid, with data and actions handled by an
 * InterestsViewModel that is shared through the host activity. onAttach must run first, because it
 * stores the activity and the view model that every later step dereferences with !!. onViewCreated
 * then installs the adapter, wires the swipe refresh and the Next button, observes
 * interestsLiveData and requests the first load. Every list the view model publishes replaces the
 * adapter's list. Checkbox clicks and the Next tap are passed to the view model along with the
 * activity.
 */
package com.dk.dalkhichdi.ui.interestslanguages.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentInterestsGenericBinding
import com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel
import com.dk.dalkhichdi.ui.interestslanguages.adapters.InterestsAdapter

class InterestsFragment : BaseFragment(), RecyclerItemClicked, View.OnClickListener {
    lateinit var viewModel: InterestsViewModel
    lateinit var binding: FragmentInterestsGenericBinding
    /**
     * Set in onAttach, so every activity!! below relies on the fragment being attached.
     */
    private var activity: Activity? = null
    override fun setListeners() {
        binding.swipeRecycler.setOnRefreshListener {
            // The spinner is stopped at once. The reloaded list arrives later through the
            // interestsLiveData observer.
            binding.swipeRecycler.isRefreshing = false
            viewModel.getInterestData(activity!!)
        }
        binding.tvNext.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterestsGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come before setObservers, because the observer casts the adapter that init
        // installs.
        init()
        setListeners()
        setObservers()
        populateData()
    }

    private fun init() {
        binding.emptyViewData = viewModel.getInterestEmptyViewData(activity!!)
        binding.viewModel = viewModel
        // Three columns that scroll vertically, not reversed.
        binding.rvRecycler.layoutManager = GridLayoutManager(activity,3, RecyclerView.VERTICAL,false)
        binding.rvRecycler.adapter = InterestsAdapter(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
        // The view model is scoped to the FragmentActivity, so fragments of the same activity get
        // the same InterestsViewModel. The AndroidViewModelFactory supplies the Application.
        this.viewModel =
            ViewModelProvider(
                (activity as FragmentActivity),
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
            )[InterestsViewModel::class.java]
    }

    private fun populateData() {
        viewModel.getInterestData(activity!!)
    }

    private fun setObservers() {
        // viewLifecycleOwner stops updates once the view is destroyed, so the binding is never
        // touched after that.
        viewModel.interestsLiveData.observe(this.viewLifecycleOwner) {
            // A null emission leaves the current rows unchanged. A list goes through the adapter
            // setter, which redraws everything.
            if (it != null) (binding.rvRecycler.adapter as InterestsAdapter).interestList = it
        }
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        // The adapter has already flipped the item's selected flag before this is called.
        viewModel.onRecyclerItemClicked(activity!!, position, data, viewType)
    }

    override fun onClick(view: View?) {
        // Only tvNext is handled. Clicks on any other view do nothing.
        when (view?.id) {
            R.id.tvNext -> {
                viewModel.onProceed(activity!!, R.id.interestsFragment, false)
            }
        }
    }
}
