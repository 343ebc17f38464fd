/*
 * A single app-wide, injected processor that carries view commands for MainActivity.
 */
package com.t.book.rudolph

import com.t.book.core.presentation.base.commands.ViewCommandProcessor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainViewCommandProcessor @Inject constructor() : ViewCommandProcessor<MainActivity>()
