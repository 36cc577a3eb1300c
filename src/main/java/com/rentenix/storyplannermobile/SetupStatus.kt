/*
 * Carries one flag telling whether bootstrap setup is still required.
 */
package com.rentenix.storyplannermobile

data class SetupStatus(
  val requiresBootstrap: Boolean
)
