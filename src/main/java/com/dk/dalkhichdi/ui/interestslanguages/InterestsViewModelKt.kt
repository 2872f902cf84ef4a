/*
 * Generic list helpers that add an element only when absent and remove it only when present, using
 * equals.
 */
@file:JvmName("InterestsViewModelKt")

package com.dk.dalkhichdi.ui.interestslanguages

fun <T> addIfNotContains(list: MutableList<T>, compare: T) {
    if (!list.contains(compare)) {
        list.add(compare)
    }
}

fun <T> removeIfContains(list: MutableList<T>, compare: T) {
    if (list.contains(compare)) {
        list.remove(compare)
    }
}
