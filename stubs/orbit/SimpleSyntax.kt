// Stand-in for orbit-mvi's old "simple" syntax (org.orbitmvi.orbit.syntax.simple, Orbit <= 6), which the
// served orbit-core 12 no longer has. Orbit 12's Syntax and IntentContext carry the same members
// (state, reduce, postSideEffect, repeatOnSubscription) and ContainerHost.intent is a member there, so
// the old names are aliases and the old extension functions hand on to those members.
@file:Suppress("EXTENSION_SHADOWED_BY_MEMBER")

package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax

typealias SimpleSyntax<S, SE> = Syntax<S, SE>

typealias SimpleContext<S> = IntentContext<S>

fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<S, SE>.() -> Unit,
): Job = intent(registerIdling, transformer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) = reduce(reducer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) = postSideEffect(sideEffect)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.repeatOnSubscription(block: suspend CoroutineScope.() -> Unit) =
    repeatOnSubscription(block)
