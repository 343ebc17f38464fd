/*
 * Names two modes as an enum: COLORING and MOVE.
 */
package com.t.book.features.coloring.coloring.presentation.view

enum class Mode { COLORING, MOVE }
