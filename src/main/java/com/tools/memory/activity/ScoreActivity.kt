/*
 * Shows the result of an answer round. It counts each Entity whose result equals its subject as
 * correct and every other one as wrong, then displays the total, correct and wrong counts. It also
 * formats memorization time plus answer time as mm:ss. The next button reopens the number or
 * letter memorization screen according to type, and both buttons close this screen.
 */
package com.tools.memory.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.memory.R
import com.tools.memory.bean.Entity

class ScoreActivity : AppCompatActivity() {
    lateinit var totalTv: TextView
    lateinit var correctTv: TextView
    lateinit var errorTv: TextView
    lateinit var timeTv: TextView
    private var memorySecond: Int=0
    private var answerSecond: Int=0
    private var type: Int=0
    private var correctCount: Int=0
    private var errorCount: Int=0
    private var secondsText: String=""
    private var minutesText: String=""
    private var entities: ArrayList<Entity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score)

        type = intent.getIntExtra("type", 1)
        memorySecond = intent.getIntExtra("memorySecond", 0)
        // The sender stores the answer time under 'mSecond' and the memorization time under
        // 'memorySecond'.
        answerSecond = intent.getIntExtra("mSecond", 0)
        entities = intent.getSerializableExtra("data") as ArrayList<Entity>

        totalTv = findViewById(R.id.totalTv)
        correctTv = findViewById(R.id.correctTv)
        errorTv = findViewById(R.id.errorTv)
        timeTv = findViewById(R.id.timeTv)

        findViewById<RelativeLayout>(R.id.rl_title).setOnClickListener(this::onBackClick)
        findViewById<TextView>(R.id.nextBt).setOnClickListener(this::onNextClick)

        for (entity in entities) {
            // Every entity falls into exactly one count, so correct plus wrong equals the total
            // shown.
            if (entity.result == entity.subject) {
                correctCount++
            } else {
                errorCount++
            }
        }
        totalTv.text = entities.size.toString()
        correctTv.text = correctCount.toString()
        errorTv.text = errorCount.toString()

        // Total time spent memorizing and answering, shown as mm:ss
        val seconds: Int = (this.memorySecond + this.answerSecond) % 60
        // Example: 95 seconds memorizing plus 130 answering is 225, giving seconds 45 and minutes
        // 3, shown as 03:45.
        val minutes: Int = ((this.memorySecond + this.answerSecond) - seconds) / 60
        this.secondsText = if (seconds < 10) "0$seconds" else seconds.toString()
        this.minutesText = if (minutes < 10) "0$minutes" else minutes.toString()

        timeTv.text = "$minutesText:$secondsText"
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onNextClick(view: View) {
        openNextActivity()
    }

    private fun openNextActivity() {
        val intent = Intent().apply {
            setClass(
                this@ScoreActivity,
                if (this@ScoreActivity.type == 1) MemoryNumActivity::class.java else MemoryLetterActivity::class.java
            )
        }
        startActivity(intent)
        // Finishing removes the score screen from the back stack once the new round starts.
        finish()
    }
}
