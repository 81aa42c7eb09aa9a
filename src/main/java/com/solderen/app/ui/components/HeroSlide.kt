package com.solderen.app.ui.components

/** A single hero slide: a headline [title] with a [subtitle] beneath. */
data class HeroSlide(val title: String, val subtitle: String)
