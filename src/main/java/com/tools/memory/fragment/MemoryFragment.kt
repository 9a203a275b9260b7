/*
 * Inflates the game page and wires its two buttons: one opens the number round, the other the
 * letter round, which differs only by its type. Each click starts a fresh activity, so every round
 * draws new random cells.
 */
package com.tools.memory.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tools.memory.R
import com.tools.memory.activity.MemoryLetterActivity
import com.tools.memory.activity.MemoryNumActivity

/** The memory game's page in the tool box: starts a round with numbers or with letters. */
class MemoryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_memory, container, false)
        view.findViewById<View>(R.id.memory_number).setOnClickListener {
            startActivity(Intent(requireContext(), MemoryNumActivity::class.java))
        }
        view.findViewById<View>(R.id.memory_letter).setOnClickListener {
            startActivity(Intent(requireContext(), MemoryLetterActivity::class.java))
        }
        return view
    }
}
