/*
 * Emits time down to 0 with a one-second wait between values, so a count of 3 emits 3, 2, 1, 0
 * over 3 seconds. onCompletion fires on a natural end and on cancellation alike, and the returned
 * job is what the caller cancels. formatTime pads both parts, so 605 gives 10:05.
 */
package com.tools.memory.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/** Counts [time] seconds down to 0 in [scope], one tick a second; [onFinish] runs when the count ends or is cancelled. */
fun countDown(
    time: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: ((Int) -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job = flow {
    for (i in time downTo 0) {
        emit(i)
        // There is no wait after 0, so the flow completes as soon as 0 is shown.
        if (i > 0) delay(1000)
    }
}.onStart { onStart?.invoke(time) }
    .onEach { onTick(it) }
    .onCompletion { onFinish?.invoke() }
    .launchIn(scope)

/** Seconds as mm:ss. */
fun formatTime(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
