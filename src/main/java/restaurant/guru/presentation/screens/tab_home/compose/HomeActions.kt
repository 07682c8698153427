/*
 * Holds an immutable list of home actions in a Serializable data class.
 */
package restaurant.guru.presentation.screens.tab_home.compose

import java.io.Serializable

import kotlinx.collections.immutable.ImmutableList

import restaurant.guru.domain.entity.HomeAction

data class HomeActions(
    val list: ImmutableList<HomeAction>
) : Serializable
