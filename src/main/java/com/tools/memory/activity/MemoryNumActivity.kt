/*
 * Fills 16 random cells, digits or capital letters by type, shows them in a four-column grid and
 * runs a ten-minute countdown. The countdown restarts from the saved remaining seconds on every
 * resume and is cancelled on every pause, so time spent away is not counted. Reaching zero, or
 * pressing next, opens the answer screen with the type, the seconds used and blank copies of the
 * cells, then finishes this screen.
 */
package com.tools.memory.activity

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.memory.R
import com.tools.memory.adapter.GridDividerItemDecoration
import com.tools.memory.adapter.SubjectAdapter
import com.tools.memory.bean.Entity
import com.tools.memory.util.countDown
import com.tools.memory.util.formatTime
import kotlinx.coroutines.Job
import kotlin.random.Random

/** Shows a grid of numbers to memorise against a countdown; "next" (or the end of the count) opens the answer grid. */
open class MemoryNumActivity : AppCompatActivity() {
    /** 1: numbers, 2: letters. */
    protected open val type: Int = 1
    private val totalSeconds: Int = 10 * 60
    /**
     * Updated on each tick, so a resumed count carries on from here; pausing at 540 and resuming
     * emits 540 again first.
     */
    private var remainingSeconds: Int = totalSeconds
    private var countDownJob: Job? = null
    private val entities: ArrayList<Entity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer)
        findViewById<TextView>(R.id.titleTv).setText(if (type == 1) R.string.number_title else R.string.letter_title)
        repeat(SUBJECT_COUNT) {
            // 'A' plus 0 to 25 gives one of 'A' to 'Z', and nextInt(10) gives a digit 0 to 9.
            entities.add(Entity(if (type == 1) Random.nextInt(10).toString() else ('A' + Random.nextInt(26)).toString()))
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.addItemDecoration(GridDividerItemDecoration(4, 70, true))
        recyclerView.adapter = SubjectAdapter(entities)
        findViewById<TextView>(R.id.nextBt).setOnClickListener { openAnswerScreen() }
        findViewById<RelativeLayout>(R.id.rl_title).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        val countTv = findViewById<TextView>(R.id.countTv)
        countDownJob = countDown(remainingSeconds, lifecycleScope, { i ->
            remainingSeconds = i
            countTv.text = formatTime(i)
        }, null, {
            // onFinish also runs when onPause cancels the job, so only a count that really reached
            // 0 opens the answer screen.
            if (remainingSeconds == 0) openAnswerScreen()
        })
    }

    override fun onPause() {
        super.onPause()
        countDownJob?.cancel()
    }

    private fun openAnswerScreen() {
        // Seconds used are total minus remaining, so 600 minus 540 sends 60; the cells go as new
        // entities with empty results, so the answers start blank.
        startActivity(Intent(this, AnswerActivity::class.java)
            .putExtra("type", type)
            .putExtra("mSecond", totalSeconds - remainingSeconds)
            .putExtra("data", ArrayList(entities.map { Entity(it.subject) })))
        finish()
    }

    companion object {
        const val SUBJECT_COUNT = 16
    }
}
