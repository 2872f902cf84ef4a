/*
 * Renders DataHashTag items for a list or dropdown widget, using the same data-bound hashtag row
 * layout for both the closed view and the dropdown rows. Rows are recycled through a ViewHolder
 * kept in each root view's tag. The count, item and position overrides only delegate to
 * ArrayAdapter, which keeps the items passed to the constructor.
 */
package com.dk.recorder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dk.core.data.apimodels.hashtags.DataHashTag
import com.dk.recorder.databinding.ItemHashtagBinding

class MentionAutoCompleteAdapter(context: Context, private var objects: List<DataHashTag>) :
    ArrayAdapter<DataHashTag>(context, 0, objects) {

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getItem(position: Int): DataHashTag? {
        return super.getItem(position)
    }

    override fun getPosition(item: DataHashTag?): Int {
        return super.getPosition(item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getInflatedView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getInflatedView(position, convertView, parent)
    }

    private fun getInflatedView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A recycled view without a ViewHolder tag is inflated afresh rather than reused, so the
        // cast in the else branch cannot fail.
        if (convertView == null || convertView.tag !is ViewHolder) {
            val binding =
                ItemHashtagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding.root)
            holder.binding = binding
            holder.binding!!.root.tag = holder
            view = holder.binding!!.root
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        // Reads through getItem, so rows follow the adapter's current (possibly filtered) items.
        getItem(position)?.let { holder.bindData(it) }
        return view
    }

    /**
     * rootView is accepted but not stored; binding is set after construction, so bindData does
     * nothing until then.
     */
    class ViewHolder(rootView: View?) {
        var binding: ItemHashtagBinding? = null
        fun bindData(hashTag: DataHashTag) {
            binding?.hashtagData = hashTag
            binding?.executePendingBindings()
        }

    }
}
