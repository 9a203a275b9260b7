/*
 * Shows each entity's subject read-only in one text cell. The adapter keeps the caller's list
 * rather than a copy, so it reads whatever entities that list holds at bind time, and the list's
 * size fixes the cell count.
 */
package com.tools.memory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.memory.R
import com.tools.memory.bean.Entity

/** The grid to memorise: one cell showing each subject. */
class SubjectAdapter(private val dataList: List<Entity>) : RecyclerView.Adapter<SubjectAdapter.SubjectHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectHolder =
        SubjectHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_memory_subject, parent, false) as TextView)

    override fun onBindViewHolder(holder: SubjectHolder, position: Int) {
        holder.text.text = dataList[position].subject
    }

    override fun getItemCount(): Int = dataList.size

    class SubjectHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
