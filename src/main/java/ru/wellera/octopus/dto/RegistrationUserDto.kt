/*
 * Registration request body whose four strings go to registerUser unchanged.
 */
package ru.wellera.octopus.dto

data class RegistrationUserDto (
    val username: String,
    val email: String,
    val name: String,
    val password: String
)
