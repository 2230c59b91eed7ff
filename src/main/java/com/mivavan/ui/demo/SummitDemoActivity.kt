/*
 * Shows the Compose demo screen by setting DemoContent as this activity's content.
 */
package com.mivavan.ui.demo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import summit.demo.DemoContent

class SummitDemoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, as the activity contract requires.
        setContent { DemoContent() }
    }
}
