/*
 * Reuses the number game whole; type 2 makes its cells letters.
 */
package com.tools.memory.activity

/** The memory game with letters. */
class MemoryLetterActivity : MemoryNumActivity() {
    override val type: Int = 2
}
