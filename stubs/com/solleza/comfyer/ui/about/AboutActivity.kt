// Temporary stand-in for src/main/java's ui/about/AboutActivity.kt (the about page), which stays
// out of the build until the HTTP part brings it in; this file goes then. The settings page names
// it as the target of its About row.
package com.solleza.comfyer.ui.about

import androidx.appcompat.app.AppCompatActivity

class AboutActivity : AppCompatActivity()
