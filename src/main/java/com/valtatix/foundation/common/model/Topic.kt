package com.valtatix.foundation.common.model

/** A relay topic: the channel name that pairings and sessions publish and subscribe on. */
data class Topic(val value: String)
