package com.dk.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the recorder screens. Subclasses set their content (binding) in onCreate and then call
 * init() and setListener() themselves, so nothing here runs them.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun init()

    abstract fun setListener()
}
