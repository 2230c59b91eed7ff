package com.mivavan.app.data.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index stops two rows from sharing one ruleId.
 */
@Entity(tableName = "BookFilterRule", indices = [Index(value = ["ruleId"], unique = true)])
data class BookFilterRule(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val isReplace: Int = 0,
    val isReg: Int = 0,
    val enable: Int = 0,
    val ruleId: String = "",
    val ruleName: String? = null,
    val srcText: String? = null,
    val replaceTo: String? = null,
    val descText: String? = null,
    val orderId: Int = 0
)
