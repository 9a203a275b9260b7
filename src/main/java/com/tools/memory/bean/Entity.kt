package com.tools.memory.bean

import java.io.Serializable

/** One cell of the game: the shown [subject] and the [result] the player answers for it. */
class Entity(var subject: String, var result: String = "") : Serializable
