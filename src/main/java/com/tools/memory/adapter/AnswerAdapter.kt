/*
 * Binds one editable cell per entity and writes each edit straight back into that entity's result,
 * so the list passed to setData ends up carrying the answers. setType must come before binding to
 * pick the keyboard: 1 gives digits, anything else gives capital-letter text. Holders are
 * recycled, so each bind first detaches the holder from its entity.
 */
package com.tools.memory.adapter

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tools.memory.R
import com.tools.memory.bean.Entity

/** The answer grid: one input cell for each subject; what the player types becomes the entity's result. */
class AnswerAdapter(private val context: Context) : RecyclerView.Adapter<AnswerAdapter.AnswerHolder>() {
    var dataList: ArrayList<Entity> = ArrayList()
        private set
    private var mType: Int = 1

    fun setType(type: Int) {
        mType = type
    }

    fun setData(list: ArrayList<Entity>) {
        // Keeps the caller's list itself, not a copy, so edits land in the caller's entities.
        dataList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerHolder =
        AnswerHolder(LayoutInflater.from(context).inflate(R.layout.item_memory_answer, parent, false) as EditText)

    override fun onBindViewHolder(holder: AnswerHolder, position: Int) {
        // Cleared before setText because setText fires the watcher, which would otherwise write
        // the new cell's text into the entity this recycled holder last showed.
        holder.entity = null
        holder.input.inputType = if (mType == 1) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        holder.input.setText(dataList[position].result)
        holder.entity = dataList[position]
    }

    override fun getItemCount(): Int = dataList.size

    class AnswerHolder(val input: EditText) : RecyclerView.ViewHolder(input) {
        var entity: Entity? = null

        init {
            input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    entity?.result = s.toString()
                }
            })
        }
    }
}
