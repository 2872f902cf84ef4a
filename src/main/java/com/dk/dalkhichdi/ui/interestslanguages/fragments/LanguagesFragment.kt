/*
 * Shows a three-column grid of languages taken from a ViewModel scoped to the host activity,
 * loading it when the view is created and again on swipe-to-refresh. onAttach obtains the
 * ViewModel before onViewCreated runs init, listeners, observers and the first fetch, in that
 * order. Item taps and the next button are passed to the ViewModel along with the activity as
 * context.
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

import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentInterestsGenericBinding
import com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel
import com.dk.dalkhichdi.ui.interestslanguages.adapters.LanguagesAdapter

class LanguagesFragment : BaseFragment(),
    RecyclerItemClicked, View.OnClickListener {

    lateinit var viewModel: InterestsViewModel
    lateinit var binding: FragmentInterestsGenericBinding
    /**
     * Set in onAttach; every later `!!` on it assumes the fragment is still attached.
     */
    private var activity: Activity? = null

    override fun setListeners() {

        binding.swipeRecycler.setOnRefreshListener {
            // The spinner is cleared at once, so it does not wait for the new fetch to finish.
            binding.swipeRecycler.isRefreshing = false
            viewModel.getLanguageData(activity!!)
        }

        binding.tvNext.setOnClickListener(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        binding = FragmentInterestsGenericBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init must come before setObservers, because the observer casts the adapter created in
        // init to LanguagesAdapter.
        init()
        setListeners()
        setObservers()
        populateData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
        // Scoping to the activity lets other fragments of the same activity get this same
        // InterestsViewModel instance and its data.
        viewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                activity!!.application
            )
        )[InterestsViewModel::class.java]
    }

    /**
     * Fetch language list
     */
    private fun populateData() {
        viewModel.getLanguageData(activity!!)
    }

    /**
     * Set initial details of the screen
     */
    private fun init() {

        binding.emptyViewData = viewModel.getLanguageEmptyViewData(context = activity!!)
        binding.viewModel = viewModel
        binding.tvTitle.text = getString(R.string.choose_your_language)
        binding.tvCreateMessage.text = getString(R.string.get_videos_language)
        binding.rvRecycler.layoutManager =
            GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
        binding.rvRecycler.adapter = LanguagesAdapter(
            recyclerItemClicked = this
        )

    }


    /**
     * Set observers to populate data in view
     */
    private fun setObservers() {

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; a null list is
        // skipped and the grid keeps its current items.
        viewModel.languagesLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                (binding.rvRecycler.adapter as LanguagesAdapter).interestList = list
            }
        }
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        viewModel.onRecyclerItemClicked(activity!!, position, data, viewType)
    }

    override fun onClick(p0: View?) {

        // Only tvNext is handled; it passes this fragment's navigation id with isSkipped set to
        // false.
        when (p0?.id) {
            R.id.tvNext -> {
                viewModel.onProceed(
                    context = activity!!,
                    navId = R.id.languagesFragment,
                    isSkipped = false
                )
            }
        }
    }

}
