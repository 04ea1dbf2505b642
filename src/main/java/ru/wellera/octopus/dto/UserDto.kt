package ru.wellera.octopus.dto

import ru.wellera.octopus.model.User

/**
 * What the API shows of a user: never the password.
 */
data class UserDto(
    val username: String,
    val email: String,
    val name: String
) {
    companion object {
        fun fromUser(user: User) = UserDto(user.username, user.email, user.name)
    }
}
