/*
 * Runs a timed answer round. It reads the quiz type, the memorization time and an Entity list from
 * the launching Intent, then shows the entities in a four-column grid through AnswerAdapter. It
 * also starts a countdown from ten minutes whose ticks store remainingSeconds and update countTv.
 * Pausing cancels the countdown job, and resuming restarts it from remainingSeconds. Both the next
 * button and a countdown that ends at zero call openScoreScreen, which sends the elapsed time, the
 * memorization time, the type and a copy of the adapter's list to ScoreActivity and closes this
 * screen.
 */
package com.tools.memory.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.memory.R
import com.tools.memory.adapter.AnswerAdapter
import com.tools.memory.adapter.GridDividerItemDecoration
import com.tools.memory.bean.Entity
import com.tools.memory.util.countDown
import kotlinx.coroutines.Job

class AnswerActivity : AppCompatActivity() {
    lateinit var countTv: TextView
    private var countDownJob: Job? = null
    /**
     * Last value received from the countdown; it is read when resuming and when computing elapsed
     * time.
     */
    var remainingSeconds: Int = 0

    private var memorySecond: Int = 0
    /**
     * Ten minutes in seconds; the default countdown start and the base for elapsed answer time.
     */
    private var totalSeconds: Int = 10 * 60
    private var adapter: AnswerAdapter? = null
    private var type: Int = 0
    private var entities: ArrayList<Entity> = ArrayList()
    lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_answer)

        // Type 1 selects the number title and any other value selects the letter title; a missing
        // extra defaults to 1.
        type = intent.getIntExtra("type", 1)
        memorySecond = intent.getIntExtra("mSecond", 0)
        // The 'data' extra must be an ArrayList of Entity, or this unchecked cast fails.
        entities = intent.getSerializableExtra("data") as ArrayList<Entity>
        recyclerView = findViewById(R.id.recyclerView)
        countTv = findViewById(R.id.countTv)
        val titleTv = findViewById<TextView>(R.id.titleTv)
        val resources = titleTv.resources
        titleTv.text = if (type == 1) {
            resources.getString(R.string.number_title)
        } else {
            resources.getString(R.string.letter_title)
        }
        findViewById<TextView>(R.id.nextBt).setOnClickListener { view ->
            onNextClick(view)
        }

        findViewById<RelativeLayout>(R.id.rl_title).setOnClickListener { view ->
            onBackClick(view)
        }
        setupRecyclerView()
        startCountdown()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        openScoreScreen()
    }

    override fun onPause() {
        super.onPause()
        countDownJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only a job that onPause cancelled, continuing from the last tick instead of the
        // full ten minutes.
        if (countDownJob?.isCancelled == true) startCountdown(remainingSeconds)
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridDividerItemDecoration(4, 70, true))
        adapter = AnswerAdapter(this).apply {
            setType(type)
        }
        recyclerView.adapter = adapter
        adapter?.setData(entities)
    }


    // Shows the remaining time as mm:ss and opens the score screen when it reaches zero.
    private fun startCountdown(seconds: Int = totalSeconds) {
        countDownJob = countDown(
            seconds, lifecycleScope,
            { i ->
                remainingSeconds = i
                // Example: i = 125 gives seconds 5 and minutes (125 - 5) / 60 = 2, shown as 02:05.
                val seconds: Int = i % 60
                val minutes: Int = (remainingSeconds - seconds) / 60
                val secondsText: String = if (seconds < 10) "0$seconds" else seconds.toString()
                val minutesText: String = if (minutes < 10) "0$minutes" else minutes.toString()
                countTv.text = "$minutesText:$secondsText"
            },
            { i ->

            },
            {
                // Opens the score screen only when the stored value is 0, so this callback does
                // nothing while time remains.
                if (remainingSeconds == 0) {
                    finishCountdown()
                }
            }
        )
    }

    private fun openScoreScreen() {
        // Copied into an ArrayList so it can be put into the Intent as a Serializable extra.
        val list = ArrayList(adapter?.dataList)
        Intent().apply {
            // Elapsed answer time: with 470 seconds left this sends 600 - 470 = 130.
            putExtra("mSecond", totalSeconds - remainingSeconds)
            putExtra("memorySecond", memorySecond)
            putExtra("type", this@AnswerActivity.type)
            putExtra("data", list)
            setClass(this@AnswerActivity, ScoreActivity::class.java)
            startActivity(this)
            finish()
        }
    }

    private fun finishCountdown() {
        openScoreScreen()
    }
}
