/*
 * Holds a registered user, password included, as stored in memory.
 */
package ru.wellera.octopus.model

data class User(
    val username: String,
    val email: String,
    val name: String,
    val password: String
)
